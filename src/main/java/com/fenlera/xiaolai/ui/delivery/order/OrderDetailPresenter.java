/*
 * Loads one delivery order by the ID set beforehand and passes the parsed order to the view, or
 * shows the page-fault state when parsing yields null. setOrderId must be called before
 * fetchOrderDetail, otherwise the request uses 0.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.http.SimpleSubscriber;

class OrderDetailPresenter extends BaseOrderPresenter<OrderContract.OrderDetailView>
    implements OrderContract.OrderDetailPresenter {

  private int mOrderId;

  public void setOrderId(int orderId) {
    mOrderId = orderId;
  }

  @Override
  public void fetchOrderDetail() {
    mOrderModel.fetchOrderDetail(mOrderId, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse response) {
        // The response data is read as a JSON string and mapped to a DeliveryOrder; a null result
        // is routed to the fault page below.
        DeliveryOrder order = JSON.parseObject((String) response.getData(), DeliveryOrder.class);
        if (order == null) {
          getView().showPageFault();
        } else {
          getView().showOrderDetail(order);
        }
      }
    });
  }
}
