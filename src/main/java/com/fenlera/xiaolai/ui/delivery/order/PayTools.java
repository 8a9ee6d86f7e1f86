/*
 * Drives the payment flow for an order on top of PayModel. payOrder first validates the order on
 * the server, and the returned isPay code decides what happens next: it prompts the user to set a
 * payment password, shows the server message, or opens MakeOrderDialog to pick a channel and then
 * PasswordDialog, whose confirm calls realPayOrder to submit the payment. The result code is
 * mapped to PayStatus and forwarded to whichever listener type was supplied. getPayStatus
 * separately checks whether a payment password exists, and destroy cancels the model's pending
 * requests.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.GatewayBean;
import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BaseView;
import com.fenlera.xiaolai.ui.delivery.model.PayModel;
import com.fenlera.xiaolai.ui.delivery.model.PayModelImp;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.MakeOrderDialog;
import com.fenlera.xiaolai.widget.dialog.PasswordDialog;
import com.fenlera.xiaolai.widget.dialog.SettingPasswordDialog;

/**
 * 支付辅助类
 */
public class PayTools {

    /**
     * Supplies the context for the model and the dialogs, and is passed to each SimpleSubscriber.
     */
    private BaseView mBaseView;
    private PayModel mPayModel;
    private FragmentActivity mActivity;
    /**
     * Shared between payOrder, which creates it when a channel is confirmed, and realPayOrder,
     * which dismisses it; realPayOrder therefore only runs after this dialog has been created.
     */
    private PasswordDialog mPasswordDialog;

    public PayTools(BaseView baseView, FragmentActivity activity) {
        this.mBaseView = baseView;
        this.mActivity = activity;
        // One model is created per PayTools from the view's context; destroy() cancels through
        // this same instance.
        mPayModel = new PayModelImp(mBaseView.getContext());
    }

    /**
     * Receives whether a payment password is set; when it is not, the set-password dialog has
     * already been shown before this is called.
     */
    public interface OnStatusCheckListener {
        /**
         * @param hasSet 是否已经设置过支付密码
         */
        void onStatusChecked(boolean hasSet);
    }

    /**
     * Both callbacks default to no-ops, so an implementer overrides only the cancellation it cares
     * about; onOrderCancelled follows cancelling the order dialog, and onPayCancelled follows
     * cancelling the password dialog.
     */
    public interface BaseListener {
        default void onPayCancelled() {
        }

        default void onOrderCancelled() {
        }
    }

    public interface OnPayListener extends BaseListener {
        void onPaid(PayStatus status);
    }

    /**
     * Works like OnPayListener but also receives the parsed PayOrderResultBean, e.g. to read error
     * counts or wait times.
     */
    public interface OnPayStatusListener extends BaseListener {
        void onResult(PayOrderResultBean bean,PayStatus status);
    }

    /**
     * 支付成功、密码错误、密码错误次数过多、订单已经支付、订单过期
     */
    public enum PayStatus {
        SUCCESS(1),
        PASSWORD_INCORRECT(2),
        PASSWORD_INCORRECT_MULTI_TIMES(3),
        PAID_ALREADY(4),
        ORDER_TIMEOUT(5);

        private int mValue;

        PayStatus(int value) {
            mValue = value;
        }

        /**
         * Maps a server payResult code to a status; 2 and any unlisted code both yield
         * PASSWORD_INCORRECT, so e.g. 7 is treated as a wrong password.
         */
        public static PayStatus fromValue(int value) {
            switch (value) {
                case 1:
                    return SUCCESS;
                case 3:
                    return PASSWORD_INCORRECT_MULTI_TIMES;
                case 4:
                    return PAID_ALREADY;
                case 5:
                    return ORDER_TIMEOUT;
                default:
                    return PASSWORD_INCORRECT;
            }
        }

        public int getValue() {
            return mValue;
        }


    }

