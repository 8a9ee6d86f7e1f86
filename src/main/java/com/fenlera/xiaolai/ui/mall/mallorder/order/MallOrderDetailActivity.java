/*
 * Shows one mall order. The presenter is built from the order id in the launch intent, loads the
 * order and calls showOrderDetailsData. That method stores the bean and fills the header, payment
 * rows, package and goods lists, amounts and timestamps, then sets up four action buttons for the
 * order's status. Clicking an action button sends only its slot index and the stored bean to the
 * presenter. The alert methods open dialogs that call presenter methods; the success methods patch
 * the stored bean, post it on EventBus, and then refresh or close the screen.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order;

import android.content.Intent;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.PayDetailBean;
import com.fenlera.xiaolai.constant.MallOrderStatus;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.mall.mallorder.order.adapter.MallExpressInfoAdapter;
import com.fenlera.xiaolai.ui.mall.mallorder.order.adapter.MallOrderListGoodAdapter;
import com.fenlera.xiaolai.util.BaseUtils;
import com.fenlera.xiaolai.util.ClipboardUtils;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ContactServiceTool;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.MallOrderViewUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.ListDialog;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class MallOrderDetailActivity extends BaseStateActivity<MallOrderDetailContract.Presenter
        > implements MallOrderDetailContract.View {

    /**
     * Reasons offered in the cancel dialog; the string the user confirms is passed unchanged as
     * the reason to the presenter's cancelOrder.
     */
    private static final String[] CANCEL_REASONS = new String[]{
            "我不想买了",
            "信息填写错误,重新拍",
            "卖家缺货",
            "其他原因"
    };

    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_order_good_amount)
    TextView mTvOrderGoodAmount;
    @BindView(R.id.tv_order_express_amount)
    TextView mTvOrderExpressAmount;
    @BindView(R.id.tv_order_total_amount)
    TextView mTvOrderTotalAmount;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_gmtCreate)
    TextView mTvGmtCreate;
    @BindView(R.id.tv_payTime)
    TextView mTvPayTime;
    @BindView(R.id.tv_shipmentsTime)
    TextView mTvShipmentsTime;
    @BindView(R.id.tv_complete_time)
    TextView mTvCompleteTime;
    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;
    @BindView(R.id.tv_order_operation_1)
    TextView mTvOrderOperation1;
    @BindView(R.id.tv_order_operation_2)
    TextView mTvOrderOperation2;
    @BindView(R.id.tv_order_operation_3)
    TextView mTvOrderOperation3;
    @BindView(R.id.tv_order_operation_4)
    TextView mTvOrderOperation4;
    @BindView(R.id.rv_express)
    RecyclerView mRvExpress;
    @BindView(R.id.tv_buyers_message)
    TextView mTvBuyersMessage;
    @BindView(R.id.ic_leave_message)
    ConstraintLayout mClLeaveMessage;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;
    @BindView(R.id.tv_personal_phone)
    TextView mTvPersonalPhone;
    @BindView(R.id.tv_address_details)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_point_amount)
    TextView tvPointAmount;
    @BindView(R.id.tv_third_title)
    TextView tvThirdTitle;
    @BindView(R.id.tv_third_party_amount)
    TextView tvThirdPartyAmount;
    @BindView(R.id.ll_third_party_amount)
    LinearLayout llThirdPartyAmount;
    @BindView(R.id.ll_pay_detail)
    LinearLayout llPayDetail;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_static)
    TextView tvOrderStatic;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.iv_order_top_bg)
    ImageView ivOrderTopBg;


    private MallExpressInfoAdapter mMallExpressInfoAdapter;

    /**
     * Last order received from the presenter, and the one piece of state shared by the button
     * setup, the click handlers and the success callbacks. It stays null until
     * showOrderDetailsData first runs, and the handlers read it without a check.
     */
    private DataListBean mDataListBean;

    /**
     * Built on the first cancel request and then reused for the life of the activity.
     */
    private ListDialog mCancelDialog;

    /**
     * Sets the target with setClassName and the application's package, so callers need no Context.
     * The id stored under EXTRA_ORDER_ID is what createPresenter reads back.
     */
    public static Intent newIntent(String orderId) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.setClassName(BaseUtils.getContext().getPackageName(), MallOrderDetailActivity.class.getName());
        return intent;
    }

    @Override
    public MallOrderDetailPresenter createPresenter() {
        return new MallOrderDetailPresenter(getIntent().getStringExtra(EXTRA_ORDER_ID));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mall_order;
    }

    @Override
    protected void initView() {
        setTitle(R.string.order_details);
        mMallExpressInfoAdapter = new MallExpressInfoAdapter();
        // Auto-measure plus disabled nested scrolling make the list measure to its full content
        // height instead of scrolling on its own.
        mRvExpress.setLayoutManager(new LinearLayoutManager(MallOrderDetailActivity.this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvExpress.setNestedScrollingEnabled(false);
        mRvExpress.setAdapter(mMallExpressInfoAdapter);
        DividerDecoration dividerDecoration = new DividerDecoration(this,
                LinearLayout.VERTICAL, R.color.common_divider_color);
        // The divider thickness is half a dp, converted to whole pixels by the int cast.
        dividerDecoration.setHeight((int) ResUtils.getDimens(R.dimen.dp_0_5));
        mRvExpress.addItemDecoration(dividerDecoration);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches the order each time the stopped screen comes back to the foreground, so
        // changes made on screens opened from here show up.
        mPresenter.getOrderDetail(true);
    }

    @Override
    public void showOrderDetailsData(final DataListBean dataListBean) {
        // Must be stored before setupOperation runs at the end of this method, because the remind,
        // extend and comment flags are read from this field, not from the parameter.
        mDataListBean = dataListBean;
        for (PayDetailBean payDetailBean : dataListBean.getPayDetail()) {
            String FormatAmount = TextNumUtils.setTextPrice(payDetailBean.getAmount());
            String typeName = payDetailBean.getTypeName();
            // Only the "laipay" and "alipay" codes are shown; any other pay type is skipped. The
            // third-party row is made visible only by an "alipay" entry, and only that amount gets
            // the "￥ " prefix.
            switch (payDetailBean.getTypeCode()) {
                case "laipay":
                    tvIntegral.setText(typeName);
                    tvPointAmount.setText(FormatAmount);
                    break;
                case "alipay":
                    tvThirdTitle.setText(typeName);
                    llThirdPartyAmount.setVisibility(View.VISIBLE);
                    tvThirdPartyAmount.setText("￥ ".concat(FormatAmount));
                    break;
            }
        }
        setOrderStatus(dataListBean);

        // An empty or absent package list hides the express list instead of showing it empty.
        if (CollectionUtils.isEmpty(dataListBean.getGoodsPackageList())) {
            mRvExpress.setVisibility(View.GONE);
        } else {
            mRvExpress.setVisibility(View.VISIBLE);
            mMallExpressInfoAdapter.setNewData(dataListBean.getGoodsPackageList());
        }

        mTvPersonal.setText(dataListBean.getConsignee());
        mTvPersonalPhone.setText(dataListBean.getMobile());
        mTvAddressDetails.setText(dataListBean.getAddress());
        mTvStoreName.setText(dataListBean.getShopName());
        mTvStoreName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.mall_icon_shop, 0, R.mipmap.mall_icon_right_d, 0);

        // A new layout manager and goods adapter are created on every call, so each refresh
        // rebuilds the goods list from scratch.
        mRvGoodsList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        final MallOrderListGoodAdapter goodAdapter = new MallOrderListGoodAdapter(true);
        goodAdapter.setNewData(dataListBean.getOrderGoods());
        mRvGoodsList.setAdapter(goodAdapter);
        mRvGoodsList.setNestedScrollingEnabled(false);

        goodAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_refund:
                        OrderGoodsBean bean = goodAdapter.getItem(position);

                        if (bean == null) {
                            return;
                        }
                        // Goods status 1, 2 or 6 opens the refund application with the order
                        // number, time and status. Status 3, 4 or 5 opens the existing refund's
                        // details. Any other status does nothing on click.
                        switch (bean.getStatus()) {
                            case 1:
                            case 2:
                            case 6:
                                UINavUtils.navToApplyRefund(MallOrderDetailActivity.this, mDataListBean.getOrderNo(),
                                        mDataListBean.getOrderTime(), bean, mDataListBean.getStatus());
                                break;
                            case 3:
                            case 4:
                            case 5:
                                UINavUtils.gotoRefundDetailsActivity(getContext(), bean);
                                break;
                        }
                        break;
                }
            }
        });

        // Each amount string passes through formatAmount, so a value that cannot be parsed shows
        // as empty text instead of raising an error.
        mTvOrderGoodAmount.setText(formatAmount(dataListBean.getGoodsAmount()));
        mTvOrderExpressAmount.setText(formatAmount(dataListBean.getShipmentFee()));
        mTvOrderTotalAmount.setText(formatAmount(dataListBean.getRealAmount()));

        // The message block is only ever made visible here; an empty message leaves it in whatever
        // state the layout or an earlier call left it.
        if (!TextUtils.isEmpty(dataListBean.getBuyerMessage())) {
            mClLeaveMessage.setVisibility(View.VISIBLE);
            mTvBuyersMessage.setText(dataListBean.getBuyerMessage());
        }

        mTvOrderNumber.setText(TextUtils.concat("订单编号: ", dataListBean.getOrderNo()));
        // Each timestamp row hides itself when the time is 0 or cannot be formatted. A new order
        // without a pay, shipment or finish time therefore shows only the rows that apply.
        setTextViewText(mTvGmtCreate, "创建时间: ", dataListBean.getOrderTime());
        setTextViewText(mTvPayTime, "付款时间: ", dataListBean.getPayTime());
        setTextViewText(mTvShipmentsTime, "发货时间: ", dataListBean.getShipmentsTime());
        setTextViewText(mTvCompleteTime, "成交时间: ", dataListBean.getFinishedTime());
        setupOperation(dataListBean.getStatus());

    }

    @Override
    public void showUnPayCountdown(CharSequence countdown, DataListBean dataListBean) {
        // Ignored unless the stored status maps to UN_PAY, so a countdown tick that arrives after
        // the order changed state cannot overwrite the header.
        if (MallOrderStatus.UN_PAY != MallOrderStatus.fromValue(dataListBean.getStatus())) return;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.CHINA);
            // Reads the countdown as hours and minutes and rewrites it with the 时 and 分 unit
            // characters. For example "05:30" becomes "05时30分" followed by the auto-cancel
            // sentence. If parsing fails, the trace is printed and the previous header text stays.
            Date date1 = sdf1.parse(countdown.toString());
            SimpleDateFormat sdf2 = new SimpleDateFormat("HH时mm分", Locale.CHINA);
            String format = sdf2.format(date1);
            tvOrderTime.setText(TextUtils.concat(format, "内未付款订单会自动取消"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDeliveringCountdown(CharSequence countdown) {

        // highlight the remaining time between the "还剩" prefix and the "自动确认" suffix
        int stringStartIndex = "还剩".length();
        // Example: for "还剩3天5小时自动确认" the length is 11, so the start is 2 and the end is 11 − 4 =
        // 7. The span covers "3天5小时". The indices come from the two markers' lengths alone and are
        // not checked against the text.
        int stringEndIndex = countdown.length() - "自动确认".length();

        SpannableString spannableString = new SpannableString(countdown);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4D4D")), stringStartIndex, stringEndIndex,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        tvOrderTime.setText(spannableString);
    }

    private void setupOperation(int orderStatus) {
        // All four slots are hidden first because this runs again on every refresh. Slots set for
        // the previous status would otherwise stay on screen, and a status with no case ends with
        // every slot hidden.
        mTvOrderOperation1.setVisibility(View.GONE);
        mTvOrderOperation2.setVisibility(View.GONE);
        mTvOrderOperation3.setVisibility(View.GONE);
        mTvOrderOperation4.setVisibility(View.GONE);
        // onOperationClick passes only the slot index 0–3 with the bean. The slot each label is
        // placed in here is therefore what ties a label to that index.
        switch (MallOrderStatus.fromValue(orderStatus)) {

            /**待付款  取消订单 联系客服 付款 **/
            case UN_PAY:
                MallOrderViewUtils.setupOperation(mTvOrderOperation1, "取消订单", false);
                MallOrderViewUtils.setupOperation(mTvOrderOperation2, "联系客服", false);
                MallOrderViewUtils.setupOperation(mTvOrderOperation3, "付款", true);
                break;

            /**待发货 联系客服, 提醒发货/提醒成功**/
            case UN_DELIVERY:
                MallOrderViewUtils.setupOperation(mTvOrderOperation1, "联系客服", false);
                // isRemind equal to 0 means not yet reminded: the label reads "提醒发货" and the check
                // argument is true. Any other value shows "提醒成功" with false.
                String remindText = mDataListBean.getIsRemind() == 0 ? "提醒发货" : "提醒成功";
                MallOrderViewUtils.setupCheck(mTvOrderOperation2, remindText, mDataListBean.getIsRemind() == 0);
                break;

            /**配送中 联系客服 查看物流 延长收货 确认收货 **/
            case DELIVERING:
                MallOrderViewUtils.setupOperation(mTvOrderOperation1, "联系客服", false);
                MallOrderViewUtils.setupOperation(mTvOrderOperation2, "查看物流", false);
                // The check argument is true only while isExtend is 0; showDelaySuccess sets it to
                // 1.
                MallOrderViewUtils.setupCheck(mTvOrderOperation3, "延长收货", (mDataListBean.getIsExtend() == 0));
                MallOrderViewUtils.setupOperation(mTvOrderOperation4, "确认收货", true);
                break;

            /**已完成 联系客服 删除订单 查看物流 评价/已评价 **/
            case COMPLETED:
                MallOrderViewUtils.setupOperation(mTvOrderOperation1, "联系客服", false);
                MallOrderViewUtils.setupOperation(mTvOrderOperation2, "删除订单", false);
                MallOrderViewUtils.setupOperation(mTvOrderOperation3, "查看物流", false);
                // isComment equal to 0 offers "评价"; any other value shows "已评价" through the
                // four-argument overload.
                if (mDataListBean.getIsComment() == 0) {
                    MallOrderViewUtils.setupOperation(mTvOrderOperation4, "评价", true);
                } else {
                    MallOrderViewUtils.setupOperation(mTvOrderOperation4, "已评价", false, false);
                }
                break;

            /**已取消 退款中 已退款 联系客服 删除订单 **/
            case CANCELED:
            case REFUNDING:
            case REFUNDED:
                MallOrderViewUtils.setupOperation(mTvOrderOperation1, "联系客服", false);
                MallOrderViewUtils.setupOperation(mTvOrderOperation2, "删除订单", false);
                break;
        }
    }

    private void setOrderStatus(DataListBean dataListBean) {
        // This switches on the enum ordinal, not the server value, so reordering MallOrderStatus
        // constants changes which branch runs. Ordinals with no case leave the header text and image untouched.
        int status = MallOrderStatus.fromValue(dataListBean.getStatus()).ordinal();
        // Both views are reset to visible on every call because several branches hide them, so a
        // refresh into another status would otherwise keep them hidden.
        tvOrderStatus.setVisibility(View.VISIBLE);
        llPayDetail.setVisibility(View.VISIBLE);
        switch (status) {
            case 0://未支付
                tvOrderStatic.setText("等待买家付款");
                tvOrderStatus.setVisibility(View.INVISIBLE);
                ivOrderTopBg.setImageResource(R.mipmap.mine_bg_payment);
                // Fixed text for a new unpaid order; showUnPayCountdown overwrites this view with
                // the live remaining time.
                tvOrderTime.setText("12小时内未付款订单将会被取消");
                llPayDetail.setVisibility(View.GONE);
                break;
            case 1://待发货
                tvOrderStatic.setText("买家已付款");
                // This branch alone changes the text size and bold flag of the two header lines;
                // other branches set only their text.
                tvOrderStatic.setTextSize(12);
                tvOrderStatic.getPaint().setFakeBoldText(false);

                tvOrderTime.setText("等待商家发货");
                tvOrderTime.setTextSize(19);
                tvOrderTime.getPaint().setFakeBoldText(true);
                ivOrderTopBg.setImageResource(R.mipmap.mine_bg_delivery);
                break;
            case 2://已发货
                // No tvOrderTime text is set here; showDeliveringCountdown is the method that
                // writes that view with the highlighted remaining time.
                tvOrderStatic.setText("商家已发货");
                ivOrderTopBg.setImageResource(R.mipmap.mine_bg_transport);
                break;
            case 3://已完成
                tvOrderStatic.setText("交易成功");
                tvOrderStatus.setVisibility(View.INVISIBLE);
                ivOrderTopBg.setImageResource(R.mipmap.mine_bg_complete);

                break;
            case 4://取消
                tvOrderStatus.setVisibility(View.INVISIBLE);
                tvOrderStatic.setText("交易关闭");
                ivOrderTopBg.setImageResource(R.mipmap.mine_bg_close);
                // Cancelled and closed orders show the close explanation from the order. Only the
                // cancelled branch also hides the payment details.
                tvOrderTime.setText(dataListBean.getCloseExplain());
                llPayDetail.setVisibility(View.GONE);
                break;
            case 6://订单关闭
                tvOrderStatus.setVisibility(View.INVISIBLE);
                tvOrderStatic.setText("交易关闭");
                ivOrderTopBg.setImageResource(R.mipmap.mine_bg_refund);
                tvOrderTime.setText(dataListBean.getCloseExplain());
                break;
        }
    }


    @Override
    public void contactService(String contact, String qq) {
        ContactServiceTool
                .get(this, getSupportFragmentManager())
                .setContact(contact)
                .setQQ(qq)
                .run();
    }

    @Override
    public void alertConfirmReceive(final String orderId) {
        // Confirming calls confirmReceiveGoods with the given id; dismissing does nothing.
        showDialog("是否确认收货？", new OnDialogClickListener() {
            @Override
            public void onPositiveClicked() {
                mPresenter.confirmReceiveGoods(orderId);
            }
        });
    }

    @Override
    public void alertCancelOrder(final String orderId) {
        // Because the dialog and its listener are built only once, the listener keeps the orderId
        // passed on that first call.
        if (mCancelDialog == null) {
            mCancelDialog = new ListDialog(getContext())
                    .bindData(CANCEL_REASONS)
                    .setShowCheckButton(true)
                    .setShouldConfirm(true)
                    .setDefaultSelected(null)
                    .setTitle("确认取消订单")
                    .setOnItemConfirmedListener(new ListDialog.OnItemConfirmedListener() {
                        @Override
                        public void onConfirmed(int position, String data) {
                            mPresenter.cancelOrder(orderId, data);
                        }
                    });
        }
        mCancelDialog.show();
    }

    @Override
    public void alertDeleteOrder(final String orderId) {
        showDialog("是否删除订单？", new OnDialogClickListener() {
            @Override
            public void onPositiveClicked() {
                mPresenter.deleteOrder(orderId);
            }
        });
    }

    @Override
    public void gotoOrderPayResult(int resultCode, String orderId) {
        // Refetches the order before opening the result screen with the given resultCode.
        mPresenter.getOrderDetail(true);
        UINavUtils.gotoOrderResultActivity(getContext(), resultCode, "-2");
    }

    @Override
    public void showDeleteSuccess(String orderId) {
        ToastUtils.showMessageShort("删除订单成功");
        // Tells listeners with a MallOrderListFragment.RefreshEvent, then closes this screen
        // because the order has been deleted.
        EventBus.getDefault().post(new MallOrderListFragment.RefreshEvent());
        finish();
    }

    @Override
    public void showCancelSuccess(String orderId) {
        ToastUtils.showMessageShort("取消订单成功");
        // Besides the refetch, the stored bean is set to CANCELED's value at once and posted, so
        // EventBus subscribers get the new status without waiting for reload.
        mPresenter.getOrderDetail(true);
        mDataListBean.setStatus(MallOrderStatus.CANCELED.getValue());
        notifyListTheItemChanged();
    }

    @Override
    public void showDelaySuccess(String orderId) {
        ToastUtils.showMessageShort("延长收货成功");
        // Setting isExtend to 1 keeps the bean matching the button, so a later setupOperation
        // gives "延长收货" a false check argument. The button itself is updated directly now.
        mDataListBean.setIsExtend(1);
        MallOrderViewUtils.setupOperation(mTvOrderOperation3, "延长收货", false, false);
        notifyListTheItemChanged();
    }

    @Override
    public void showRemindDeliverySuccess(String orderId) {
        ToastUtils.showMessageShort("提醒发货成功");
        // Marks the order as reminded so a later setupOperation builds the reminded state. The
        // button text is changed directly here.
        mDataListBean.setIsRemind(1);
        MallOrderViewUtils.setupOperation(mTvOrderOperation2, "已提醒", false, false);
        notifyListTheItemChanged();
    }

    private void notifyListTheItemChanged() {
        // Posts the bean object itself on the default EventBus, so subscribers receive this
        // activity's instance with the fields just changed.
        EventBus.getDefault().post(mDataListBean);
    }

    @Override
    public void showConfirmGoodsSuccess(String orderId, boolean success) {
        // On success, the stored status becomes COMPLETED and is posted before the result screen
        // opens with code 2; failure opens it with code 3. The screen finishes in both cases.
        if (success) {
            mDataListBean.setStatus(MallOrderStatus.COMPLETED.getValue());
            notifyListTheItemChanged();
            UINavUtils.gotoOrderResultActivity(getContext(), 2, orderId);
        } else {
            UINavUtils.gotoOrderResultActivity(getContext(), 3, orderId);
        }
        finish();
    }

    @OnClick({R.id.tv_order_operation_1, R.id.tv_order_operation_2, R.id.tv_order_operation_3, R.id.tv_order_operation_4})
    public void onOperationClick(View view) {
        int operation;
        // The four bound ids each map to their slot, 0 to 3. The -1 default is reached only by a
        // view outside that set.
        switch (view.getId()) {
            case R.id.tv_order_operation_1:
                operation = 0;
                break;
            case R.id.tv_order_operation_2:
                operation = 1;
                break;
            case R.id.tv_order_operation_3:
                operation = 2;
                break;
            case R.id.tv_order_operation_4:
                operation = 3;
                break;
            default:
                operation = -1;
        }
        mPresenter.handleOperationClicked(mDataListBean, operation);
    }

    @OnClick({R.id.tv_store_name, R.id.tv_copy})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy:
                // Copies the stored order number; like the shop link below, this relies on
                // showOrderDetailsData having set mDataListBean.
                ClipboardUtils.copyToClipboard(mDataListBean.getOrderNo());
                break;
            case R.id.tv_store_name:
                UINavUtils.gotoBusinessShopActivity(getContext(), mDataListBean.getShopId());
                break;
        }
    }

    /**
     * Parses the amount as a double before price formatting. For example "12.5" is passed on as
     * 12.5, while "abc" throws NumberFormatException and returns an empty string.
     */
    private static String formatAmount(String string) {
        try {
            double price = Double.parseDouble(string);
            return TextNumUtils.setTextPrice(price);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * Sets visibility on every path, so a refreshed order always shows or hides each row to match
     * its current time. The row is visible only when time is non-zero and formatting returns a
     * non-empty string without throwing.
     */
    private static void setTextViewText(TextView textView, String label, long time) {
        if (time == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        String dateStr;
        try {
            dateStr = DateTimeUtils.formatDate(time, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            textView.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(dateStr)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(TextUtils.concat(label, dateStr));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
