/*
 * Declares both sides of the order-confirmation screen. View lists what the presenter can ask the
 * screen to show. Presenter lists the address, goods-availability, shipping, ordering and payment
 * requests that produce those results.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.PayParamBean;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class MakeSureOrderContract2 {
  interface View extends BaseStateView {
    void allGoodsAvailable();

    void showGoodsAddressData(AddressBean data);

    void showGoodsAddressFailure();

    void hasAddress(boolean hasAddress);

    void showShippingPayData(List<ShippingPayBean> data);

    /**
     * The order reply delivers the payment parameters together with any goods the server listed as
     * errors.
     */
    void showOrderPayParamsData(String payParams, List<PayParamBean.ErrorGoodsBean> errorGoods);

    void cancelPay();

    void paySuccess(String orderId);

    void finishThis();

    void finishOrder();

  }

  interface Presenter extends BaseStatePresenter<View> {
    void getGoodsAddress();

    void fetchGoodsAddress();

    void selectAddress(AddressBean addressBean);

    void fetchGoodsStatus(List<CartShop> list);

    void fetchShippingPay(String param);

    void makeSureOrder(String orderParam);

    void pay(String payParams);

    void getPayStatus(List<CartShop> data);
  }
}
