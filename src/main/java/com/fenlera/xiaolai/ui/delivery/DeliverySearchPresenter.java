/*
 * Loads delivery shops matching a keyword one page at a time and tells the view whether to replace
 * or extend its list. The last keyword and the next page number are kept between calls. With 3
 * pages, a new keyword loads page 1 and replaces the list, and two pull-ups append pages 2 and 3.
 * A further pull-up appends an empty list and shows a short toast.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.delivery.model.DeliveryListModelImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;

class DeliverySearchPresenter extends BasePresenterImpl<DeliverySearchContract.DeliverySearchView> implements
    DeliverySearchContract.DeliverySearchPresenter {

  private DeliveryListModelImpl mModel;
  /**
   * Next page to request. It only advances after a page has been passed to showList.
   */
  private int mPageIndex = 1;
  private String mKeyword;

  @Override
  public void attachView(DeliverySearchContract.DeliverySearchView view) {
    super.attachView(view);
    mModel = new DeliveryListModelImpl(view.getContext());
    addModel(mModel);
  }

  @Override
  public void fetchShop(final String keyword, boolean refresh) {
    // a changed keyword always restarts from the first page
    if (!TextUtils.equals(mKeyword, keyword)) {
      refresh = true;
    }
    mKeyword = keyword;
    if (refresh) {
      mPageIndex = 1;
    }
    // mPageIndex is read again inside onNext, once the response arrives, and is compared there
    // with the page count.
    mModel.getShopByName(mKeyword, mPageIndex,
        new SimpleSubscriber<BaseResponse>(getView(), false) {
          @Override
          public void onNext(BaseResponse response) {
            String json = (String) response.getData();
            BasePageBean<DeliveryShop> deliveryShopBean =
                JSON.parseObject(json,
                    new TypeReference<BasePageBean<DeliveryShop>>() {
                    });
            // An empty first page means there is no match at all. An empty later page within
            // pageCount still goes to showList.
            if (CollectionUtils.isEmpty(deliveryShopBean.getDataList()) && mPageIndex == 1) {
              getView().showNoData(R.mipmap.common_img_blank_4);
            } else if (mPageIndex <= deliveryShopBean.getPageCount()) {
              getView().showList(deliveryShopBean.getDataList(), (mPageIndex == 1));
              mPageIndex++;
            } else if (mPageIndex > deliveryShopBean.getPageCount()) {
              getView().showList(new ArrayList<>(0), false);
              ToastUtils.showMessageShort("已经全部加载完毕");
            }
          }
        });
  }
}
