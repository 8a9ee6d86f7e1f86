/*
 * Pages through the order list and keeps in mPageIndex the page to request next. A refresh resets
 * it to 1. A page within the server's page count is shown and then advances the index, while a
 * request past the last page shows an empty page and a toast.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;

class OrderListPresenter extends BaseOrderPresenter<OrderContract.OrderListView>
    implements OrderContract.OrderListPresenter {

  /**
   * The page to request next, starting at 1 and raised only after a page is shown.
   */
  private int mPageIndex = 1;

  @Override
  public void fetchOrderList(boolean isRefresh) {
    if (isRefresh) {
      mPageIndex = 1;
    }
    mOrderModel.fetchOrderList(mPageIndex, new SimpleSubscriber(getView(), false) {
      @Override
      public void onNext(BaseResponse response) {
        BasePageBean<DeliveryOrder> orderListBean = JSON.parseObject((String) response.getData(),
            new TypeReference<BasePageBean<DeliveryOrder>>() {
            });
        // An empty first page shows the no-data state. For example, with pageCount 3, three
        // successful loads leave the index at 4, and the next pull-up takes the last branch: it
        // shows an empty list and a toast and leaves the index at 4.
        if (CollectionUtils.isEmpty(orderListBean.getDataList()) && mPageIndex == 1) {
          getView().shownodata();
        } else if (mPageIndex <= orderListBean.getPageCount()) {
          getView().showOrderList(orderListBean.getDataList(), mPageIndex);
          mPageIndex++;
        } else if (mPageIndex > orderListBean.getPageCount()) {
          getView().showOrderList(new ArrayList<>(0), mPageIndex);
          ToastUtils.showMessageShort("已经全部加载完毕");
        }
      }
    });
  }
}
