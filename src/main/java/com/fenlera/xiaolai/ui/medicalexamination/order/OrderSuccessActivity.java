/*
 * Shows the voucher screen for one medical exam order, either right after payment or when opened
 * later. The order id and a payment-success flag come from the intent built by newIntent and are
 * saved and restored through the companion save-state class. The flag decides which layout blocks
 * show, which title appears and where back navigation leads. On creation the order detail is
 * fetched and the product name, shop address and voucher code are filled in. The fetch is
 * cancelled when the activity is destroyed.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderDetail;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BaseBarActivity;
import com.fenlera.xiaolai.ui.medicalexamination.order.model.OrderModelImpl;
import com.fenlera.xiaolai.util.ActivityUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

/**
 * 体检卷码
 */
public class OrderSuccessActivity extends BaseBarActivity {

    /**
     * These extra keys are written by newIntent and read back in onCreate, so both places must use
     * the same constants.
     */
    private static final String ORDER_ID_EXTRA = "mOrderId";
    private static final String IS_SUCCESS_EXTRA = "IS_SUCCESS_EXTRA";
    /**
     * When true, onCreate restores the saved fields from the bundle before anything else runs.
     */
    private static boolean __prototype_z_enable_save_state = true;

    /**
     * 启动入口
     */
    public static Intent newIntent(int orderId, boolean isOrderSuccess) {
        Intent intent = new Intent();
        // Targets this activity explicitly by the app's package name and this class name.
        intent.setClassName(MyApplication.getContext().getPackageName(), OrderSuccessActivity.class.getName());
        intent.putExtra(ORDER_ID_EXTRA, orderId);
        intent.putExtra(IS_SUCCESS_EXTRA, isOrderSuccess);
        return intent;
    }

    @AutoRestore
    int mOrderId;//订单ID

    @AutoRestore
    boolean mIsOrderSuccess = false;//是否是支付成功标志

    @BindView(R.id.ll_order_success)
    LinearLayout mLlOrderSuccess;
    @BindView(R.id.tv_order_code)
    TextView mTvOrderCode;
    @BindView(R.id.tv_bundle_name)
    TextView mTvBundleName;
    @BindView(R.id.tv_shop_address)
    TextView mTvShopAddress;
    @BindView(R.id.ll_order_detail)
    LinearLayout mLlOrderDetail;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;

    private OrderModelImpl mOrderModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restoring before super.onCreate sets the fields early. The intent extras read right
        // after then replace them, so the launch intent's values are the ones used.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            OrderSuccessActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);

        mOrderId = getIntent().getIntExtra(ORDER_ID_EXTRA, 0);
        mIsOrderSuccess = getIntent().getBooleanExtra(IS_SUCCESS_EXTRA, false);
        //初始化订单列表model
        mOrderModel = new OrderModelImpl(this);
        // initView reads mIsOrderSuccess, which is set just above.
        initView();
        initData();
    }

    @OnClick({R.id.btn_goto_home,
            R.id.btn_goto_order_detail,
            R.id.ll_order_detail,
            R.id.ll_base_left_titlebar_container})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_goto_home:
                //回首页
                onBackPressed();
                break;
            case R.id.btn_goto_order_detail:
            case R.id.ll_order_detail:
                //跳转到订单详情页
                UINavUtils.navToMEOrderDetail(this, mOrderId);
                // The screen closes after opening the detail page, so going back from the detail
                // does not return here.
                finish();
                break;
            case R.id.ll_base_left_titlebar_container:
                // The title bar's back button follows the same rule as the hardware back button.
                // After payment it goes to the exam home through onBackPressed; otherwise it just
                // closes the screen.
                if (mIsOrderSuccess) {
                    //回首页
                    onBackPressed();
                } else {//关闭界面
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending detail request before the activity is torn down.
        mOrderModel.cancel();
        super.onDestroy();
    }

    /**
     * 物理返回按钮事件
     */
    @Override
    public void onBackPressed() {
        // After a successful payment, back opens the medical exam screen and finishes this one,
        // rather than returning to the previous screen in the stack.
        if (mIsOrderSuccess) {
            UINavUtils.navToMedicalE(this);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void initData() {
        mOrderModel.fetchOrderDetail(mOrderId, new BaseSubscriber<String>(this) {

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Each field is written only when its part of the detail is present, so missing
                // goods, shop or order data leaves that text view untouched. The voucher code is
                // shown as "券号: " followed by the code.
                MedicalOrderDetail orderDetail = JSON.parseObject((String) baseResponse.getData(), MedicalOrderDetail.class);
                if (orderDetail != null) {
                    if (orderDetail.getGoods() != null) {
                        mTvBundleName.setText(orderDetail.getGoods().getProductName());
                    }
                    if (orderDetail.getShop() != null) {
                        mTvShopAddress.setText(orderDetail.getShop().getAddress());
                    }
                    if (orderDetail.getOrder() != null && orderDetail.getOrder().getCoupon() != null) {
                        mTvOrderCode.setText("券号: ".concat(orderDetail.getOrder().getCoupon()));
                    }
                }
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable t) {

            }
        });
    }

    private void initView() {
        setTitle(mIsOrderSuccess ? "支付成功" : "我的券码");
        setColorPrimary(getResources().getColor(R.color.white));
        setColorPrimaryDark(getResources().getColor(R.color.white));
        setLeftTitleImage(R.mipmap.examination_nav_icon_path);
        setTitleTextColor(getResources().getColor(R.color._000000));
        ActivityUtils.StatusBarLightMode(this);

        // After payment, the success banner and the action buttons show and the detail row is
        // hidden. Otherwise the detail row alone shows.
        mLlOrderSuccess.setVisibility(mIsOrderSuccess ? View.VISIBLE : View.GONE);
        mLlOrderDetail.setVisibility(mIsOrderSuccess ? View.GONE : View.VISIBLE);
        mLlOperation.setVisibility(mIsOrderSuccess ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_medical_e_order_success;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the order id and success flag before the base class saves its own state.
        OrderSuccessActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}