    public void getPayStatus(final OnStatusCheckListener onStatusCheckListener) {
        // Defaults showLoadView to true, which keeps the base subscriber's onResponse behaviour.
        getPayStatus(onStatusCheckListener, true);
    }

    public void getPayStatus(final OnStatusCheckListener onStatusCheckListener, final boolean showLoadView) {
        mPayModel.getLaiPayStatus(new SimpleSubscriber(mBaseView) {
            @Override
            public void onNext(BaseResponse response) {
                String payStatusStr = (String) response.getData();
                JSONObject status = JSON.parseObject(payStatusStr);
                // Only a laipayStatus of 1 counts as a password being set; any other value, e.g.
                // 0, opens the set-password dialog and still reports false to the listener.
                int laipayStatus = status.getIntValue("laipayStatus");
                if (laipayStatus != 1) {
                    showSetPasswordDialog();
                }
                boolean hasSet = laipayStatus == 1;
                onStatusCheckListener.onStatusChecked(hasSet);
            }

            @Override
            public void onResponse() {
                // When showLoadView is false, the base SimpleSubscriber.onResponse is skipped
                // entirely.
                if (showLoadView) {
                    super.onResponse();
                }
            }
        });
    }

    /**
     * Both overloads pass null for the other listener type; the three-argument form accepts either
     * listener or both.
     */
    public void payOrder(String payParams, OnPayListener onPayListener) {
        payOrder(payParams, onPayListener, null);
    }

    public void payOrder(String payParams, OnPayStatusListener onStatusChecked) {
        payOrder(payParams, null, onStatusChecked);
    }

    /**
     * 支付
     *
     * @param payParams       订单支付参数
     * @param onPayListener   订单支付结果回调接口
     * @param onStatusChecked 订单支付结果详情回调接口
     */
    public void payOrder(final String payParams, @Nullable final OnPayListener onPayListener, @Nullable final
    OnPayStatusListener onStatusChecked) {
        mPayModel.checkPayOrder(payParams, new SimpleSubscriber(mBaseView) {

            @Override
            public void onNext(BaseResponse response) {

                String payStatus = (String) response.getData();
                ValidationOrderBean bean = JSON.parseObject(payStatus, ValidationOrderBean.class);
                int isPay = bean.getIsPay();
                // 0 means no payment password has been set; 10, 2, 3 and 20 only show the server's
                // message; every other code is treated as payable.
                switch (isPay) {
                    case 0:
                        //没有设置过支付密码
                        showSetPasswordDialog();
                        break;
                    case 10:
                        ToastUtils.showMessageLong(response.getMessage(), "", 17, 0);
                        break;
                    case 2:
                        ToastUtils.showMessageLong(response.getMessage(), "", 17, 0);
                        break;
                    case 3:
                        ToastUtils.showMessageLong(response.getMessage(), "", 17, 0);
                        break;
                    case 20:
                        ToastUtils.showMessageLong(response.getMessage(), "", 17, 0);
                        break;
                    default:
                        // The same data string is parsed again, this time as GatewayBean, to
                        // supply the contents of the order dialog.
                        GatewayBean gatewayBean = JSON.parseObject(payStatus, GatewayBean.class);
                        final MakeOrderDialog makeOrderDialog = new MakeOrderDialog(mBaseView.getContext(), gatewayBean, new MakeOrderDialog.OnPayClickListener() {
                            @Override
                            public void onConfirm(String payChannel) {
                                //带密码弹窗
                                mPasswordDialog = PasswordDialog.newInstance("");
                                mPasswordDialog.setOnClickListener(new PasswordDialog.OnPassWordDialogClickListener() {
                                    @Override
                                    public void onConfirm(String payPassword) {
                                        // Each confirm submits a new payment attempt with the same
                                        // order parameters, so after a wrong password the user can
                                        // retry in the dialog, which is still open.
                                        realPayOrder(payParams, payChannel, payPassword, onPayListener, onStatusChecked);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Only one listener is notified: onPayListener takes
                                        // precedence when both are set.
                                        if (onPayListener != null) {
                                            onPayListener.onPayCancelled();
                                        } else if (onStatusChecked != null) {
                                            onStatusChecked.onPayCancelled();
                                        }
                                        KeyboardUtils.hideSoftInput(mActivity);
                                        mPasswordDialog.dismiss();
                                    }
                                });
                                mPasswordDialog.show(mActivity.getSupportFragmentManager(), "passwordDialog");
                            }

                            @Override
                            public void onCancel() {
                                if (onPayListener != null) {
                                    onPayListener.onOrderCancelled();
                                } else if (onStatusChecked != null) {
                                    onStatusChecked.onOrderCancelled();
                                }
                            }
                        });
                        makeOrderDialog.setCanceledOnTouchOutside(false);
                        makeOrderDialog.show();
                        break;
                }
            }
        });
    }

