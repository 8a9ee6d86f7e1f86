/*
 * Shows a confirmation screen for paying out points to selected staff and drives the payment
 * through its presenter. The staff list, the total and the per-person amount arrive in the
 * launching intent. initView copies each staff member's id, name and department into parallel
 * lists and fills in the summary and the list. A confirm tap either offers pay-password setup, or
 * sends the lists as JSON arrays to create an order. The presenter then validates that order, and
 * this screen shows a balance dialog, then a password dialog, then reacts to the pay result code.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.PayCropResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.adapter.DistributionConfirmAdapter;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CorpIntergalConfirmDialog;
import com.fenlera.xiaolai.widget.dialog.PasswordDialog;
import com.fenlera.xiaolai.widget.dialog.SettingPasswordDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:发放确认
 */
public class DistributionConfirmActivity extends BaseStateActivity<DistributionConfirmContract.Presenter>
        implements DistributionConfirmContract.View {

    /**
     * Intent extra keys: callers put the staff as a Parcelable ArrayList, the total as a String
     * and the average as a double, matching the getters in initPreData.
     */
    public final static String STAFF_INTENT = "EMPLOYEESBEAN";
    public final static String TOTAL_INTENT = "TOTAL";
    public final static String AVERAGE_INTENT = "AVERAGE";

    /**
     * Checked in onCreate; while true, values saved by onSaveInstanceState are written back before
     * super.onCreate runs.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.tv_average_amount)
    TextView tvAverageAmount;

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @BindView(R.id.tv_staff_count)
    TextView tvStaffCount;

    @BindView(R.id.rv_employees)
    RecyclerView rvEmployees;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @AutoRestore
    List<StaffInfo> staffInfoList;

    /**
     * The total is shown exactly as received, while the average is formatted; the average defaults
     * to 0 when its extra is missing.
     */
    @AutoRestore
    String total;
    @AutoRestore
    double average;

    //需要发放的数据
    private List<String> userIds = new ArrayList<>();
    /**
     * These lists run parallel to userIds: index i of each list belongs to the same staff member,
     * in the order of staffInfoList.
     */
    private List<String> userNames = new ArrayList<>();
    private List<String> deptNames = new ArrayList<>();

    /**
     * Kept as a field so the pay-result callback can act on the same dialog the user typed into;
     * it is assigned only after the user confirms the order dialog.
     */
    private PasswordDialog mPasswordDialog;

    @Override
    public DistributionConfirmPresenter createPresenter() {
        return new DistributionConfirmPresenter();
    }

    @Override
    protected void initPreData(Intent intent) {
        // The staff extra is required, because initView and onViewClicked read staffInfoList's
        // size without a null check.
        staffInfoList = intent.getParcelableArrayListExtra(STAFF_INTENT);
        total = intent.getStringExtra(TOTAL_INTENT);
        average = intent.getDoubleExtra(AVERAGE_INTENT, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring before super.onCreate puts total and average back before the base class's
        // creation steps run.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            DistributionConfirmActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("积分发放");

        tvTotalAmount.setText(total);
        // The pattern "0.00" always gives two decimals, so an average of 12.5 displays as "12.50";
        // the same string is handed to the adapter.
        DecimalFormat format = new DecimalFormat();
        format.applyPattern("0.00");

        final String averageStr = format.format(average);
        tvAverageAmount.setText(averageStr);

        // For three staff members the label reads "发放对象（3个）：".
        StringBuffer sb = new StringBuffer();
        sb.append("发放对象（")
                .append(staffInfoList.size())
                .append("个）：");
        tvStaffCount.setText(sb);

        // These lists are filled here and sent by onViewClicked, so they must match staffInfoList
        // in order and length.
        for (StaffInfo bean : staffInfoList) {
            userIds.add(bean.getUserId());
            userNames.add(bean.getUserName());
            deptNames.add(bean.getDepartment());
        }

        final DistributionConfirmAdapter adapter = new DistributionConfirmAdapter(averageStr);
        // Rows get half-dp horizontal dividers, with no divider drawn for the footer.
        DividerDecoration dividerDecoration = new DividerDecoration(this, DividerDecoration
                .HORIZONTAL, R.color.common_divider_color);
        dividerDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_0_5));
        dividerDecoration.setFooterDividersEnabled(false);
        rvEmployees.addItemDecoration(dividerDecoration);
        rvEmployees.setAdapter(adapter);
        adapter.setNewData(staffInfoList);
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_distribution_confirm;
    }


    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        // A pay status of 0 sends the user to pay-password setup instead of placing an order.
        if (UserInfoManager.getInstance().getLaipayStatus() == 0) {
            final SettingPasswordDialog dialog = SettingPasswordDialog.newInstance();
            dialog.setOnClickListener(v -> {
                // Only the confirm button navigates, while any click closes the dialog.
                if (v.getId() == R.id.huancun_queren) {
                    UINavUtils.gotoValidationPayPasswordActivity(getContext(), 1);
                }
                dialog.dismiss();
            });
            dialog.show(getSupportFragmentManager(), "dialogSetting");
        } else {
            // With an empty staff list nothing is sent. The amount is the raw double, not the
            // formatted one, so 12.5 goes as "12.5" while the screen shows "12.50". Ids, names and
            // departments go as JSON arrays such as ["u1","u2"].
            if (staffInfoList.size() > 0) {
                String userId = JSON.toJSONString(userIds);
                String amount = String.valueOf(average);
                String userName = JSON.toJSONString(userNames);
                String department = JSON.toJSONString(deptNames);
                mPresenter.fetchCreateCorpTransferPayOrder(userId, amount, userName, department);
            }
        }

    }

    /**
     * Called by the presenter once the new order validates, with the balance and the pay amount to
     * show. Only the "确认" button opens the password dialog, and its confirm sends this tradeNo
     * together with the typed password.
     */
    @Override
    public void showCheckCorpTransferInfo(ValidationOrderBean data, String tradeNo) {
        CorpIntergalConfirmDialog mCorpIntergalConfirmDialog;
        mCorpIntergalConfirmDialog = new CorpIntergalConfirmDialog(getContext(), data.getBalance(),
                data.getPayAmount(), (view, btn) -> {
            if (btn.equals("确认")) {
                mPasswordDialog = PasswordDialog.newInstance("");
                mPasswordDialog.setOnClickListener(new PasswordDialog.OnPassWordDialogClickListener() {
                    @Override
                    public void onConfirm(String passWord) {
                        mPresenter.fetchCorpTransferPay(tradeNo, passWord);
                    }

                    @Override
                    public void onCancel() {
                        // On cancel the soft keyboard is hidden using the focused view in the
                        // password dialog's window; no pay call is made.
                        InputMethodManager imm;
                        imm = (InputMethodManager) getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mPasswordDialog.getDialog().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                });
                mPasswordDialog.show(getSupportFragmentManager(), "passwordDialog");
            }
        }, R.style.OrderDialog);
        // Touches outside do not close the dialog, so the user must choose a button.
        mCorpIntergalConfirmDialog.setCanceledOnTouchOutside(false);
        mCorpIntergalConfirmDialog.show();
    }

    /**
     * Pay result codes are handled as follows. 1 opens the result screen and closes the password
     * dialog. 2 shows the remaining tries and leaves the dialog open. 3 shows the wait in minutes
     * and closes the dialog. 4 reports an already paid order, and 5 an expired one. Any other
     * value does nothing.
     */
    @Override
    public void showCorpTransferPaySuccess(PayCropResultBean tradeNo) {
        int payResult;
        payResult = tradeNo.getPayResult();
        if (payResult == 1) {
            UINavUtils.gotoSendCoinResultActivity(this);
            mPasswordDialog.dismiss();
        } else if (payResult == 2) {
            ToastUtils.showMessageLong("密码不正确", "剩余可输入次数" + tradeNo.getErrorNum(), Gravity
                    .CENTER, View.VISIBLE);
            mPasswordDialog.setTextPassword();
        } else if (payResult == 3) {
            ToastUtils.showMessageLong("密码不正确", "请" + tradeNo.getWaitTime() + "分钟后再试", Gravity
                    .CENTER, View.VISIBLE);
            mPasswordDialog.setTextPassword();
            mPasswordDialog.dismiss();
        } else if (payResult == 4) {
            ToastUtils.showMessageLong("订单已经支付", "", Gravity.CENTER, View.GONE);
        } else if (payResult == 5) {
            ToastUtils.showMessageLong("订单过期", "", Gravity.CENTER, View.GONE);
        }
    }

    /**
     * Saving before super puts total and average into the bundle that onCreate later restores
     * from.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        DistributionConfirmActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
