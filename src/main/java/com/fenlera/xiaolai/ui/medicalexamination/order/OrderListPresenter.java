/*
 * Loads the medical order list one page at a time and reports each result to the attached view.
 * The page counter is shared across calls. A refresh resets it to 1, and each page delivered moves
 * it forward. A request past the last page yields an empty list and a short notice.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrder;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.medicalexamination.order.model.OrderModelImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;

class OrderListPresenter extends BasePresenterImpl<OrderListContract.OrderListView> implements OrderListContract.OrderListPresenter {

    //当前页码
    private int mPageIndex = 1;
    private OrderModelImpl mOrderModel;

    @Override
    public void attachView(OrderListContract.OrderListView view) {
        // The model is created here, so attachView must run before fetchOrderList, or the fetch
        // has no model to call.
        mOrderModel = new OrderModelImpl(view.getContext());
        addModel(mOrderModel);
        super.attachView(view);
    }

    @Override
    public void fetchOrderList(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
        }
        mOrderModel.fetchOrderList(mPageIndex, new SimpleSubscriber(getView(), false) {

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is a JSON string holding the page count and the orders.
                // Example with 3 pages: at index 3 the orders are shown and the index becomes 4.
                // The next call finds 4 > 3, shows an empty list and toasts that everything is
                // loaded, leaving the index at 4. An empty first page calls whenEmpty and keeps
                // the index at 1.
                BasePageBean<MedicalOrder> orderListBean = JSON.parseObject((String) baseResponse.getData(), new TypeReference<BasePageBean<MedicalOrder>>() {
                });
                //数据空处理
                if (CollectionUtils.isEmpty(orderListBean.getDataList()) && mPageIndex == 1) {
                    //加载数据为空处理
                    getView().whenEmpty();
                } else if (mPageIndex <= orderListBean.getPageCount()) {
                    //加载数据成功;
                    getView().showOrderList(orderListBean.getDataList(), mPageIndex);
                    mPageIndex++;
                } else if (mPageIndex > orderListBean.getPageCount()) {
                    getView().showOrderList(new ArrayList<MedicalOrder>(0), mPageIndex);
                    ToastUtils.showMessageShort("已经全部加载完毕");
                }

            }
        });
    }
}
