/*
 * Bottom payment dialog that splits an order amount between the user's balance and an external
 * channel. The three-argument constructor copies the balance, amount and channel data from a
 * GatewayBean. onCreate lays out the window, and initView fills in the amount texts. On confirm,
 * getPayChannel turns the balance comparison and the radio choice into a channel string for
 * OnPayClickListener: a balance that covers the amount needs no external channel, while a short
 * balance is combined with Alipay or WeChat.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ChannelAmountBean;
import com.fenlera.xiaolai.bean.GatewayBean;
import com.fenlera.xiaolai.util.TextNumUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/*********************
 * 產生訂單 選擇 抵扣 金額
 *******************/
public class MakeOrderDialog extends Dialog {
    @BindView(R.id.dialog_no)
    TextView dialogNo;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.tv_remaining)
    TextView tvRemaining;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_use_integral)
    TextView tvUseIntegral;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.ll_make_sure)
    LinearLayout llMakeSure;
    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.rb_wechat)
    RadioButton rbWechat;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    private Context context;
    /**
     * Compared with mPayIntegral in initView, getPayChannel and the radio handlers, each of which
     * repeats the same subtraction.
     */
    private double mMineIntegral;//余额
    private double mPayIntegral;//需支付的金额
    private String defaultIntegral = "0.00";
    @BindView(R.id.rg_payChannel)
    RadioGroup rgPayChannel;//支付方式
    //支付渠道。
    private String mPayChannel;

    /**
     * Changes only through the radio buttons, and only while the balance is short.
     */
    private String otherPay = PayChannel.ALIPAY;//默认支付宝支付

    private List<ChannelAmountBean> channelAmount;
    private List<String> channel;

    /**
     * Leaves both amounts at 0 and sets no listener, so cancel and confirm do nothing until
     * setOnPayClickListener is called.
     */
    public MakeOrderDialog(Context context) {
        super(context);
    }

    public MakeOrderDialog(Context context, GatewayBean mGatewayBean, OnPayClickListener callback) {
        super(context, R.style.OrderDialog);
        this.context = context;
        this.mOnPayClickListener = callback;
        this.mMineIntegral = mGatewayBean.getBalance();
        this.mPayIntegral = mGatewayBean.getPayAmount();
        this.channelAmount = mGatewayBean.getChannelAmount();
        this.channel = mGatewayBean.getChannel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_makesure_order);
        ButterKnife.bind(this);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        dialogWindow.setAttributes(lp);
        // Full-width sheet at the bottom, as tall as its content.
        dialogWindow.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        tvPay.setText(TextNumUtils.setTextPrice(mPayIntegral));
        // Example: a balance of 0 and an amount of 50 show no usable points, 0.00 remaining and 50
        // still to pay.
        if (mMineIntegral <= 0) {//自己没有余额
            tvUseIntegral.setText("无可用积分");
            tvRemaining.setText(defaultIntegral);
            tvNeedPay.setText(TextNumUtils.setTextPrice(mPayIntegral));
        } else {
            // Example: balance 80 and amount 50 leave 30 remaining, use 50 points and leave 0.00
            // to pay; balance 30 and amount 50 give -20, so all 30 points are used and 20 is shown
            // as still due.
            double remainnIntegral = mMineIntegral - mPayIntegral;
            if (remainnIntegral >= 0.0) {//够支付·
                tvUseIntegral.setText("使用".concat(TextNumUtils.setTextPrice(mPayIntegral)).concat("积分"));
                tvRemaining.setText(TextNumUtils.setTextPrice(remainnIntegral));
                tvNeedPay.setText(defaultIntegral);
                // In the covered case only the Alipay button has its icon set.
                rbAlipay.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mall_icon_alipay, 0, 0, 0);

            } else {
                tvUseIntegral.setText("使用".concat(TextNumUtils.setTextPrice(mMineIntegral)).concat("积分"));
                tvRemaining.setText(defaultIntegral);
                tvNeedPay.setText(TextNumUtils.setTextPrice(-remainnIntegral));
            }
        }
    }

    /**
     * A zero or negative balance returns otherPay alone, and enough balance returns "laipay". A short balance
     * returns a combination such as "laipay_and_alipay", matching the combined constants.
     */
    public String getPayChannel() {
        if (mMineIntegral <= 0) {//自己没有余额
            return otherPay;
        } else {
            double remainnIntegral = mMineIntegral - mPayIntegral;
            if (remainnIntegral >= 0.0) {//余额够支付
                return PayChannel.LAIPAY;
            } else {
                // Example: balance 30, amount 50 and otherPay "wechat" give "laipay_and_wechat",
                // the value of LAIPAY_AND_WECHAT.
                return PayChannel.LAIPAY.concat("_and_").concat(otherPay);
            }
        }
    }

    @OnClick({R.id.ll_cancel, R.id.ll_make_sure, R.id.rb_alipay, R.id.rb_wechat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                // Dismissal happens only when a listener is set, so without one the buttons leave
                // the dialog open.
                if (mOnPayClickListener != null) {
                    mOnPayClickListener.onCancel();
                    dismiss();
                }
                break;
            case R.id.ll_make_sure:
                if (mOnPayClickListener != null) {
                    mOnPayClickListener.onConfirm(getPayChannel());
                    dismiss();
                }
                break;
            case R.id.rb_alipay:
                // A radio tap changes otherPay only while the balance is short; with enough
                // balance it returns with the channel unchanged. With a zero balance and any
                // positive amount this test also holds, so the choice becomes the channel that is
                // returned on its own.
                if (mMineIntegral - mPayIntegral < 0.0) {//余额不足
                    otherPay = PayChannel.ALIPAY;
                } else {//余额够支付，无需选择
                    return;
                }
                break;
            case R.id.rb_wechat:
                if (mMineIntegral - mPayIntegral < 0.0) {//余额不足
                    otherPay = PayChannel.WECHAT;
                } else {//余额够支付，无需选择
                    return;
                }
                break;
        }
    }

    /**
     * SOURCE retention means the annotation is absent at runtime; what matters are the string
     * constants, which getPayChannel returns.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PayChannel {
        String LAIPAY = "laipay";
        String ALIPAY = "alipay";
        String WECHAT = "wechat";
        String LAIPAY_AND_ALIPAY = "laipay_and_alipay";
        String LAIPAY_AND_WECHAT = "laipay_and_wechat";
    }

    public interface OnPayClickListener {
        void onConfirm(String payChannel);

        void onCancel();
    }

    private OnPayClickListener mOnPayClickListener;

    public void setOnPayClickListener(OnPayClickListener callback) {
        this.mOnPayClickListener = callback;
    }
}
