/*
 * Shows one delivery order: the id arrives as an intent extra and is handed to
 * OrderDetailPresenter, whose result comes back through showOrderDetail to fill the goods and
 * extra-fee lists, status texts, action buttons and times. The two action buttons forward to
 * doOperation with their index. Cancel and confirm results trigger a refetch, delete closes the
 * screen, and repeat opens DeliveryDetailActivity. Clicks are ignored until an order has been
 * shown, because they read the stored mOrder.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrderGood;
import com.fenlera.xiaolai.constant.DeliveryOrderStatus;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.delivery.DeliveryDetailActivity;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderDetailExtraAdapter;
import com.fenlera.xiaolai.ui.delivery.order.adapter.OrderDetailGoodAdapter;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.IntentUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends MVPBaseActivity<OrderContract.OrderDetailView, OrderDetailPresenter> implements OrderContract.OrderDetailView {

    private static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

    @BindView(R.id.rv_goods_list)
    RecyclerView mRvGoodsList;
    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_status_1)
    TextView mTvStatus1;
    @BindView(R.id.tv_status_2)
    TextView mTvStatus2;
    @BindView(R.id.tv_status_3)
    TextView mTvStatus3;
    @BindView(R.id.btn_order_1)
    Button mBtnOrder1;
    @BindView(R.id.btn_order_2)
    Button mBtnOrder2;
    @BindView(R.id.iv_shop_avatar)
    ImageView mIvShopAvatar;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.tv_total_amount)
    TextView mTvTotalAmount;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_order_create_time)
    TextView mTvOrderCreateTime;
    @BindView(R.id.tv_order_finish_time)
    TextView mTvOrderFinishTime;
    @BindView(R.id.rv_extra)
    RecyclerView mRvExtra;

    private OrderDetailGoodAdapter mGoodAdapter;
    private OrderDetailExtraAdapter mExtraAdapter;

    /**
     * The order from the last showOrderDetail call; null until the first load, which onViewClick
     * checks.
     */
    private DeliveryOrder mOrder;
    /**
     * The alert currently on screen, kept so a new alert can replace it.
     */
    private AlertDialog mAlertDialog;

    public static Intent newIntent(int orderId) {
        Intent intent = new Intent();
        // Explicit component: this class in the app's own package.
        intent.setClassName(MyApplication.getContext().getPackageName(), OrderDetailActivity.class.getName());
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 0 when the extra is missing.
        int orderId = getIntent().getIntExtra(OrderDetailActivity.EXTRA_ORDER_ID, 0);
        // Set before initView, because initView ends by fetching the detail for this id.
        mPresenter.setOrderId(orderId);
        initView();
    }

    private void initView() {
        setTitle(R.string.delivery_order_detail);

        mGoodAdapter = new OrderDetailGoodAdapter();
        LinearLayoutManager goodLinearLayoutManager = new LinearLayoutManager(this);
        // Both lists measure their height from their items and get the same dp_20 vertical gap
        // between rows.
        goodLinearLayoutManager.setAutoMeasureEnabled(true);
        mRvGoodsList.setLayoutManager(goodLinearLayoutManager);
        mRvGoodsList.setAdapter(mGoodAdapter);
        mRvGoodsList.addItemDecoration(new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_20)));

        mExtraAdapter = new OrderDetailExtraAdapter();
        LinearLayoutManager extraLinearLayoutManager = new LinearLayoutManager(this);
        extraLinearLayoutManager.setAutoMeasureEnabled(true);
        mRvExtra.setLayoutManager(extraLinearLayoutManager);
        mRvExtra.setAdapter(mExtraAdapter);
        mRvExtra.addItemDecoration(new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_20)));

        // Loading starts only after both adapters exist, since the result fills them.
        mPresenter.fetchOrderDetail();
    }

    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    public void showOrderDetail(DeliveryOrder orderDetail) {
        mOrder = orderDetail;

        double boxFee = 0;
        for (DeliveryOrderGood goodBean : orderDetail.getGoodsList()) {
            // Box fee is postage times dish count summed over the goods, e.g. postage 1 on 2
            // dishes plus 0.5 on 1 gives 2.5.
            boxFee = ArithUtils.add(boxFee, ArithUtils.mul(goodBean.getPostage(), goodBean.getDishCount()));
        }

        // Appended to the order's own goods list as one row with id -1 and count 1, the same form
        // the confirm screen uses; no row when the sum is 0.
        if (boxFee > 0) {
            DeliveryOrderGood goodBean = new DeliveryOrderGood();
            goodBean.setDishName(getString(R.string.delivery_order_box_fee));
            goodBean.setDishCount(1);
            goodBean.setDishId(-1);
            goodBean.setDishPrice(boxFee);
            orderDetail.getGoodsList().add(goodBean);
        }

        mGoodAdapter.setNewData(orderDetail.getGoodsList());

        DeliveryOrderStatus orderStatus = DeliveryOrderStatus.fromValue(orderDetail.getStatus());
        // UN_ORDER and UN_DELIVERY offer cancel, DELIVERING offers confirm, and COMPLETED and
        // CANCELLED offer delete and repeat; any other status leaves texts, buttons and icon as
        // they were.
        switch (orderStatus) {
            case UN_ORDER:
            case UN_DELIVERY:
                mTvStatus1.setText(R.string.delivery_order_detail_status_1);
                mTvStatus2.setText(R.string.delivery_order_detail_status_2);
                mTvStatus3.setText(R.string.delivery_order_detail_status_3);

                mBtnOrder1.setVisibility(View.GONE);
                mBtnOrder2.setVisibility(View.VISIBLE);
                mBtnOrder2.setText(R.string.delivery_order_cancel);
                mIvStatus.setImageDrawable(ResUtils.getDrawable(R.drawable.delivery_order_status_1));
                break;
            case DELIVERING:
                mTvStatus1.setText(R.string.delivery_order_detail_status_1);
                mTvStatus2.setText(R.string.delivery_order_detail_status_2);
                mTvStatus3.setText(R.string.delivery_order_detail_status_3);

                mBtnOrder1.setVisibility(View.GONE);
                mBtnOrder2.setVisibility(View.VISIBLE);
                mBtnOrder2.setText(R.string.delivery_order_confirm);
                mIvStatus.setImageDrawable(ResUtils.getDrawable(R.drawable.delivery_order_status_2));
                break;
            case COMPLETED:
            case CANCELLED:
                mTvStatus1.setText(R.string.delivery_order_detail_status_1);
                mTvStatus2.setText(R.string.delivery_order_detail_status_2);
                // Closed orders put the finish time, as HH:mm, into the third status line.
                mTvStatus3.setText(getString(R.string.delivery_order_detail_status_3_formatter,
                        DateTimeUtils.formatDate(orderDetail.getFinishedTime(), "HH:mm")));

                mBtnOrder1.setVisibility(View.VISIBLE);
                mBtnOrder1.setText(R.string.delivery_order_delete);
                mBtnOrder2.setVisibility(View.VISIBLE);
                mBtnOrder2.setText(R.string.delivery_order_repeat);
                mIvStatus.setImageDrawable(ResUtils.getDrawable(R.drawable.delivery_order_status_3));

                break;
            default:
                break;
        }

        mTvShopName.setText(orderDetail.getShopName());
        ImageUtils.loadImage(this, mIvShopAvatar, orderDetail.getShopLogo(), new RequestOptions().circleCrop());

        List<OrderDetailExtraAdapter.Extra> extras = new ArrayList<>();
        // Fee and coupon rows appear only when non-zero; the coupon amount is shown as received,
        // without the sign change the confirm screen applies.
        if (orderDetail.getShipmentFee() != 0) {
            extras.add(new OrderDetailExtraAdapter.Extra(getString(R.string.delivery_order_shipment_fee),
                    orderDetail.getShipmentFee()));
        }
        if (orderDetail.getCouponAmount() != 0) {
            extras.add(new OrderDetailExtraAdapter.Extra(getString(R.string.delivery_order_coupon),
                    orderDetail.getCouponAmount()));
        }

        mExtraAdapter.setNewData(extras);

        // The total is the server's real amount, not recomputed from goods and extras.
        mTvTotalAmount.setText(getString(R.string.delivery_order_money, orderDetail.getRealAmount()));
        mTvOrderId.setText(getString(R.string.delivery_order_no, orderDetail.getOrderNo()));
        mTvOrderCreateTime.setText(getString(R.string.delivery_order_create_time, DateTimeUtils.formatDate(orderDetail.getOrderTime(), "yyyy-MM-dd HH:mm")));
        // A finish time of 0 means none yet, so the row is hidden.
        if (orderDetail.getFinishedTime() == 0) {
            mTvOrderFinishTime.setVisibility(View.GONE);
        } else {
            mTvOrderFinishTime.setVisibility(View.VISIBLE);
            mTvOrderFinishTime.setText(getString(R.string.delivery_order_finish_time, DateTimeUtils.formatDate(orderDetail.getFinishedTime(), "yyyy-MM-dd HH:mm")));
        }
    }

    @Override
    public void cancelSuccess(int orderId) {
        // Reloaded so the new status, texts and buttons show.
        mPresenter.fetchOrderDetail();
    }

    @Override
    public void deleteSuccess(int orderId) {
        // A deleted order has nothing left to show, so the screen closes.
        finish();
    }

    @Override
    public void confirmSuccess(int orderId) {
        mPresenter.fetchOrderDetail();
    }

    @Override
    public void repeatSuccess(int orderId, List<DeliveryOrderGood> goods) {
        startActivity(DeliveryDetailActivity.newIntent(orderId));
    }

    @Override
    public void showAlert(String message, DialogInterface.OnClickListener onConfirmListener) {
        // Only one alert at a time: any visible one is dismissed before the new one is built.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        // Cancel only closes; the confirm button runs the caller's listener, which carries the
        // action.
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.common_alert)
                .setMessage(message)
                .setNegativeButton(R.string.alert_dialog_cancel, (dialog, which) -> mAlertDialog.dismiss())
                .setPositiveButton(R.string.alert_dialog_enter, onConfirmListener)
                .create();
        mAlertDialog.show();
    }

    @OnClick({R.id.ll_shop, R.id.btn_call_shop, R.id.btn_order_1, R.id.btn_order_2})
    public void onViewClick(View view) {
        // Nothing to act on before the first detail arrives.
        if (mOrder == null) return;

        switch (view.getId()) {
            case R.id.ll_shop:
                startActivity(DeliveryDetailActivity.newIntent(mOrder.getShopId()));
                break;
            case R.id.btn_call_shop:
                // Dials the shop's contact phone through an intent from IntentUtils.
                startActivity(IntentUtils.getDialIntent(mOrder.getContactPhone()));
                break;
            case R.id.btn_order_1:
                // 0 and 1 name the first and second action button for doOperation; showOrderDetail
                // labels them from the order status.
                mPresenter.doOperation(mOrder, 0);
                break;
            case R.id.btn_order_2:
                mPresenter.doOperation(mOrder, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        // Layout the base activity inflates; the @BindView and @OnClick ids above come from it.
        return R.layout.activity_delivery_order_detail;
    }
}
