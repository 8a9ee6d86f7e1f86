/*
 * Runs an in-app payment in stages: checkPayOrder asks the server whether the order can be paid,
 * showMakeOrderDialog lets the user pick a pay type, and realPayOrder submits the order, handing
 * Alipay types on to the Alipay SDK. A password dialog is only shown for the "laipay" type.
 * Results go to whichever of OnPayListener or OnPayStatusListener is supplied, and either may be
 * null. mBaseView drives the progress subscribers and supplies the context, while mActivity
 * provides the fragment manager for the dialogs and the host for the Alipay PayTask. The server
 * reports a missing payment password either through getPayStatus or through two error codes, and
 * both routes open the same set-password dialog.
 */
package com.fenlera.xiaolai.util;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.GatewayBean;
import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.PayResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.ApiStore;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseView3;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;
import com.fenlera.xiaolai.widget.dialog.PasswordDialog;
import com.fenlera.xiaolai.widget.dialog.SettingPasswordDialog;

public class PayToolsV2 {
    private static final String CHECK_METHOD = "laipay.trade.pay.check";// 支付校验接口
    private static final String PAY_METHOD = "laipay.trade.app.pay";// 支付下单接口
    /**
     * Holds the most recent password dialog; a new one is created each time the "laipay" type is
     * confirmed.
     */
    private PasswordDialog mPasswordDialog;
    private BaseView3 mBaseView;
    private FragmentActivity mActivity;
    private ApiStore mApiStore;

    public PayToolsV2(BaseView3 baseView, FragmentActivity activity, ApiStore apiStore) {
        mBaseView = baseView;
        mActivity = activity;
        mApiStore = apiStore;
    }

    /**
     * 检查是否设置支付密码
     * @param listener
     */
    public void getPayStatus(OnStatusCheckListener listener) {
        // Defaults to showing the progress indicator.
        getPayStatus(listener, true);
    }

    /**
     * 检查是否设置支付密码
     * @param listener
     */
    public void getPayStatus(OnStatusCheckListener listener, boolean isShowProgressbar) {
        mApiStore.getPayStatus(new ProgressSubscriber<ValidationOrderBean>(mBaseView) {
            @Override
            protected void onSuccess(ValidationOrderBean bean) {
                // A status of 1 means a password is set. Any other value opens the set-password
                // dialog and still reports false, so status 0 shows the dialog and then calls
                // onStatusChecked(false).
                if (bean.getLaipayStatus() != 1) {
                    showSetPasswordDialog();
                }
                listener.onStatusChecked(bean.getLaipayStatus() == 1);
            }

            @Override
            public void onResponse() {
                // ProgressSubscriber's own response handling runs only when isShowProgressbar is
                // true; with false it is skipped entirely.
                if (isShowProgressbar){
                    super.onResponse();
                }
            }
        });
    }

    /**
     * 用于显示自有的订单框
     * @param payParams 支付参数
     * @param listener 支付监听
     */
    public void payOrder(final String payParams, OnPayListener listener) {
        // The unused listener slot is passed as null; every later callback checks each listener
        // for null before calling it.
        payOrder(payParams, listener, null);
    }

    public void payOrder(final String payParams, OnPayStatusListener listener) {
        payOrder(payParams, null, listener);
    }

    /**
     * 支付流程-用于显示自有的订单框
     * @param payParams 支付参数
     * @param onPayListener 自有订单支付监听, 用于第三方支付
     */
    public void payOrder(final String payParams, @Nullable final OnPayListener onPayListener,
                         @Nullable final OnPayStatusListener onPayStatusListener) {
        // Only an isPay of 1 continues to the order dialog; any other value ends the flow without
        // calling either listener.
        mApiStore.checkPayOrder(payParams, CHECK_METHOD,
                new ProgressSubscriber<GatewayBean>(mBaseView) {
                    @Override
                    protected void onSuccess(GatewayBean bean) {
                        if (bean.getIsPay() == 1) {
                            showMakeOrderDialog(payParams, bean, onPayListener, onPayStatusListener);
                        }
                    }

                    @Override
                    protected void onFailed(ExceptionHandle.ResponseThrowable e) {
                        // Every other error code falls through to ProgressSubscriber's default
                        // failure handling.
                        if (e.code == 8001001 || e.code == 8001005) {//未设置支付密码
                            showSetPasswordDialog();
                        } else {
                            super.onFailed(e);
                        }
                    }
                });
    }