    private void realPayOrder(String payParams, String payChannel, String password, @Nullable PayTools.OnPayListener onPayListener, @Nullable PayTools
            .OnPayStatusListener onStatusChecked) {
        mPayModel.payOrder(payParams, payChannel, password, new SimpleSubscriber(mBaseView) {

            @Override
            public void onNext(BaseResponse response) {

                PayOrderResultBean bean = JSON.parseObject((String) response.getData(), PayOrderResultBean.class);
                int payResult = bean.getPayResult();
                // For example, payResult 3 gives PASSWORD_INCORRECT_MULTI_TIMES, which shows a
                // toast with the wait time from the bean and closes the password dialog; with 2
                // the dialog stays open for another try and the toast shows the remaining
                // attempts.
                PayStatus payStatus = PayStatus.fromValue(payResult);
                switch (payStatus) {
                    case SUCCESS:
                        KeyboardUtils.hideSoftInput(mActivity);
                        mPasswordDialog.dismiss();
                        break;
                    case PASSWORD_INCORRECT:
                        ToastUtils.showMessageLong("密码不正确",
                                "剩余可输入次数" + bean.getErrorNum(), 17, 0);
                        break;
                    case PASSWORD_INCORRECT_MULTI_TIMES:
                        ToastUtils.showMessageLong("密码不正确", "请" + bean
                                .getWaitTime() + "分钟后再试", 17, 0);
                        mPasswordDialog.dismiss();
                        break;
                    case PAID_ALREADY:
                        KeyboardUtils.hideSoftInput(mActivity);
                        ToastUtils.showMessageLong("订单已经支付", "", 17, 8);
                        break;
                    case ORDER_TIMEOUT:
                        KeyboardUtils.hideSoftInput(mActivity);
                        ToastUtils.showMessageLong("订单过期", "", 17, 8);
                        break;
                    default:
                        break;
                }
                // Unlike cancellation, results go to both listeners when both are set, the status
                // listener first, and they are sent for every status, failures included.
                if (onStatusChecked != null) {
                    onStatusChecked.onResult(bean, payStatus);
                }
                if (onPayListener != null) {
                    onPayListener.onPaid(payStatus);
                }
            }
        });
    }

    /**
     * 没有设置密码
     */
    private void showSetPasswordDialog() {
        final SettingPasswordDialog settingPasswordDialog = SettingPasswordDialog.newInstance();
        // Any click dismisses the dialog; only the button with id huancun_queren also navigates to
        // the password validation screen with argument 1.
        settingPasswordDialog.setOnClickListener(view1 -> {
            switch (view1.getId()) {
                case R.id.huancun_queren:
                    //去设置密码
                    UINavUtils.gotoValidationPayPasswordActivity(mBaseView.getContext(), 1);
                    break;
                default:
                    break;
            }
            settingPasswordDialog.dismiss();
        });
        settingPasswordDialog.show(mActivity.getSupportFragmentManager(), "dialogSetting");
    }

    public void destroy(){
        // Cancels the model's pending requests; the dialogs are not touched here.
        mPayModel.cancel();
    }
}
