/*
 * Collects contact details, a date and a quantity for a travel, training or medical-check order,
 * then hands a filled TrainOrderBean to the presenter for payment. The order type and product id
 * come from the intent, or from saved state after recreation. onCreate then asks the presenter for
 * the product, whose name and price arrive through showProductDetails. The date defaults to the
 * start of the next day and can be replaced by a calendar screen's result. Pay results come back
 * in showPayOrder, which closes the screen on results 1, 4 and 5.
 */
package com.fenlera.xiaolai.ui.travel;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.PayOrderResultBean;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalOrderEvent;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.constant.MedicalOrderStatus;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.training.CalendarSelectActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.OrderCountEditText;
import com.fenlera.xiaolai.widget.dialog.SettingPasswordDialog;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认你订单
 */
public class ConfirmOrderActivity extends MVPBaseActivity<ConfirmOrderContract.View, ConfirmOrderPresenter>
        implements ConfirmOrderContract.View {
    private static final String TAG = ConfirmOrderActivity.class.getSimpleName();

    @BindView(R.id.user_info_title)
    TextView userInfoTitle;
    @BindView(R.id.tv_name_desc)
    TextView tvNameDesc;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone_desc)
    TextView tvPhoneDesc;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_email_desc)
    TextView tvEmailDesc;
    @BindView(R.id.tv_email)
    EditText tvEmail;
    @BindView(R.id.tv_remark_desc)
    TextView tvRemarkDesc;
    @BindView(R.id.tv_remark)
    EditText tvRemark;
    @BindView(R.id.tv_order_date_desc)
    TextView tvOrderDateDesc;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_count_desc)
    TextView tvOrderCountDesc;
    @BindView(R.id.edt_order_count)
    OrderCountEditText edtOrderCount;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;

    private String productId;
    private String productName;

    private double productPrice;

    public static final String EXTRA_ORDER_TYPE = "orderType";
    //旅游类型
    public static final int ORDER_TYPE_TRAVEL = 0;
    //训练类型
    public static final int ORDER_TYPE_TRAIN = 1;
    //体检类型
    public static final int ORDER_TYPE_ME = 2;

    //订单类型
    private int type;

    //选择的日期
    private long mSelectedDate;

    private TrainOrderBean trainOrderBean;

    /**
     * The quantity is kept in step by edtOrderCount's listener and sent as goodsCount. For
     * training and medical orders the counter is hidden, so the quantity stays 1.
     */
    private int countNum = 1;
    @Override
    public ConfirmOrderPresenter createPresenter() {
        return new ConfirmOrderPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the type and product id are saved; the name and price are fetched again in
        // onCreate.
        outState.putInt(EXTRA_ORDER_TYPE, type);
        outState.putString("SAVED_PRODUCT_ID", productId);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.confirm_order);
        if (savedInstanceState == null) {
            // Missing extras fall back to the travel type. A missing product id stays null and is
            // still passed to fetchProductDetails.
            type = getIntent().getIntExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_TRAVEL);
            productId = getIntent().getStringExtra("PRODUCT_ID");
        } else {
            //如果系统意外被回收，可以取出保存的信息
            type = savedInstanceState.getInt(EXTRA_ORDER_TYPE, ORDER_TYPE_TRAVEL);
            productId = savedInstanceState.getString("SAVED_PRODUCT_ID");
        }
        // One bean per screen; each confirm press overwrites its fields.
        trainOrderBean = new TrainOrderBean();
        //1表示在线课程,2表示在线医疗
        if (type == ORDER_TYPE_TRAIN) {
            tvOrderDateDesc.setText("选择课程开始时间");
            tvOrderCountDesc.setVisibility(View.GONE);
            edtOrderCount.setVisibility(View.GONE);
        } else if (type == ORDER_TYPE_ME) {
            tvOrderDateDesc.setText("预约体检时间");
            tvOrderCountDesc.setVisibility(View.GONE);
            edtOrderCount.setVisibility(View.GONE);
        }
        selectCurrentDate();
        mPresenter.fetchProductDetails(productId, type);

        // The total is price times count; for example, price 12.5 and count 3 show 37.5 after
        // setTextPrice. productPrice is 0 until showProductDetails runs.
        edtOrderCount.setOnCountChangedListener((bt, countNum) -> {
            LogUtils.i(TAG, "订单数量:" + countNum);
            this.countNum = countNum;
            double totalAmount = productPrice * ConfirmOrderActivity.this.countNum;
            tvTotalAmount.setText("总计：" + TextNumUtils.setTextPrice(totalAmount));
        });
    }

    @Override
    public void showProductDetails(String productName, double productPrice) {
        // The stored name and price feed the count listener and the order bean.
        this.productName = productName;
        this.productPrice = productPrice;
        tvTotalAmount.setText("总计：" + TextNumUtils.setTextPrice(productPrice));
        tvOrderTitle.setText(productName);
    }

    //默认选择明天的日期，并去掉时分秒
    private void selectCurrentDate() {
        // Adds 86400000 ms, one day, to now. Formatting as yyyy-MM-dd and parsing back drops the
        // time of day, so 15:30 tomorrow becomes 00:00 tomorrow.
        mSelectedDate = Calendar.getInstance().getTime().getTime() + 86400000L;
        String date = DateTimeUtils.formatDate(mSelectedDate, "yyyy-MM-dd");
        tvOrderDate.setText(date);
        mSelectedDate = DateTimeUtils.parseDate(date, "yyyy-MM-dd").getTime();
    }

    public String calculateTotalAmount() {
        return new BigDecimal("").multiply(new BigDecimal(edtOrderCount.getCount()))
                .setScale(2, RoundingMode.DOWN).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful date pick is applied. Without the calendarSelect extra the old date is
        // kept, and setSelected marks the field as chosen.
        if (requestCode == Constants.REQUEST_SELECT_DATE && resultCode == RESULT_OK) {
            mSelectedDate = data.getLongExtra("calendarSelect", mSelectedDate);
            tvOrderDate.setText(DateTimeUtils.formatDate(mSelectedDate, "yyyy-MM-dd"));
            tvOrderDate.setSelected(true);
        }
    }

    @Override
    @OnClick({R.id.btn_confirm_order, R.id.tv_order_date})
    public void onClick(View view) {
        // Confirm checks run in order and stop at the first failure with a toast: date, name,
        // phone present, phone format, email format (only when an email was typed), then whether a
        // pay password is set.
        int id = view.getId();
        if (id != R.id.btn_confirm_order) {
            if (id != R.id.tv_order_date) {
                // Clicks on any other view are passed to the base class.
                super.onClick(view);
            } else {
                Intent intent = new Intent(this, CalendarSelectActivity.class);
                intent.putExtra("DATA", mSelectedDate);
                startActivityForResult(intent, Constants.REQUEST_SELECT_DATE);
            }
        } else if (TextUtils.isEmpty(tvOrderDate.getText().toString())) {
            ToastUtils.showMessageLong("请选择日期");
        } else if (TextUtils.isEmpty(tvName.getText().toString())) {
            ToastUtils.showMessageLong("请填写联系人");
        } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
            ToastUtils.showMessageLong("请填写手机号");
        } else if (!RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
            ToastUtils.showMessageLong("请确认手机号码格式");
        } else if (!TextUtils.isEmpty(tvEmail.getText().toString())
                && !RegularExpressions.checkStringEmail(tvEmail.getText().toString())) {
            ToastUtils.showMessageLong("请确认电子邮件格式");
        } else if (UserInfoManager.getInstance().getLaipayStatus() == 0) {
            //未设置支付密码，提示去设置
            SettingPasswordDialog dialog = SettingPasswordDialog.newInstance();
            // A pay status of 0 opens this dialog instead of placing the order. Only its confirm
            // button navigates to the password screen with argument 1, and any click dismisses it.
            dialog.setOnClickListener(v -> {
                if (v.getId() == R.id.huancun_queren) {
                    UINavUtils.gotoValidationPayPasswordActivity(getContext(), 1);
                }
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "dialogSetting");
        } else {
            // Every field is rewritten on each press, so pressing again sends the current input;
            // the count goes out as a string.
            trainOrderBean.setType(type);
            trainOrderBean.setProductId(productId);
            trainOrderBean.setGoodsDesc(productName);
            trainOrderBean.setContactEmail(tvEmail.getText().toString());
            trainOrderBean.setContactDesc(tvRemark.getText().toString());
            trainOrderBean.setContactName(tvName.getText().toString());
            trainOrderBean.setContactMobile(tvPhone.getText().toString());
            // The date is sent as the millisecond value, either the next-day default or the
            // calendar's pick.
            trainOrderBean.setGoTime(mSelectedDate);
            trainOrderBean.setGoodsCount("" + countNum);
            mPresenter.fetchPayStatus(trainOrderBean);
        }
    }

    @Override
    public void showPayOrder(PayOrderResultBean bean, String orderId) {
        // Result 1 closes the screen; for medical orders it first opens the success screen and
        // posts a MedicalOrderEvent with status UNUSED. Here orderId must be a decimal int, or
        // Integer.valueOf throws. Results 4 and 5 just close, and any other result leaves the
        // screen open.
        if (bean.getPayResult() == 1) {
            if (type == ORDER_TYPE_ME) {
                UINavUtils.navToMEOrderSuccess(this, Integer.valueOf(orderId), true);
                EventBus.getDefault().post(new MedicalOrderEvent(Integer.valueOf(orderId), MedicalOrderStatus.UNUSED));
                finish();
            } else {
                finish();
            }
        } else if (bean.getPayResult() == 4 || bean.getPayResult() == 5) {
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_travel_confirm_order;
    }
}