    /**
     * 显示自有的方形下单框
     * @param payParams 支付参数
     * @param gatewayBean 拉取渠道返回的数据
     * @param onPayListener 自有订单支付监听, 用于第三方支付
     */
    private void showMakeOrderDialog(final String payParams, GatewayBean gatewayBean, @Nullable final OnPayListener onPayListener,
                                     @Nullable final OnPayStatusListener onPayStatusListener) {
        //显示自己的下单框
        final MakeOrderDialog makeOrderDialog = new MakeOrderDialog(mBaseView.getContext(), gatewayBean, new MakeOrderDialog.OnPayClickListener() {
            // Receives the pay type chosen in the order dialog. "laipay" must collect a password
            // before submitting, while every other type submits at once with an empty password.
            @Override
            public void onConfirm(final String payType) {
                //输入支付密码
                if (payType.equals("laipay")) {
                    mPasswordDialog = PasswordDialog.newInstance("");
                    mPasswordDialog.setOnClickListener(new PasswordDialog.OnPassWordDialogClickListener() {
                        @Override
                        public void onConfirm(String pwd) {
                            // The order is submitted first, and then the soft keyboard opened for
                            // password entry is hidden.
                            realPayOrder(payParams, pwd, PAY_METHOD, payType, onPayListener, onPayStatusListener);
                            KeyboardUtils.hideSoftInput(mActivity);
                        }

                        @Override
                        public void onCancel() {
                            // If both listeners were given, only onPayListener hears the cancel.
                            // The result paths in realPayOrder, by contrast, notify both.
                            if (onPayListener != null) {
                                onPayListener.onPayCancelled();
                            } else if (onPayStatusListener != null) {
                                onPayStatusListener.onPayCancelled();
                            }
                            KeyboardUtils.hideSoftInput(mActivity);
                        }

                    });
                    mPasswordDialog.show(mActivity.getSupportFragmentManager(), "passwordDialog");
                } else {
                    realPayOrder(payParams, "", PAY_METHOD, payType, onPayListener, onPayStatusListener);
                }
            }

            @Override
            public void onCancel() {
                // Closing the order dialog reports onOrderCancelled, whereas closing the password
                // dialog reports onPayCancelled.
                if (onPayListener != null) {
                    onPayListener.onOrderCancelled();
                } else if (onPayStatusListener != null) {
                    onPayStatusListener.onOrderCancelled();
                }
            }
        });
        // Touching outside the dialog does not cancel it.
        makeOrderDialog.setCanceledOnTouchOutside(false);
        makeOrderDialog.show();
    }



