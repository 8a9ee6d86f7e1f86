/*
 * Turns an order's status code from DataListBean into on-screen state. setTextStatue styles a
 * single action label, setOrderStatue fills and shows or hides the order number and time rows, and
 * setBtnStatue styles three action buttons. Each method switches on getStatus() and handles only
 * codes 1, 2, 3, 4, 5 and 7. Any other code writes nothing, so the views keep whatever an earlier
 * call left. Actionable states pair colour _fe753d with bg_btn_fe_k, and inactive ones pair
 * _b7b7b7 with bg_btn_b7_k_2. The three methods share no state and can be called in any order.
 */
package com.fenlera.xiaolai.util;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;

public class TextBtnStatueUtils {


    /**
     * Styles one label from the bean's status, reading isRemind only for status 2 and isComment
     * only for status 4. Every handled case writes enabled, text, colour and background. A label
     * passed again with another bean is therefore fully restyled, while an unhandled status leaves
     * all four as they were.
     */
    public static void setTextStatue(Context context, TextView mTvOrderStatus, DataListBean listBean) {
        switch (listBean.getStatus()) {
            // Status 1 shows an enabled orange 前去支付 (go to pay) label.
            case 1:
                mTvOrderStatus.setEnabled(true);
                mTvOrderStatus.setText("前去支付");
                mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._fe753d));
                mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_fe_k);
                break;
            case 2:
                // Status 2 splits on isRemind. A value of 0 keeps the label clickable as 提醒发货
                // (remind to ship). Any other value, not only 1, shows a greyed 提醒成功 (reminder
                // sent) label that is disabled and no longer takes clicks.
                int isRemind = listBean.getIsRemind();
                if (isRemind == 0) {
                    mTvOrderStatus.setEnabled(true);
                    mTvOrderStatus.setText("提醒发货");
                    mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._fe753d));
                    mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_fe_k);
                } else {
                    mTvOrderStatus.setEnabled(false);
                    mTvOrderStatus.setText("提醒成功");
                    mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._b7b7b7));
                    mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                }
                break;
            // Status 7 (退款成功, refund succeeded) and status 5 below both end in a disabled grey
            // label.
            case 7:
                mTvOrderStatus.setEnabled(false);
                mTvOrderStatus.setText("退款成功");
                mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._b7b7b7));
                mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                break;
            // Status 3 shows an enabled orange 确认收货 (confirm receipt) label.
            case 3:
                mTvOrderStatus.setEnabled(true);
                mTvOrderStatus.setText("确认收货");
                mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._fe753d));
                mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_fe_k);
                break;
            case 4:
                // Enabled is set once before the branch because both status 4 labels stay
                // clickable; only their look differs.
                mTvOrderStatus.setEnabled(true);
                // An isComment of 0 gives the orange 评价 (review) label. Any other value gives 申请售后
                // (apply for after-sales) in the normal text colour on the grey background.
                int isComment = listBean.getIsComment();
                if (isComment == 0) {
                    mTvOrderStatus.setText("评价");
                    mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._fe753d));
                    mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_fe_k);
                } else {
                    mTvOrderStatus.setText("申请售后");
                    mTvOrderStatus.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                    mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                }
                break;

            case 5:
                mTvOrderStatus.setEnabled(false);
                mTvOrderStatus.setText("已取消");
                mTvOrderStatus.setTextColor(context.getResources().getColor(R.color._b7b7b7));
                mTvOrderStatus.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                break;

        }

    }


    /**
     * Every handled status shows the order number and creation time, and later statuses add more
     * time rows. Status 2 shows the id, creation and payment rows and hides the fourth. Statuses 3
     * and 4 show all four rows, including the shipping time. Visibility is written in every case,
     * so rows hidden for one bean come back for the next.
     */
    public static void setOrderStatue(DataListBean listBean, TextView mTvOrderId, TextView mTvOrderCreateTime, TextView mTvOrderPayTime, TextView mTvOrderTakeTime) {

        switch (listBean.getStatus()) {
            case 1:
                mTvOrderId.setVisibility(View.VISIBLE);
                mTvOrderCreateTime.setVisibility(View.VISIBLE);
                mTvOrderPayTime.setVisibility(View.GONE);
                mTvOrderTakeTime.setVisibility(View.GONE);
                // Each row is a fixed Chinese label followed by its value. Times are passed to
                // DateTimeUtils.formatDate with the pattern yyyy-MM-dd HH:mm.
                mTvOrderId.setText(new StringBuffer("订单编号：").append(listBean.getOrderNo()));
                mTvOrderCreateTime.setText(new StringBuffer("创建时间：").append(DateTimeUtils.formatDate(listBean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                break;
            case 2:
                mTvOrderId.setVisibility(View.VISIBLE);
                mTvOrderCreateTime.setVisibility(View.VISIBLE);
                mTvOrderPayTime.setVisibility(View.VISIBLE);
                mTvOrderTakeTime.setVisibility(View.GONE);
                mTvOrderId.setText(new StringBuffer("订单编号：").append(listBean.getOrderNo()));
                mTvOrderCreateTime.setText(new StringBuffer("创建时间：").append(DateTimeUtils.formatDate(listBean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderPayTime.setText(new StringBuffer("付款时间：").append(DateTimeUtils.formatDate(listBean.getPayTime(), "yyyy-MM-dd HH:mm")));
                break;
            case 3:
                mTvOrderId.setVisibility(View.VISIBLE);
                mTvOrderCreateTime.setVisibility(View.VISIBLE);
                mTvOrderPayTime.setVisibility(View.VISIBLE);
                mTvOrderTakeTime.setVisibility(View.VISIBLE);
                mTvOrderId.setText(new StringBuffer("订单编号：").append(listBean.getOrderNo()));
                mTvOrderCreateTime.setText(new StringBuffer("创建时间：").append(DateTimeUtils.formatDate(listBean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderPayTime.setText(new StringBuffer("付款时间：").append(DateTimeUtils.formatDate(listBean.getPayTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderTakeTime.setText(new StringBuffer("发货时间：").append(DateTimeUtils.formatDate(listBean.getShipmentsTime(), "yyyy-MM-dd HH:mm")));
                break;
            case 4:
                mTvOrderId.setVisibility(View.VISIBLE);
                mTvOrderCreateTime.setVisibility(View.VISIBLE);
                mTvOrderPayTime.setVisibility(View.VISIBLE);
                mTvOrderTakeTime.setVisibility(View.VISIBLE);
                mTvOrderId.setText(new StringBuffer("订单编号：").append(listBean.getOrderNo()));
                mTvOrderCreateTime.setText(new StringBuffer("创建时间：").append(DateTimeUtils.formatDate(listBean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderPayTime.setText(new StringBuffer("付款时间：").append(DateTimeUtils.formatDate(listBean.getPayTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderTakeTime.setText(new StringBuffer("发货时间：").append(DateTimeUtils.formatDate(listBean.getShipmentsTime(), "yyyy-MM-dd HH:mm")));
                break;

            // Statuses 5 and 7 hide the fourth row and reuse the payment-time view for 成交时间 (deal
            // time), read from getFinishedTime rather than getPayTime. Code reading this view must
            // not assume it holds the payment time.
            case 5:
                mTvOrderId.setVisibility(View.VISIBLE);
                mTvOrderCreateTime.setVisibility(View.VISIBLE);
                mTvOrderPayTime.setVisibility(View.VISIBLE);
                mTvOrderTakeTime.setVisibility(View.GONE);
                mTvOrderId.setText(new StringBuffer("订单编号：").append(listBean.getOrderNo()));
                mTvOrderCreateTime.setText(new StringBuffer("创建时间：").append(DateTimeUtils.formatDate(listBean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderPayTime.setText(new StringBuffer("成交时间：").append(DateTimeUtils.formatDate(listBean.getFinishedTime(), "yyyy-MM-dd HH:mm")));
                break;
            case 7:
                mTvOrderId.setVisibility(View.VISIBLE);
                mTvOrderCreateTime.setVisibility(View.VISIBLE);
                mTvOrderPayTime.setVisibility(View.VISIBLE);
                mTvOrderTakeTime.setVisibility(View.GONE);
                mTvOrderId.setText(new StringBuffer("订单编号：").append(listBean.getOrderNo()));
                mTvOrderCreateTime.setText(new StringBuffer("创建时间：").append(DateTimeUtils.formatDate(listBean.getOrderTime(), "yyyy-MM-dd HH:mm")));
                mTvOrderPayTime.setText(new StringBuffer("成交时间：").append(DateTimeUtils.formatDate(listBean.getFinishedTime(), "yyyy-MM-dd HH:mm")));
                break;
        }
    }


    /**
     * Styles the three action buttons of an order. Every case sets text, colour and background for
     * each button it shows. Cases 7 and 5 disable mBtnRefund and cases 1 to 4 enable it. Cases 7, 5
     * and 4 can hide mBtnComment, cases 1 to 4 show it otherwise, and only case 2 can disable it.
     */
    public static void setBtnStatue(Context context, DataListBean listBean, TextView mBtnRefund, TextView mBtnCall, TextView mBtnComment) {
        // Like the other switches, this has no default, so an unhandled status leaves all three
        // buttons unchanged. mBtnCall gets the same 联系客服 (contact support) text and normal styling
        // in every handled case, and its enabled state and visibility are never written here.
        switch (listBean.getStatus()) {
            case 1:
                mBtnRefund.setEnabled(true);
                // Made visible again because an earlier call for another status may have hidden
                // this button.
                mBtnComment.setVisibility(View.VISIBLE);
                mBtnComment.setEnabled(true);
                mBtnRefund.setText("取消订单");
                mBtnRefund.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnRefund.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnCall.setText("联系客服");
                mBtnCall.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnCall.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnComment.setText("前去支付");
                mBtnComment.setTextColor(context.getResources().getColor(R.color._fe753d));
                mBtnComment.setBackgroundResource(R.drawable.bg_btn_fe_k);
                break;
            case 7:
                mBtnRefund.setEnabled(false);
                mBtnRefund.setText("已退款");
                mBtnRefund.setTextColor(context.getResources().getColor(R.color._b7b7b7));
                mBtnRefund.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnCall.setText("联系客服");
                mBtnCall.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnCall.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                // Once hidden, the third button's text, colour and enabled state are not written,
                // so they keep their earlier values.
                mBtnComment.setVisibility(View.GONE);
                break;
            case 2:
                mBtnRefund.setEnabled(true);
                mBtnComment.setVisibility(View.VISIBLE);
                //是否售后（0否；1是）
                if (listBean.getIsAfterSale() == 0) {
                    // Any non-zero isAfterSale, not only 1, selects 退款中 (refund in progress);
                    // statuses 2 and 3 keep the first button enabled either way.
                    mBtnRefund.setText("退款");
                } else {
                    mBtnRefund.setText("退款中");
                }
                mBtnRefund.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnRefund.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnCall.setText("联系客服");
                mBtnCall.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnCall.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                // Same isRemind rule as setTextStatue. Here the isRemind enabled state is written
                // only on the third button.
                int isRemind = listBean.getIsRemind();
                if (isRemind == 0) {
                    mBtnComment.setEnabled(true);
                    mBtnComment.setText("提醒发货");
                    mBtnComment.setTextColor(context.getResources().getColor(R.color._fe753d));
                    mBtnComment.setBackgroundResource(R.drawable.bg_btn_fe_k);
                } else {
                    mBtnComment.setEnabled(false);
                    mBtnComment.setText("提醒成功");
                    mBtnComment.setTextColor(context.getResources().getColor(R.color._b7b7b7));
                    mBtnComment.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                }
                break;
            case 3:
                mBtnRefund.setEnabled(true);
                mBtnComment.setVisibility(View.VISIBLE);
                // Status 3 makes the third button an enabled orange 确认收货 (confirm receipt) action.
                mBtnComment.setEnabled(true);
                //是否售后（0否；1是）
                if (listBean.getIsAfterSale() == 0) {
                    mBtnRefund.setText("退款");
                } else {
                    mBtnRefund.setText("退款中");
                }
                mBtnRefund.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnRefund.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnCall.setText("联系客服");
                mBtnCall.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnCall.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnComment.setText("确认收货");
                mBtnComment.setTextColor(context.getResources().getColor(R.color._fe753d));
                mBtnComment.setBackgroundResource(R.drawable.bg_btn_fe_k);
                break;
            case 4:
                mBtnRefund.setEnabled(true);
                mBtnComment.setEnabled(true);
                // Status 4 labels the first button 申请售后 (apply for after-sales) instead of a
                // refund.
                mBtnRefund.setText("申请售后");
                mBtnRefund.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnRefund.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnCall.setText("联系客服");
                mBtnCall.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnCall.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                // When isComment is non-zero the third button is hidden and its text is not
                // rewritten. The colour and background below are still applied on both branches.
                int isComment = listBean.getIsComment();
                if (isComment == 0) {
                    mBtnComment.setVisibility(View.VISIBLE);
                    mBtnComment.setText("评价");
                } else {
                    mBtnComment.setVisibility(View.GONE);
                }
                mBtnComment.setTextColor(context.getResources().getColor(R.color._fe753d));
                mBtnComment.setBackgroundResource(R.drawable.bg_btn_fe_k);
                break;

            case 5:
                // Status 5 (已取消, cancelled) mirrors status 7: the first button becomes a disabled
                // grey label and the third is hidden.
                mBtnRefund.setEnabled(false);
                mBtnRefund.setText("已取消");
                mBtnRefund.setTextColor(context.getResources().getColor(R.color._b7b7b7));
                mBtnRefund.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnCall.setText("联系客服");
                mBtnCall.setTextColor(context.getResources().getColor(R.color.common_text_color_normal));
                mBtnCall.setBackgroundResource(R.drawable.bg_btn_b7_k_2);
                mBtnComment.setVisibility(View.GONE);
                break;

        }

    }


}
