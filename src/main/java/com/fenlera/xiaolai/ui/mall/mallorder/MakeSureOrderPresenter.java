/*
 * Runs the order-confirmation screen. It loads the default delivery address, the delivery and
 * payment options, and the stock status of the cart's goods. It then submits the order and chains
 * straight into a request for payment parameters, whose "laipay" string is handed to the view.
 * attachView must run first, because it creates the models and the starting beans. addressBean is
 * shared state: fetchGoodsAddress and selectAddress write it, and makeSureOrder reads its address
 * id.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.ShippingPayBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.FetchGoodStatusRequest;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.editdeliveryaddress.DeliveryAddressModelImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.MakeSureOrderModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.MakeSureOrderModelImpl;
import com.fenlera.xiaolai.ui.mall.shoppingcart.v2.ShoppingCartModelImp;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class MakeSureOrderPresenter extends BasePresenterImpl<MakeSureOrderContract.View>
        implements MakeSureOrderContract.Presenter {

    /**
     * Created in attachView and not passed to addModel; detachView cancels it explicitly instead.
     */
    MakeSureOrderModel makeSureOrderModel;
    //地址前selectAddress
    AddressBean addressBean;
    //发送确认订单接口后返回
    ValidationOrderBean validationOrder;
    //配送方式与支付方式
    List<ShippingPayBean> shippingPay;
    //支持方式
    PayOrderResultBean payOrderResultBean;
    /**
     * Both of these models are registered with addModel in attachView and are not cancelled in
     * detachView itself.
     */
    DeliveryAddressModelImpl deliveryAddressModel;
    private ShoppingCartModelImp mShoppingCartModel;

    @Override
    public void attachView(MakeSureOrderContract.View view) {
        super.attachView(view);
        makeSureOrderModel = new MakeSureOrderModelImpl();

        deliveryAddressModel = new DeliveryAddressModelImpl(getView().getContext());
        addModel(deliveryAddressModel);

        mShoppingCartModel = new ShoppingCartModelImp(view.getContext());
        addModel(mShoppingCartModel);

        // The fields start as empty objects rather than null. So makeSureOrder's null branch is
        // reached only after selectAddress(null), not merely because no address has been loaded
        // yet.
        shippingPay = new ArrayList<>();
        addressBean = new AddressBean();
        validationOrder = new ValidationOrderBean();
        payOrderResultBean = new PayOrderResultBean();
    }

    @Override
    public void detachView() {
        // The order model is cancelled first, while the view is still attached.
        makeSureOrderModel.cancel();
        super.detachView();
    }

    @Override
    public void getGoodsAddress() {
        // Only reports whether an address exists; unlike fetchGoodsAddress, it neither parses nor
        // stores the response data.
        deliveryAddressModel.getDefaultAddress(new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The check is an exact match on the message text; any other message, whatever the
                // data holds, is treated as having an address.
                if (baseResponse.getMessage().equals("未设置收货地址")){
                    getView().hasAddress(false);
                } else {
                    getView().hasAddress(true);
                }
            }
        });
    }

    @Override
    public void fetchGoodsAddress() {
        deliveryAddressModel.getDefaultAddress(new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getMessage().equals("未设置收货地址")){
                    getView().showGoodsAddressFailure();
                } else {
                    // The data arrives as a JSON string. The parsed bean replaces any address
                    // chosen earlier through selectAddress, so the last of the two calls decides
                    // which address id makeSureOrder sends.
                    addressBean = JSON.parseObject((String) baseResponse.getData(), AddressBean.class);
                    getView().showGoodsAddressData(addressBean);
                }
            }
        });
    }

    @Override
    public void fetchShippingPay(String info){
        // The progress dialog is shown in onReStart and hidden in both onCompleted and onError, so
        // it closes on either outcome.
        makeSureOrderModel.getShippingPayNetword(getView().getContext(), info,
                new BaseSubscriber<BaseResponse>(getView().getContext()) {
                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The whole list is replaced by the parsed response, not merged with
                        // earlier results.
                        shippingPay = JSONArray.parseArray((String) baseResponse.getData(), ShippingPayBean.class);
                        getView().showShippingPayData(shippingPay);
                    }
                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
                    }
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        ToastUtils.showMessageLong(responseThrowable.message);
                        getView().disProgressDialog();
                    }
                });
    }


    @Override
    @Deprecated
    public void fetchMakeSureOrder(String info, String addressId, String modeId, String remark) {
        // This older path takes delivery mode and remark as well. Like makeSureOrder, it treats
        // the response data as the order number for fetchOrderPayParams.
        makeSureOrderModel.makeSureOrderNetword(getView().getContext(),info,
                addressId, modeId, remark, new BaseSubscriber<BaseResponse>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        fetchOrderPayParams((String) baseResponse.getData());
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        ToastUtils.showMessageLong(responseThrowable.message);
                        getView().disProgressDialog();
                    }
                });
    }

    @Override
    public void selectAddress(AddressBean bean) {
        // Last writer wins against fetchGoodsAddress; nothing is checked or sent until
        // makeSureOrder.
        addressBean = bean;
    }

    @Override
    public void makeSureOrder(String cartId) {
        if (addressBean == null){
            getView().showGoodsAddressFailure();
            return;
        }
        // Only the cart id and the stored address id are sent; the shipping options in shippingPay
        // are not part of this request.
        makeSureOrderModel.makeSureOrderNetword(getView().getContext(),cartId,
                addressBean.getAddressId(), new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The payment parameters are requested only after the order succeeds, using the
                // order number the server returned as data.
                fetchOrderPayParams((String) baseResponse.getData());
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                // Loading indicators are cleared before the message, so the screen is usable again
                // after a failure.
                getView().completeLoading();
                getView().disProgressDialog();
                // NETWORK_ERROR shows a network message. Every other error shows a pay failure
                // message.
                if (throwable.code == ExceptionHandle.NETWORK_ERROR) {
                    ToastUtils.showMessageShort("网络异常，请检查后重试");
                } else {
                    ToastUtils.showMessageShort("支付失败");
                }
            }
        });
    }

    @Override
    public void fetchOrderPayParams(String orderSn) {
        // onReStart and onCompleted are empty, so this request shows no progress dialog of its
        // own.
        makeSureOrderModel.getOrderPayParamsNetword(getView().getContext(), orderSn, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is a JSON object; only its "laipay" string reaches the view.
                String laipay = com.alibaba.fastjson.JSON.parseObject((String)baseResponse.getData()).getString("laipay");
                getView().showOrderPayParamsData(laipay);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A fixed message is shown, so responseThrowable's own message is not displayed.
                ToastUtils.showMessageLong("获取支付参数失败");
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void fetchGoodsStatus(List<CartShop> cartShops) {
        // The capacity is the shop count, only a sizing hint, since each shop can add zero or
        // several requests.
        List<FetchGoodStatusRequest> requests = new ArrayList<>(cartShops.size());
        for (CartShop cartShop : cartShops) {
            List<OrderGoodsBean> goodsList = cartShop.getGoodsInfoList();
            for (OrderGoodsBean goods : goodsList) {
                // Only goods whose id is not "-1" and whose status is 1 are checked. For example,
                // a shop holding A (id 5, status 1), B (id -1) and C (status 0) yields a single
                // request, for A with its group id and count.
                if (!goods.getGoodsId().equals("-1")) {
                    if (goods.getGoodsStatus() == 1) {
                        requests.add(new FetchGoodStatusRequest(goods.getGoodsId(), goods.getGroupId(),
                                goods.getCount()));
                    }
                }
            }
        }
        mShoppingCartModel.fetchGoodsStatus(requests, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response lists the goods that are no longer available, so an empty result
                // means the order can proceed.
                List<OrderGoodsBean> orderGoodsBeans = JSON.parseArray((String) baseResponse.getData(),
                        OrderGoodsBean.class);
                if (CollectionUtils.isEmpty(orderGoodsBeans)) {
                    getView().allGoodsAvailable();
                } else {
                    // If any good is reported, the user sees the message and the screen is closed,
                    // so the goods are chosen again from scratch.
                    ToastUtils.showMessageShort("有商品失效了，请重新选择");
                    getView().finishThis();
                }
            }
        });
    }
}