    /**
     * 实际支付下单
     * @param payParams
     * @param pwd
     * @param payMethod
     * @param payType
     * @param onPayListener
     */
    private void realPayOrder(String payParams, String pwd, String payMethod, final String payType,
                              @Nullable final OnPayListener onPayListener,
                              @Nullable final OnPayStatusListener onPayStatusListener) {
        // The response arrives as an untyped Object and is turned into a PayResultBean by
        // PayResultBean.fromMap.
        mApiStore.payOrder(payParams, pwd, payMethod, payType, new ProgressSubscriber<Object>(mBaseView) {
            @Override
            protected void onSuccess(Object bean) {
                PayResultBean payResultBean = PayResultBean.fromMap(bean);

                // A direct success notifies both listeners with SUCCESS, each receiving a newly
                // constructed PayOrderResultBean.
                if (payResultBean.paySuccess()) {
                    if (onPayStatusListener != null) {
                        onPayStatusListener.onResult(new PayOrderResultBean(), PayStatus.SUCCESS);
                    }

                    if (onPayListener != null) {
                        onPayListener.onPaid(PayStatus.SUCCESS);
                    }
                } else {
                    // When the payment is not already complete, the pay type string in the server
                    // result, not the one the user picked, decides the next step.
                    switch (payResultBean.getPayType()) {
                        case "alipay":  //支付宝支付
                        case "laipay_and_alipay": //支付宝混合支付

                            // The PayTask is bound to mActivity, and the Alipay order string from
                            // the result is handed to payByAlipay. This uses a BaseSubscriber2
                            // rather than a ProgressSubscriber.
                            PayTask alipay = new PayTask(mActivity);

                            String aliPay = payResultBean.getAlipay();

                            mApiStore.payByAlipay(aliPay, alipay,
                                    new BaseSubscriber2<Object>() {
                                        @Override
                                        protected void onSuccess(Object bean) {

                                            if (onPayStatusListener != null) {
                                                onPayStatusListener.onResult(new PayOrderResultBean(), PayStatus.SUCCESS);
                                            }

                                            if (onPayListener != null) {
                                                onPayListener.onPaid(PayStatus.SUCCESS);
                                            }
                                        }

                                        @Override
                                        protected void onFailed(ExceptionHandle.ResponseThrowable e) {
                                            // The default failure handling runs first, and then
                                            // both listeners receive ERROR.
                                            super.onFailed(e);

                                            if (onPayStatusListener != null) {
                                                onPayStatusListener.onResult(new PayOrderResultBean(), PayStatus.ERROR);
                                            }

                                            if (onPayListener != null) {
                                                onPayListener.onPaid(PayStatus.ERROR);
                                            }
                                        }
                                    });
                            break;
                        case "wechat":  //微信支付
                        case "laipay_and_wechat": //微信混合支付

                            break;

                        // Any pay type not matched above, including unknown strings, is reported
                        // to both listeners as SUCCESS.
                        default: //纯来乐支付
                            if (onPayStatusListener != null) {
                                onPayStatusListener.onResult(new PayOrderResultBean(), PayStatus.SUCCESS);
                            }

                            if (onPayListener != null) {
                                onPayListener.onPaid(PayStatus.SUCCESS);
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * 显示设置支付密码弹框
     */
    private void showSetPasswordDialog() {
        final SettingPasswordDialog dialog = SettingPasswordDialog.newInstance();
        // Every click dismisses the dialog, but only the huancun_queren button also navigates to
        // the password validation screen.
        dialog.setOnClickListener(v -> {
            if (v.getId() == R.id.huancun_queren) {
                UINavUtils.gotoValidationPayPasswordActivity(mBaseView.getContext(), 1);
            }

            dialog.dismiss();
        });

        dialog.show(mActivity.getSupportFragmentManager(), "dialogSetting");
    }

    public interface OnStatusCheckListener{
        /**
         * hasSet is true exactly when the server's laipay status equals 1.
         */
        void onStatusChecked(boolean hasSet);
    }

    /**
     * Both methods default to no-ops, so implementers override only the cancel events they care
     * about.
     */
    public interface BaseListener {
        /**
         * 用于支付框点击取消时的回调
         */
        default void onPayCancelled() {
        }

        /**
         * 用户取消订单
         */
        default void onOrderCancelled() {
        }
    }

    public interface OnPayStatusListener extends BaseListener {
        void onResult(PayOrderResultBean bean, PayStatus payStatus);
    }

    /**
     * 用于第三方支付
     */
    public interface OnPayListener extends BaseListener {
        void onPaid(PayStatus payStatus);
    }

    /**
     * 支付交易状态: 1:成功, 2:密码错误, 3:密码错误多次, 4:已经支付过, 5:超过支付有效时间
     */
    public enum PayStatus {
        /**
         * Each constant carries the integer given in its constructor, and fromValue maps 1 to 5
         * back to those constants. Any other integer maps to ERROR, so fromValue(-1) and
         * fromValue(7) both return ERROR.
         */
        SUCCESS(1),
        PASSWORD_INCORRECT(2),
        PASSWORD_INCORRECT_MULTI_TIMES(3),
        PAID_ALREADY(4),
        ORDER_TIMEOUT(5),
        ERROR(-1);

        private int mValue;

        PayStatus(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }

        public static PayStatus fromValue(int value) {
            switch (value) {
                case 1: return SUCCESS;
                case 2: return PASSWORD_INCORRECT;
                case 3: return PASSWORD_INCORRECT_MULTI_TIMES;
                case 4: return PAID_ALREADY;
                case 5: return ORDER_TIMEOUT;
                default: return ERROR;
            }
        }
    }
}
