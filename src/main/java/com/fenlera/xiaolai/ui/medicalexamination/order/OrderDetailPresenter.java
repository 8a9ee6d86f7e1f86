/*
 * Runs the order detail screen. It fetches the order through OrderModelImpl, hands the parsed
 * parts to the view's goods, shop, order and status callbacks, and keeps the status so the action
 * button can act on it. attachView must run first, because it creates the model that fetchDetail
 * and cancelOrder use; setOrderId picks which order they work on. A successful cancel is posted on
 * EventBus as a MedicalOrderEvent, and the order list subscribes to these events.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.content.DialogInterface;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderDetail;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderEvent;
import com.fenlera.xiaolai.constant.MedicalOrderStatus;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.medicalexamination.order.model.OrderModelImpl;

import org.greenrobot.eventbus.EventBus;

/**
 * description : OrderDetailPresenter
 */

class OrderDetailPresenter extends BasePresenterImpl<OrderDetailContract.OrderDetailView>
    implements OrderDetailContract.OrderDetailPresenter {

  private int mOrderId;
  private OrderModelImpl mOrderModel;
  private MedicalOrderStatus mMedicalOrderStatus;

  @Override
  public void attachView(OrderDetailContract.OrderDetailView view) {
    // The model is built from the view's context and passed to addModel before super.attachView.
    mOrderModel = new OrderModelImpl(view.getContext());
    addModel(mOrderModel);
    super.attachView(view);
  }

  public void setOrderId(int orderId) {
    mOrderId = orderId;
  }

  @Override
  public void fetchDetail() {
    mOrderModel.fetchOrderDetail(mOrderId, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse response) {
        // The response data is a JSON string parsed with fastjson. Each part is shown only if it
        // is present, in the order goods, shop, then order.
        MedicalOrderDetail detail = JSON.parseObject((String) response.getData(),
            MedicalOrderDetail.class);
        if (detail != null) {
          if (detail.getGoods() != null) {
            getView().showGoodDetail(detail.getGoods());
          }
          if (detail.getShop() != null) {
            getView().showShopDetail(detail.getShop());
          }
          if (detail.getOrder() != null) {
            getView().showOrderDetail(detail.getOrder());
            // Kept for doOperation; stays null until a response contains an order part.
            mMedicalOrderStatus =
                MedicalOrderStatus.fromValue(detail.getOrder().getStatus());
            getView().showOrderStatus(mMedicalOrderStatus);
          }
        }
      }
    });
  }

  @Override
  public void doOperation() {
    // Before the first fetch, and for statuses other than UNUSED, USED and REFUNDED, a tap does
    // nothing.
    if (mMedicalOrderStatus != null) {
      switch (mMedicalOrderStatus) {
        case UNUSED:
          // The order is cancelled only after the user confirms in the alert.
          getView().showAlert("是否取消预约", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              cancelOrder();
            }
          });
          break;
        case USED:
        case REFUNDED:
          getView().gotoBundleDetail();
          break;

      }
    }

  }

  @Override
  public void cancelOrder() {
    mOrderModel.cancelOrder(mOrderId, new SimpleSubscriber(getView()) {
      @Override
      public void onNext(BaseResponse response) {
        // The event is posted before cancelSuccess starts a new fetch, so the list can mark the
        // row as REFUNDING right away.
        EventBus.getDefault()
            .post(new MedicalOrderEvent(mOrderId, MedicalOrderStatus.REFUNDING));

        getView().cancelSuccess();
      }
    });
  }
}
