/*
 * Confirm-order screen shared by travel, training and medical-exam products, chosen by the
 * orderType extra. It reads the type and product id from the launching intent, and the presenter
 * gets both when it is created. The presenter reports the product name and price through
 * showProductDetails. The user picks a date, the default being tomorrow, and fills in contact
 * details. Confirming validates the form, then either asks the user to set a pay password or hands
 * a filled TrainOrderBean to the presenter. The presenter's result comes back through
 * showPayOrder, which decides whether the screen closes.
 */
package com.fenlera.xiaolai.ui.travel;

import android.app.Activity;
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
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.training.CalendarSelectActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.OrderCountEditText;
import com.fenlera.xiaolai.widget.dialog.SettingPasswordDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderActivity2 extends BaseStateActivity<ConfirmOrderContract2.Presenter> implements
        ConfirmOrderContract2.View {
    public static final String EXTRA_ORDER_TYPE = "orderType";
    public static final int ORDER_TYPE_TRAVEL = 0;
    public static final int ORDER_TYPE_TRAIN = 1;
    public static final int ORDER_TYPE_ME = 2;

    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_order_date_desc)
    TextView tvOrderDateDesc;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_order_count_desc)
    TextView tvOrderCountDesc;
    @BindView(R.id.edt_order_count)
    OrderCountEditText edtOrderCount;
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
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;
    private long mSelectedDate;

    private static final String TAG = "ConfirmOrderActivity";
    /**
     * Checked in onCreate; while true, a saved Bundle restores type and productId.
     */
    private static boolean __prototype_z_enable_save_state = true;
    /**
     * Package-private so ConfirmOrderActivity2AutoSaveState can read and write it directly;
     * likewise productId.
     */
    @AutoRestore
    int type;
    @AutoRestore
    String productId;

    private TrainOrderBean trainOrderBean;
    private String productName;
    /**
     * Set only by showProductDetails, so until then totals are computed from 0.
     */
    private double productPrice;
    /**
     * Stays 1 for training and medical orders, because their count editor is hidden and its
     * listener never fires.
     */
    private int countNum = 1;

    @Override
    public ConfirmOrderContract2.Presenter createPresenter() {
        // The presenter keeps the values type and productId hold at the moment the base class
        // calls this.
        return new ConfirmOrderPresenter2(productId,type);
    }

    @Override
    protected void initPreData(Intent intent) {
        // A missing extra falls back to a travel order, and a missing PRODUCT_ID leaves productId
        // null.
        type = getIntent().getIntExtra(EXTRA_ORDER_TYPE, ORDER_TYPE_TRAVEL);
        productId = getIntent().getStringExtra("PRODUCT_ID");
    }

    @Override
    protected void initView() {
        setTitle(R.string.confirm_order);
        trainOrderBean = new TrainOrderBean();
        // Training and medical orders hide the count editor, so only travel orders let the user
        // change the count.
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
        // Recomputes the total on every count change as price times count. For example, a price of
        // 99.5 and a count of 3 shows 298.5, formatted by TextNumUtils.
        edtOrderCount.setOnCountChangedListener((v, num) -> {
            LogUtils.i(TAG, "订单数量:" + num);
            countNum = num;
            double orderMoney = productPrice * countNum;
            tvTotalAmount.setText("总计：" + TextNumUtils.setTextPrice(orderMoney));
        });
    }

    private void selectCurrentDate() {
        // Adds 86,400,000 ms to now, so at 15:30 this gives 15:30 tomorrow.
        mSelectedDate = Calendar.getInstance().getTime().getTime() + 24 * 60 * 60 * 1000;
        String dateStr = DateTimeUtils.formatDate(mSelectedDate, "yyyy-MM-dd");
        tvOrderDate.setText(dateStr);
        // Formatting and then parsing back through yyyy-MM-dd drops the time of day. The stored
        // value becomes the start of tomorrow, and that value is what is sent as goTime.
        mSelectedDate = DateTimeUtils.parseDate(dateStr, "yyyy-MM-dd").getTime();
    }

    public String calculateTotalAmount() {
        BigDecimal traAmount = new BigDecimal("");
        BigDecimal countAmount = new BigDecimal(edtOrderCount.getCount());
        return traAmount.multiply(countAmount).setScale(2, RoundingMode.DOWN).toString();
    }

    @Override
    public void showPayOrder(PayOrderResultBean trainPayOrderBean, String orderSn) {
        // A result of 1 means success. Only medical orders then open the success page and post an
        // UNUSED-status event, with orderSn parsed as an integer.
        if (trainPayOrderBean.getPayResult() == 1) {//成功
            if (type == ORDER_TYPE_ME) {
                UINavUtils.navToMEOrderSuccess(this, Integer.valueOf(orderSn), true);
                EventBus.getDefault().post(new MedicalOrderEvent(Integer.valueOf(orderSn), MedicalOrderStatus.UNUSED));
                finish();
            } else {
                finish();
            }
        } else if (trainPayOrderBean.getPayResult() == 4
                || trainPayOrderBean.getPayResult() == 5) {
            finish();
        }
    }

    @Override
    public void showProductDetails(String name, double price) {
        productName = name;
        productPrice = price;
        // The total first shows one unit's price, whatever count is currently entered, until the
        // count changes again.
        tvTotalAmount.setText("总计：" + TextNumUtils.setTextPrice(price));
        tvOrderTitle.setText(name);
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_travel_confirm_order;
    }

    @OnClick({R.id.tv_order_date, R.id.btn_confirm_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_date:
                // Passes the current selection so the calendar can start there; the choice returns
                // in onActivityResult under REQUEST_SELECT_DATE.
                Intent intent = new Intent(this, CalendarSelectActivity.class);
                intent.putExtra("DATA", mSelectedDate);
                startActivityForResult(intent, Constants.REQUEST_SELECT_DATE);
                break;
            case R.id.btn_confirm_order:
                // Checks run in a fixed order: date, name, phone present, phone format, then email
                // format only when email is filled. The first failure shows a toast and stops; the
                // remark is never checked.
                if (TextUtils.isEmpty(tvOrderDate.getText().toString())) {
                    ToastUtils.showMessageLong("请选择日期");
                    return;
                }
                if (TextUtils.isEmpty(tvName.getText().toString())) {
                    ToastUtils.showMessageLong("请填写联系人");
                    return;
                } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                    ToastUtils.showMessageLong("请填写手机号");
                    return;
                } else if (!RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    ToastUtils.showMessageLong("请确认手机号码格式");
                    return;
                } else if (!TextUtils.isEmpty(tvEmail.getText().toString()) && !RegularExpressions.checkStringEmail(tvEmail.getText().toString())) {
                    ToastUtils.showMessageLong("请确认电子邮件格式");
                    return;
                }
                // A pay status of 0 submits nothing and offers to set a pay password instead. Only
                // the huancun_queren button navigates, and any click dismisses the dialog.
                if (UserInfoManager.getInstance().getLaipayStatus() == 0) {
                    final SettingPasswordDialog dialog = SettingPasswordDialog.newInstance();
                    dialog.setOnClickListener(v -> {
                        switch (v.getId()) {
                            case R.id.huancun_queren:
                                UINavUtils.gotoValidationPayPasswordActivity(getContext(), 1);
                                break;
                        }
                        dialog.dismiss();
                    });
                    dialog.show(getSupportFragmentManager(), "dialogSetting");
                } else {
                    // The same bean created in initView is reused, so each confirm overwrites the
                    // previous values before they are passed to fetchPayStatus.
                    trainOrderBean.setType(type);
                    trainOrderBean.setProductId(productId);
                    trainOrderBean.setGoodsDesc(productName);
                    trainOrderBean.setContactEmail(tvEmail.getText().toString());
                    trainOrderBean.setContactDesc(tvRemark.getText().toString());
                    trainOrderBean.setContactName(tvName.getText().toString());
                    trainOrderBean.setContactMobile(tvPhone.getText().toString());
                    trainOrderBean.setGoTime(mSelectedDate);
                    trainOrderBean.setGoodsCount(countNum + "");
                    mPresenter.fetchPayStatus(trainOrderBean);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_SELECT_DATE && resultCode == Activity.RESULT_OK) {
            // A result without calendarSelect keeps the previous date. setSelected switches the
            // view to its selected state.
            mSelectedDate = data.getLongExtra("calendarSelect", mSelectedDate);
            tvOrderDate.setText(DateTimeUtils.formatDate(mSelectedDate, "yyyy-MM-dd"));
            tvOrderDate.setSelected(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // restore @AutoRestore fields before the base class builds the presenter
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            ConfirmOrderActivity2AutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes before super, so both fields sit in the same Bundle the framework
        // saves.
        ConfirmOrderActivity2AutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
