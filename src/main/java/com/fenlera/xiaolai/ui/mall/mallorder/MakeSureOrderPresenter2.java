/*
 * Drives order confirmation. start loads the default shipping address, the chosen address is kept
 * in addressBean, and makeSureOrder sends the order with that address's id and passes the returned
 * payment parameters to the view. Payment goes through a PayToolsV2 built in attachView.
 * getPayStatus checks the pay status first and re-checks goods availability only when that check
 * passes. Each network result reaches the view through a subscriber bound to it, so attachView
 * must run before any request.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PayParamBean;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.http.newHttp.ProgressStateSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.PayToolsV2;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MakeSureOrderPresenter2 extends BaseStatePresenterImpl<MakeSureOrderContract2.View>
    implements MakeSureOrderContract2.Presenter {
  public String payParams;
  /**
   * Address the order is sent to. selectAddress sets it, either from the default-address fetch or
   * from the view. makeSureOrder requires it.
   */
  private AddressBean addressBean;

  private PayToolsV2 mPayTools;

  @Override
  public void attachView(MakeSureOrderContract2.View view) {
    super.attachView(view);
    // A Fragment view supplies its host activity. An activity view supplies itself.
    if (view instanceof Fragment) {
      mPayTools = new PayToolsV2(view, ((Fragment) view).getActivity(), getApiStore());
    }

    if (view instanceof FragmentActivity) {
      mPayTools = new PayToolsV2(view, ((FragmentActivity) view), getApiStore());
    }
  }

  public PayToolsV2 getPayTools() {
    return mPayTools;
  }

  @Override
  public void start() {
    fetchGoodsAddress();
  }

  @Override
  public void selectAddress(AddressBean addressBean) {
    this.addressBean = addressBean;
  }

  @Override
  public void fetchGoodsAddress() {
    getApiStore().getDefaultAddress(new StateSubscriber<AddressBean>(getView()) {
      @Override
      protected void onSuccess(AddressBean data) {
        // An unset address is signalled by this exact message text, "no shipping address set", not
        // by the body. Any other message counts as a real address, which then becomes the selected
        // one.
        if (getMessage().equals("未设置收货地址")) {
          MakeSureOrderPresenter2.this.getView().showGoodsAddressFailure();
        } else {
          MakeSureOrderPresenter2.this.selectAddress(data);
          MakeSureOrderPresenter2.this.getView().showGoodsAddressData(data);
        }
      }
    });
  }

  @Override
  public void getGoodsAddress() {
    // This sends the same request as fetchGoodsAddress but only reports whether an address exists.
    // It leaves addressBean unchanged.
    getApiStore().getDefaultAddress(new StateSubscriber<AddressBean>(getView()) {
      @Override
      protected void onSuccess(AddressBean data) {
        if (getMessage().equals("未设置收货地址")) {
          MakeSureOrderPresenter2.this.getView().hasAddress(false);
        } else {
          MakeSureOrderPresenter2.this.getView().hasAddress(true);
        }
      }
    });
  }

  @Override
  public void getPayStatus(final List<CartShop> data) {
    getPayTools().getPayStatus(new PayToolsV2.OnStatusCheckListener() {
      @Override
      public void onStatusChecked(boolean status) {
        // A false status ends the chain with no view call. True goes on to the goods availability
        // check.
        if (status) {
          fetchGoodsStatus(data);
        }
      }
    });
  }

  @Override
  public void pay(String payParams) {
    getPayTools().payOrder(payParams, new PayToolsV2.OnPayListener() {
      @Override
      public void onPaid(PayToolsV2.PayStatus payStatus) {
        if (payStatus == PayToolsV2.PayStatus.SUCCESS) {
          // Success is reported with the fixed id "-1". Statuses other than SUCCESS produce no
          // view call.
          getView().paySuccess("-1");
        }
      }

      @Override
      public void onOrderCancelled() {
        getView().cancelPay();
      }

      @Override
      public void onPayCancelled() {
        getView().cancelPay();
      }
    });
  }

  @Override
  public void fetchShippingPay(String orderParam) {
    getApiStore().getShippingPayNetword(orderParam,
        new StateSubscriber<List<ShippingPayBean>>(getView()) {
          @Override
          protected void onSuccess(List<ShippingPayBean> list) {
            MakeSureOrderPresenter2.this.getView().showShippingPayData(list);
          }
        });
  }

  @Override
  public void makeSureOrder(String orderParam) {
    // Without a selected address no request is sent, and the view shows the missing-address state
    // instead.
    if (addressBean == null) {
      getView().showGoodsAddressFailure();
      return;
    }
    getApiStore().makeSureOrder(orderParam, String.valueOf(addressBean.getAddressId()),
        new StateSubscriber<PayParamBean>(getView()) {
          @Override
          protected void onSuccess(PayParamBean data) {
            String payParams = data.getPayParam();
            MakeSureOrderPresenter2.this.getView().showOrderPayParamsData(payParams, data.getErrorGoods());
          }
        });
  }

  @Override
  public void fetchGoodsStatus(List<CartShop> list) {
    List<FetchGoodStatusRequest> goods = new ArrayList<>(list.size());
    for (CartShop cartShop : list) {
      List<OrderGoodsBean> goodsList = cartShop.getGoodsInfoList();
      for (OrderGoodsBean order : goodsList) {
        // Goods with id "-1" and goods whose status is not 1 are left out of the check. For
        // example, a shop holding goods with statuses 1 and 2 plus one entry with id "-1" sends
        // only the first.
        if (order.getGoodsId().equals("-1")) {
          continue;
        }
        if (order.getGoodsStatus() != 1) {
          continue;
        }
        goods.add(
            new FetchGoodStatusRequest(order.getGoodsId(), order.getGroupId(), order.getCount()));
      }
    }
    getApiStore().getGoodAvailable(goods, new ProgressStateSubscriber<List<OrderGoodsBean>>(getView()) {
      @Override
      protected void onSuccess(List<OrderGoodsBean> data) {
        // An empty reply means every checked item is still available. Any returned goods close the
        // screen after a toast telling the user some goods are no longer valid.
        if (CollectionUtils.isEmpty(data)) {
          MakeSureOrderPresenter2.this.getView().allGoodsAvailable();
        } else {
          ToastUtils.showMessageShort("有商品失效了，请重新选择");
          MakeSureOrderPresenter2.this.getView().finishThis();
        }
      }
    });
  }
}
