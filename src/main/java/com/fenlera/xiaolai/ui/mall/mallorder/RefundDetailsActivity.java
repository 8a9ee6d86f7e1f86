/*
 * Shows one after-sale refund for an order item. initPreData reads the OrderGoodsBean from the
 * launching intent, createPresenter builds the presenter from its order, group and goods ids, and
 * the presenter calls back into showRefundStatus and showRefundRecord. showRefundRecord fills the
 * fields, keeps afterId and mRefundType for later clicks, and then picks the background, texts and
 * buttons by status code; statuses 1 to 3 also start a once-per-second countdown. Only one
 * countdown subscription is kept, and it is cancelled before a new one starts, on refresh, on the
 * cancel click and on destroy. A finished countdown and every onRestart reload the record through
 * mPresenter.start().
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PayDetailBean;
import com.fenlera.xiaolai.bean.mall.refund.RefundDetailBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.refund.OrderRefundExpressActivity;
import com.fenlera.xiaolai.util.ContactServiceTool;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.TimeUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 描述: 退款详情的activity
 */
public class RefundDetailsActivity extends BaseStateActivity<RefundDetailsContract.Presenter>
        implements RefundDetailsContract.View {

    /**
     * Intent extra key under which the caller passes the Parcelable OrderGoodsBean.
     */
    public static final String EXTRA_ORDER_GOOD = "EXTRA_ORDER_GOOD";
    @BindView(R.id.ll_third_party_amount)
    LinearLayout llThirdPartyAmount;

    @BindView(R.id.tv_refund_state_top)
    TextView tvRefundStateTop;
    @BindView(R.id.tv_refund_state_bottom)
    TextView tvRefundStateBottoom;
    @BindView(R.id.img_refund_bg)
    ImageView imgRefundBg;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.tv_btn_intervention)
    TextView tvBtnIntervention;
    @BindView(R.id.tv_btn_edit)
    TextView tvBtnEdit;
    @BindView(R.id.tv_show_seller)
    TextView tvShowSeller;
    @BindView(R.id.tv_show_seller_result)
    TextView tvShowSellerResult;
    @BindView(R.id.tv_third_title)
    TextView tvThirdTitle;
    @BindView(R.id.tv_third_party_amount)
    TextView tvThirdPartyAmount;
    @BindView(R.id.tv_point_amount)
    TextView tvPointAmount;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_refund_code)
    TextView tvRefundCode;
    @BindView(R.id.tv_apply_date)
    TextView tvApplyDate;
    @BindView(R.id.tv_refund_result)
    TextView tvRefundResult;
    @BindView(R.id.tv_process)
    TextView tvProcess;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_add_refund_info)
    TextView tvAddRefundInfo;
    @BindView(R.id.tv_consult_records)
    TextView tvConsultRecords;

    /**
     * Set from each record in showRefundRecord and used by the cancel, edit and express clicks;
     * the express click parses it as an int.
     */
    private String afterId;
    /**
     * The single live countdown that updates tvRefundTime; every path that starts a new timer or
     * leaves the screen unsubscribes it and nulls it first.
     */
    private Subscription mMCountdownSubscription;
    /**
     * Apply type of the last record shown; "1" selects the refund-only wording in
     * getSpannableString case 1, and any other value selects the return wording.
     */
    private String mRefundType = "1";
    /**
     * Marked for the generated save-state helper, which onCreate and onSaveInstanceState call.
     */
    @AutoRestore
    OrderGoodsBean mOrderGoodsBean;

    /**
     * Checked in onCreate before saved state is restored.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @Override
    protected void initPreData(Intent intent) {
        // Reads from the activity's own intent, not the intent parameter.
        mOrderGoodsBean = getIntent().getParcelableExtra(EXTRA_ORDER_GOOD);
        if (mOrderGoodsBean == null) {
            ToastUtils.showMessageShort("商品数据有误");
            // Closes the screen when the extra is missing.
            finish();
        }
    }

    @Override
    public RefundDetailsContract.Presenter createPresenter() {
        // Needs mOrderGoodsBean to be set already, by initPreData or by the restore in onCreate.
        return new RefundDetailsPresenter(mOrderGoodsBean.getOrderId(),
                mOrderGoodsBean.getGroupId(), mOrderGoodsBean.getGoodsId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restores before super.onCreate, so the restored fields are already set during the base
        // class's creation steps.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            RefundDetailsActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(getResources().getString(R.string.refund_details_title));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the record each time the screen returns to the front, for example after the edit
        // or express screens, with a progress indicator.
        showProgress();
        mPresenter.start();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_refund_details;
    }

    @Override
    public void showRefundStatus(String topText, String bottomText) {
        tvRefundStateTop.setText(topText);
        tvRefundStateBottoom.setText(bottomText);
    }

    @Override
    public void showRefundRecord(RefundDetailBean refundRecord) {
        // Only the "laipay" and "alipay" type codes fill a row, and any other code is skipped; the
        // third-party row is made visible only when an "alipay" entry exists.
        for (PayDetailBean detailBean : refundRecord.getRefundDetail()) {
            String amount = TextNumUtils.setTextPrice(detailBean.getAmount());

            switch (detailBean.getTypeCode()) {
                case "laipay":
                    tvIntegral.setText(detailBean.getTypeName());
                    tvPointAmount.setText(amount);
                    break;
                case "alipay":
                    tvThirdTitle.setText(detailBean.getTypeName());
                    llThirdPartyAmount.setVisibility(View.VISIBLE);
                    // Prefixes the full-width yuan sign and a space, for example "￥ 12.00".
                    tvThirdPartyAmount.setText("\uffe5 ".concat(amount));
                    break;
            }
        }

        tvRefundCode.setText(refundRecord.getAfterNo());
        tvApplyDate.setText(TimeUtil.getFormatedDateTime(refundRecord.getApplyTime()));
        tvRefundResult.setText(refundRecord.getApplyReason());
        mRefundType = refundRecord.getApplyType();
        // "1" shows refund only; any other type shows return and refund.
        tvProcess.setText("1".equals(refundRecord.getApplyType()) ? "仅退款" : "退货退款");
        tvRefundMoney.setText(refundRecord.getRefundAmount());
        afterId = refundRecord.getAfterId();

        // Resets visibility to defaults and drops any old countdown before the status switch,
        // because reloads call this method again on the same views, so each case only changes what
        // differs.
        tvAddRefundInfo.setVisibility(View.GONE);
        tvRefundTime.setVisibility(View.VISIBLE);
        tvBtn.setVisibility(View.VISIBLE);
        tvBtnEdit.setVisibility(View.VISIBLE);
        tvBtnIntervention.setVisibility(View.GONE);
        if (mMCountdownSubscription != null) {
            mMCountdownSubscription.unsubscribe();
            mMCountdownSubscription = null;
        }

        // A status code outside 1, 2, 3, 7, 8 and 9 keeps the defaults above and leaves the image
        // and seller texts as they were.
        switch (refundRecord.getStatus()) {
            // 商家待处理的退款/退货
            case 1:
                // 卖家待同意//申请已提交
                GlideUtil.glideLocalInit(getContext(), imgRefundBg, R.mipmap.mine_bg_refund);
                if ("1".equals(refundRecord.getApplyType())) {
                    tvShowSeller.setText("如商家同意：退款成功并退回至您的积分/三方账户");
                } else {
                    tvShowSeller.setText("如商家同意：请按照给出的退货地址退货，并请记录退货运单号");
                }
                tvShowSellerResult.setText("如商家拒绝：您可修改退款申请，重新发起，若多次被拒，您可申请平台介入");

                // Type 1 selects the pending-seller wording; the deadline is refundAutoFinishTime.
                setCountDown(1, refundRecord.getRefundAutoFinishTime());
                break;

            // 买家待退货
            case 2:
                GlideUtil.glideLocalInit(getContext(), imgRefundBg, R.mipmap.mine_bg_refund1);
                tvAddRefundInfo.setVisibility(View.VISIBLE);
                RefundDetailBean.RefundAddressBean refundAddressBean = refundRecord.getRefundAddress();
                // Status 2 reads the return address, so the record must carry one.
                tvShowSeller.setText("退货地址: ".concat(refundAddressBean.getAddress()));
                tvShowSellerResult.setText(refundAddressBean.getConsignee().concat(",").concat(refundAddressBean.getMobile()));

                // The buyer's return deadline is counted down; edit is hidden, while cancel stays
                // visible.
                setCountDown(2, refundRecord.getReturnAutoFinishTime());
                tvBtnEdit.setVisibility(View.GONE);
                break;

            // 商家待收货
            case 3:
                GlideUtil.glideLocalInit(getContext(), imgRefundBg, R.mipmap.mine_bg_confirm);
                tvShowSeller.setText("如商家同意：退款成功并退回至您的积分/三方账户");
                tvShowSellerResult.setText("如商家拒绝：您可申请平台介入");

                setCountDown(3, refundRecord.getSellerReciveAutoFinishTime());
                tvBtn.setVisibility(View.GONE);
                tvBtnEdit.setVisibility(View.GONE);
                break;

            // 买家撤销退款申请
            case 8:
                GlideUtil.glideLocalInit(getContext(), imgRefundBg, R.mipmap.mine_bg_close);
                tvBtn.setVisibility(View.GONE);
                tvBtnEdit.setVisibility(View.GONE);
                // Statuses 8, 9 and 7 start no countdown, so tvRefundTime shows fixed text or is
                // hidden.
                tvRefundTime.setText("您已撤销本次退款申请，如果问题未解决，您可以再次发起。");
                tvShowSeller.setText("退款关闭:".concat(refundRecord.getCloseExplain()));

                tvShowSellerResult.setText("结束时间: ".concat(TimeUtil.getFormatedDateTime(refundRecord.getFinishedTime())));
                break;

            // 商家拒绝退款
            case 9:
                GlideUtil.glideLocalInit(getContext(), imgRefundBg, R.mipmap.mine_bg_close);
                tvShowSeller.setText("退款关闭:商家拒绝退款");
                tvShowSellerResult.setText("结束时间: ".concat(TimeUtil.getFormatedDateTime(refundRecord.getFinishedTime())));
                tvRefundTime.setText("您可修改退款申请，重新发起，若多次被拒，您可申请平台介入。");
                // The buyer can ask for intervention or edit the request, but cannot cancel it.
                tvBtnIntervention.setVisibility(View.VISIBLE);
                tvBtn.setVisibility(View.GONE);
                break;

            // 退款成功
            case 7:
                GlideUtil.glideLocalInit(getContext(), imgRefundBg, R.mipmap.mine_bg_return_money);
                // Prefixes the yen sign to the refund amount.
                tvShowSeller.setText("退款金额: \u00A5".concat(refundRecord.getRefundAmount()));
                tvShowSellerResult.setText("退款时间: ".concat(TimeUtil.getFormatedDateTime(refundRecord.getRefundTime())));
                tvRefundTime.setVisibility(View.GONE);
                tvBtn.setVisibility(View.GONE);
                tvBtnEdit.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void refresh() {
        // Cancels the running timer first, so its completion cannot trigger a second reload.
        if (mMCountdownSubscription != null) {
            mMCountdownSubscription.unsubscribe();
            mMCountdownSubscription = null;
        }
        mPresenter.start();
    }

    @OnClick({R.id.tv_btn, R.id.tv_btn_edit, R.id.tv_btn_intervention
            , R.id.tv_add_refund_info, R.id.tv_consult_records})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 撤销
            case R.id.tv_btn:
                // The countdown stops as soon as the dialog opens, whether or not the user
                // confirms.
                if (mMCountdownSubscription != null) {
                    mMCountdownSubscription.unsubscribe();
                    mMCountdownSubscription = null;
                }
                new CommonAlertDialog(this).setContent("您将撤销本次申请，如果问题未解决， " +
                        "您还可以再次发起。确定继续吗？")
                        .setConfirmText("确定")
                        .setConfirmTextColor(R.color.common_text_color_normal)
                        .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Asks the presenter to cancel the request identified by afterId.
                                mPresenter.cancelRefund(afterId);
                            }
                        }).show();
                break;
            case R.id.tv_btn_edit:
                UINavUtils.navToApplyRefund(this, afterId);
                break;
            case R.id.tv_btn_intervention:
                ContactServiceTool.get(this, getSupportFragmentManager()).run();
                break;
            case R.id.tv_add_refund_info:
                // afterId must be numeric text here, or parseInt throws NumberFormatException.
                startActivity(OrderRefundExpressActivity.newIntent(Integer.parseInt(afterId)));
                break;
            case R.id.tv_consult_records:
                UINavUtils.gotoConsultativeRecordActivity(getContext(), mOrderGoodsBean);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so that no tick touches views and no completion calls the presenter
        // after destruction.
        if (mMCountdownSubscription != null) {
            mMCountdownSubscription.unsubscribe();
            mMCountdownSubscription = null;
        }
        super.onDestroy();
    }

    /**
     * A deadline already past returns without a timer, and tvRefundTime keeps its previous text.
     * Otherwise the timer ticks from the remaining whole seconds down to zero, and when the ticks
     * end it reloads the record through mPresenter.start().
     */
    private void setCountDown(final int type, long finishTime) {
        if (mMCountdownSubscription != null) {
            mMCountdownSubscription.unsubscribe();
            mMCountdownSubscription = null;
        }
        // Milliseconds left until finishTime; getTimeInMillis is epoch time, whatever the locale.
        long ms = finishTime - Calendar.getInstance(Locale.CHINA).getTimeInMillis();
        if (ms < 0) return;
        // Truncates to whole seconds; for example, 90,500 ms gives 90.
        final int countTime = (int) (ms / 1000);

        // interval emits 0, 1, 2… once per second, starting at once; take(countTime + 1) keeps
        // 0..countTime, so a countTime of 90 gives 91 ticks, showing 90 s down to 0 s.
        mMCountdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take(countTime + 1)
                .map(new Func1<Long, String>() {
                    @Override
                    public String call(@IntRange(from = 0) Long aLong) {
                        // Converts the tick count into remaining seconds.
                        return dealTime(countTime - aLong.intValue());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        s -> tvRefundTime.setText(getSpannableString(type, s))
                        , Throwable::printStackTrace
                        , () -> mPresenter.start());
    }

    /**
     * Splits the seconds into days, hours and minutes, and leftover seconds are not shown. For
     * example, 3725 s gives 0 days, 1 hour and 2 minutes, shown as "00天01小时02分"; 3630 s has minute
     * 0 and second 30, so it shows "00天01小时01分".
     */
    private static String dealTime(long seconds) {
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % (24 * 3600) % 3600 / 60;
        long second = seconds % (24 * 3600) % 3600 % 60;

        // 不足一分钟的剩余时间按一分钟显示
        if (minute == 0 && second > 0) {
            minute = 1;
        }
        return String.format(Locale.CHINA, "%02d天%02d小时%02d分", day, hour, minute);
    }

    @NonNull
    private CharSequence getSpannableString(int type, String str) {
        // Colours only the countdown part of the sentence.
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#ff4d4d"));
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Any other type returns an empty builder.
        switch (type) {
            // 商家待处理的退款/退货
            case 1:
                stringBuilder.append("若商家在").append(str);
                if ("1".equals(mRefundType)) {
                    stringBuilder.append("内未处理，则申请达成并退款给您");
                } else {
                    stringBuilder.append("内未处理，退货申请将达成，请按系统给出的退货地址退货");
                }
                // The span starts at 4, the length of the prefix "若商家在", and covers exactly str.
                stringBuilder.setSpan(span, 4, str.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            // 买家待退货
            case 2:
                stringBuilder.append("若您在").append(str).append("内未退货给商家，系统将自动关闭退款申请");
                // The prefix "若您在" is 3 characters, so the span starts at 3.
                stringBuilder.setSpan(span, 3, str.length() + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
            // 商家待收货
            case 3:
                stringBuilder.append("若商家在").append(str).append("内未处理，则申请达成并退款给您");
                stringBuilder.setSpan(span, 4, str.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                break;
        }

        return stringBuilder;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the annotated fields through the helper before the base class saves its own
        // state.
        RefundDetailsActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
