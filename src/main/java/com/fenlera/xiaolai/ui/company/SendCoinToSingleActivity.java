/*
 * 企业员工积分 single-employee send screen. It shows the employee from the STAFFINFO extra and keeps
 * that employee's id, name and department in one-element lists. A text watcher limits the amount
 * input. On send, a user whose Laipay status is 0 is offered password setup. Otherwise the
 * presenter creates a transfer order, and showCheckCorpTransferInfo asks for confirmation and then
 * a pay password. The pay result code decides whether to open the result screen, ask for the
 * password again, or show a message.
 */
package com.fenlera.xiaolai.ui.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.widget.dialog.CorpIntergalConfirmDialog;
import com.fenlera.xiaolai.widget.dialog.PasswordDialog;
import com.fenlera.xiaolai.widget.dialog.SettingPasswordDialog;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业员工积分 发放界面
 */

public class SendCoinToSingleActivity extends BaseStateActivity<SendCoinToSingleContract.Presenter> implements SendCoinToSingleContract.View {

    /**
     * Gates the restore call in onCreate; it is always true here.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;//员工头像
    @BindView(R.id.tv_name)
    TextView tvName;//员工姓名
    @BindView(R.id.points_title)
    TextView pointsTitle;
    @BindView(R.id.edt_amount)
    EditText edtAmount;//发放积分金额
    @BindView(R.id.btn_send)
    Button btnSend;//发放button
    /**
     * Employee to send to; initView reads it without a null check, so the STAFFINFO extra must be
     * present.
     */
    @AutoRestore
    StaffInfo staffInfo;
    /**
     * The three lists stay index-aligned, one entry each, and are sent as JSON arrays.
     */
    private List<String> userIds;
    private List<String> userNames;
    private List<String> deptNames;
    /**
     * Kept as a field so showCorpTransferPaySuccess can reset or dismiss the dialog after a pay
     * attempt.
     */
    private PasswordDialog mPasswordDialog;

    @Override
    public SendCoinToSinglePresenter createPresenter() {
        return new SendCoinToSinglePresenter();
    }

