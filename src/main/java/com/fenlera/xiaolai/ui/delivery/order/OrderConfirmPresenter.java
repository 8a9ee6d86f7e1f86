/*
 * Drives the delivery order confirmation screen: from the shop id and the chosen goods it computes
 * the goods total with and without per-dish box fees, adds one synthetic box-fee row to the view,
 * and loads the default receiver and the shop's fees and coupons to show the payable amount. start
 * fires the receiver and shop requests, then runs setupBoxGood and calAmount; the shop callback
 * reads the totals calAmount writes. Payment runs tryPay, then a pay-status check through
 * PayToolsV2, then confirmPay, which asks the server for an order and hands its parameters to
 * PayToolsV2. The view hears of success only when payment reports SUCCESS.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.bean.delivery.DishConfirmPayResult;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderDetailExtraAdapter;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.PayToolsV2;
import com.fenlera.xiaolai.util.ResUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class OrderConfirmPresenter
        extends BaseStatePresenterImpl<OrderConfirmContract.OrderConfirmView>
        implements OrderConfirmContract.OrderConfirmPresenter {

    private String mShopId;
    private List<DeliveryShopGood.GoodBean> mSelectedGoods;
    /**
     * Created in attachView only when the view is a Fragment (using its host activity) or a
     * FragmentActivity; tryPay and confirmPay use it, so the view must be one of these two kinds.
     */
    private PayToolsV2 mPayTools;
    // 订单总金额（只包含商品金额）
    private double mGoodAmount;
    // 订单总金额（包括商品金额、包装费）
    private double mGoodAmountWithBoxFee;
    // 是否添加包装费item
    private boolean mBoxGoodAdded;

    OrderConfirmPresenter(int shopId, List<DeliveryShopGood.GoodBean> selectedGoods) {
        // Kept as a string because the shop-info and pay requests take the id in that form.
        mShopId = String.valueOf(shopId);
        // Held as given; the box-fee row and both totals are computed from this list each time
        // start runs.
        mSelectedGoods = selectedGoods;
    }

    @Override
    public void attachView(OrderConfirmContract.OrderConfirmView view) {
        super.attachView(view);
        if (view instanceof Fragment) {
            mPayTools = new PayToolsV2(view, ((Fragment) view).getActivity(), getApiStore());
        }
        if (view instanceof FragmentActivity) {
            mPayTools = new PayToolsV2(view, (FragmentActivity) view, getApiStore());
        }
    }

    @Override
    public void start() {
        // The shop callback below reads mGoodAmount and mGoodAmountWithBoxFee, which calAmount
        // sets in this same method.
        getDefaultReceiver();
        getShopDetail();
        setupBoxGood();
        calAmount();
    }

    private void calAmount() {
        // Reset first so a repeated start doesn't add onto old totals; e.g. two dishes at 10 with
        // a box fee of 1 each give mGoodAmount 20 and mGoodAmountWithBoxFee 22.
        mGoodAmount = 0;
        mGoodAmountWithBoxFee = 0;
        for (DeliveryShopGood.GoodBean goodBean : mSelectedGoods) {
            // Rows with a negative dish id are left out; the box-fee row setupBoxGood builds uses
            // -1, and box fees are already counted per dish in mGoodAmountWithBoxFee.
            if (goodBean.getDishId() >= 0) {
                double dishPriceWithBoxFee = ArithUtils.add(goodBean.getDishPrice(), goodBean.getBoxfee());
                mGoodAmount = ArithUtils.add(mGoodAmount, ArithUtils.mul(goodBean.getCount(), goodBean.getDishPrice()));
                mGoodAmountWithBoxFee = ArithUtils.add(mGoodAmountWithBoxFee, ArithUtils.mul(goodBean.getCount(), dishPriceWithBoxFee));
            }
        }
    }

    private void setupBoxGood() {
        double totalBoxFee = 0;
        for (DeliveryShopGood.GoodBean goodBean : mSelectedGoods) {
            // Sums box fee times count over every selected good, e.g. fee 1.5 on a count of 2 plus
            // fee 0.5 on a count of 1 gives 3.5.
            totalBoxFee = ArithUtils.add(totalBoxFee, ArithUtils.mul(goodBean.getBoxfee(), goodBean.getCount()));
        }
        // At most one row: mBoxGoodAdded stops a later call from adding another, and no row
        // appears when no good carries a box fee.
        if (totalBoxFee > 0 && !mBoxGoodAdded) {
            DeliveryShopGood.GoodBean goodBean = new DeliveryShopGood.GoodBean();
            goodBean.setDishName(ResUtils.getString(R.string.delivery_order_box_fee));
            goodBean.setCount(1);
            // Id -1 marks this row as synthetic so calAmount skips it.
            goodBean.setDishId(-1);
            goodBean.setDishPrice(totalBoxFee);
            getView().addBoxGood(goodBean);
            mBoxGoodAdded = true;
        }
    }

    @Override
    public void getShopDetail() {
        getApiStore().getDishShopInfo(mShopId, new StateSubscriber<DeliveryShop>(getView()) {
            @Override
            protected void onSuccess(DeliveryShop shop) {
                OrderConfirmPresenter.this.getView().showShopInfo(shop);

                List<OrderDetailExtraAdapter.Extra> extras = new ArrayList<>();
                // The shipping fee becomes a positive extra only when non-zero.
                if (shop.getFixedFee() != 0) {
                    extras.add(new OrderDetailExtraAdapter.Extra(ResUtils.getString(R.string.delivery_order_shipment_fee), shop.getFixedFee()));
                }
                if (!CollectionUtils.isEmpty(shop.getCouponList())) {
                    // Highest threshold first, so the best applicable coupon is used
                    Collections.sort(shop.getCouponList(),
                            (o1, o2) -> Double.compare(o2.getCouponCondition(), o1.getCouponCondition()));
                    for (DeliveryShop.CouponBean couponBean : shop.getCouponList()) {
                        // Strictly greater, so a total equal to the threshold doesn't qualify;
                        // with thresholds 50 and 30 and a total of 45, 50 fails, 30 passes and its
                        // value goes in as a negative extra, and break keeps it to one coupon.
                        if (mGoodAmountWithBoxFee > couponBean.getCouponCondition()) {
                            extras.add(new OrderDetailExtraAdapter.Extra(ResUtils.getString(R.string.delivery_order_coupon),
                                    -couponBean.getCouponVal()));
                            break;
                        }
                    }
                }

                OrderConfirmPresenter.this.getView().showExtra(extras);

                // Starts from goods plus box fees, then adds each extra (fees positive, coupon
                // negative).
                double totalAmount = mGoodAmountWithBoxFee;
                for (OrderDetailExtraAdapter.Extra extra : extras) {
                    totalAmount = ArithUtils.add(totalAmount, extra.extra);
                }

                // Clamped so a coupon larger than the order never shows a negative amount.
                totalAmount = Math.max(0, totalAmount);

                OrderConfirmPresenter.this.getView().showAmount(totalAmount);
                // The minimum order is checked against goods alone, without box or shipping fees;
                // e.g. 18 of dishes against a minimum of 20 leaves the button off even if fees
                // push the total past 20.
                OrderConfirmPresenter.this.getView().setBuyButtonEnable(ArithUtils.compareTo(mGoodAmount, shop.getLowestMoney()) >= 0);
            }
        });
    }

    @Override
    public void getDefaultReceiver() {
        getApiStore().getDishDefaultReceiver(new BaseSubscriber2<AddressBean>() {
            @Override
            protected void onSuccess(AddressBean address) {
                // A null body and a failed request both lead to the no-receiver state.
                if (address == null) {
                    OrderConfirmPresenter.this.getView().whenNoReceiverInfo();
                } else {
                    OrderConfirmPresenter.this.getView().showDefaultReceiver(address);
                }
            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable throwable) {
                OrderConfirmPresenter.this.getView().whenNoReceiverInfo();
            }
        });
    }

    @Override
    public void tryPay(String buyerUsername, String mobile, String address, String buyerMessage) {
        // The server order is created only after the status check says payable; otherwise nothing
        // happens here.
        mPayTools.getPayStatus(new PayToolsV2.OnStatusCheckListener() {
            @Override
            public void onStatusChecked(boolean payable) {
                if (payable) {
                    confirmPay(buyerUsername, mobile, address, buyerMessage);
                }
            }
        });
    }

    private void confirmPay(String buyerUsername, String mobile, String address, String buyerMessage) {
        getApiStore().confirmDishPay(mShopId, buyerUsername, mobile, address, buyerMessage, new ProgressSubscriber<DishConfirmPayResult>(getView()) {
            @Override
            protected void onSuccess(DishConfirmPayResult result) {
                // The server result supplies both the payment parameters and the order id reported
                // on success.
                mPayTools.payOrder(result.getParam(), new PayToolsV2.OnPayListener() {
                    @Override
                    public void onPaid(PayToolsV2.PayStatus status) {
                        // Only SUCCESS reaches the view; other statuses get no handling here.
                        if (status == PayToolsV2.PayStatus.SUCCESS) {
                            OrderConfirmPresenter.this.getView().paySuccess(result.getOrderId());
                        }
                    }
                });
            }
        });
    }
}