    @Override
    protected void initPreData(Intent intent) {
        staffInfo = intent.getParcelableExtra("STAFFINFO");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring before super.onCreate sets the saved fields before the base class runs its
        // setup.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            SendCoinToSingleActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle("发放积分");
        ImageUtils.loadAvatar(ivAvatar, staffInfo.getEmployeePhoto());
        tvName.setText(staffInfo.getUserName());
        // The lists are rebuilt on each initView, so they never hold more than one employee.
        userIds = new ArrayList<>();
        userNames = new ArrayList<>();
        deptNames = new ArrayList<>();
        userIds.add(staffInfo.getUserId());
        userNames.add(staffInfo.getUserName());
        deptNames.add(staffInfo.getDepartment());

        edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // With a decimal point, the limit is 10 characters; without one, it is 7, so
                    // the integer part stays at most 7 digits.
                    edtAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    // Cuts to two decimals: "12.345" has the point at index 2, and 6-1-2=3>2, so
                    // it becomes "12.34". setText runs this watcher again on the cut text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 2 + 1);
                        edtAmount.setText(s);
                        edtAmount.setSelection(s.length());
                    }
                } else {
                    edtAmount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
                }
                // A lone "." becomes "0.", with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    edtAmount.setText(s);
                    edtAmount.setSelection(2);
                }
                // A leading zero followed by anything but a point is cut to "0", e.g. "05" becomes
                // "0", so leading zeros cannot build up.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        edtAmount.setText(s.subSequence(0, 1));
                        edtAmount.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @OnClick(R.id.btn_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                // Both checks fail on an empty field, so any text, even only spaces, goes on to
                // the next checks.
                if (edtAmount.getText().toString().equals("") && edtAmount.length() <= 0) {
                    ToastUtils.showMessageLong("请填写发放金额");
                } else {
                    // Status 0 opens the password setup dialog instead of sending; only its
                    // huancun_queren button opens the validation screen, with mode 1.
                    if (UserInfoManager.getInstance().getLaipayStatus() == 0) {
                        SettingPasswordDialog settingPasswordDialog = SettingPasswordDialog.newInstance();
                        settingPasswordDialog.setOnClickListener(v -> {
                            if (v.getId() == R.id.huancun_queren) {
                                UINavUtils.gotoValidationPayPasswordActivity(getContext(), 1);
                            }
                            // Any click in the setup dialog closes it, confirmed or not.
                            settingPasswordDialog.dismiss();
                        });
                        settingPasswordDialog.show(getSupportFragmentManager(), "dialogSetting");
                    } else {
                        // Rejects zero or negative amounts; the text is sent as typed, not as the
                        // parsed number.
                        if (TextNumUtils.parseDouble(edtAmount.getText().toString()) <= 0) {
                            ToastUtils.showMessageShort("请确认金额大于0！");
                            return;
                        }
                        // Each list becomes a one-element JSON array, e.g. ["id"].
                        String userIdsStr = JSON.toJSONString(userIds);
                        String userNamesStr = JSON.toJSONString(userNames);
                        String deptNamesStr = JSON.toJSONString(deptNames);
                        mPresenter.fetchCreateCorpTransferPayOrder(userIdsStr, edtAmount.getText().toString(), userNamesStr, deptNamesStr);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCheckCorpTransferInfo(ValidationOrderBean info, String tradeNo) {
        // The confirmation dialog shows the balance and pay amount from the order check. Its
        // callback reports the choice as a label string.
        CorpIntergalConfirmDialog corpIntergalConfirmDialog = new CorpIntergalConfirmDialog(getContext(), info.getBalance(), info.getPayAmount(), (view, type) -> {
            // Only the 确认 label continues to the password step; any other choice ends the flow
            // here.
            if (type.equals("确认")) {
                mPasswordDialog = PasswordDialog.newInstance("");
                mPasswordDialog.setOnClickListener(new PasswordDialog.OnPassWordDialogClickListener() {
                    @Override
                    public void onConfirm(String password) {
                        // The password is sent with the tradeNo from the order check, so each
                        // attempt pays that same order.
                        mPresenter.fetchCorpTransferPay(tradeNo, password);
                    }

                    @Override
                    public void onCancel() {
                        // The keyboard is hidden using the dialog's focused view before
                        // dismissing; this needs the dialog to have a focused view.
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(mPasswordDialog.getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        mPasswordDialog.dismiss();
                    }
                });
                mPasswordDialog.show(getSupportFragmentManager(), "passwordDialog");
            }
        }, R.style.OrderDialog);
        // Taps outside the dialog cannot close it, so the user must choose.
        corpIntergalConfirmDialog.setCanceledOnTouchOutside(false);
        corpIntergalConfirmDialog.show();
    }

    @Override
    public void showCorpTransferPaySuccess(PayCropResultBean resultBean) {
        // Code 1 opens the result screen. Code 2 shows the remaining tries and keeps the dialog
        // open. Code 3 shows the wait minutes and closes it. Codes 4 and 5 show a message only.
        // Any other code does nothing.
        if (resultBean.getPayResult() == 1) {
            UINavUtils.gotoSendCoinResultActivity(this);
            mPasswordDialog.dismiss();
        } else if (resultBean.getPayResult() == 2) {
            ToastUtils.showMessageLong("密码不正确", "剩余可输入次数" + resultBean.getErrorNum(), Gravity.CENTER, 0);
            mPasswordDialog.setTextPassword();
        } else if (resultBean.getPayResult() == 3) {
            ToastUtils.showMessageLong("密码不正确", "请" + resultBean.getWaitTime() + "分钟后再试", Gravity.CENTER, 0);
            mPasswordDialog.setTextPassword();
            mPasswordDialog.dismiss();
        } else if (resultBean.getPayResult() == 4) {
            ToastUtils.showMessageLong("订单已经支付", "", Gravity.CENTER, View.GONE);
        } else if (resultBean.getPayResult() == 5) {
            ToastUtils.showMessageLong("订单过期", "", Gravity.CENTER, View.GONE);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send_coin_to_single;
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes first, then the framework saves view state.
        SendCoinToSingleActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}
