/*
 * Lets the user confirm a code sent to the stored phone number, in one of two ways chosen by the
 * "VIEWTYPE" intent extra. Types 1 and 2 check the code and then open the pay-password settings
 * screen; any other type submits the code together with a new login password. onCreate reads the
 * type and sets the title, the button text and whether the new-password row is shown. initView
 * then fills in the phone number and controls when the button is enabled. Taps go to the
 * presenter, which calls back falseValidateCode when a code request fails and
 * successValidationPhone when a check or password change succeeds.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DosubUtils;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.MyCountTimer;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class ValidationPayPasswordActivity extends MVPBaseActivity<ValidationPayPasswordContract.View, ValidationPayPasswordPresenter> implements ValidationPayPasswordContract.View {

    @BindView(R.id.tv_modification_phone)
    TextView tvModificationPhone;
    @BindView(R.id.tv_verification)
    EditText tvVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.ll_new_password)
    LinearLayout llNewPassword;
    /**
     * 1 or 2 selects the code-check path and 3 the login-password reset, where the button starts
     * enabled. With no extra it is -1, which takes the reset path in onCreate and onClick but
     * keeps the six-character button gate from initView.
     */
    @AutoRestore
    int viewType = -1;
    /**
     * A new timer is made on every get-code tap; the field is kept so that a failed request or
     * onDestroy can stop it.
     */
    private MyCountTimer timeCount;

    @Override
    protected int getLayout() {
        return R.layout.activity_validation_password;
    }

    @Override
    public ValidationPayPasswordPresenter createPresenter() {
        return new ValidationPayPasswordPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            ValidationPayPasswordActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        // A missing extra gives -1, which falls into the final else branch below.
        viewType = getIntent().getIntExtra("VIEWTYPE", -1);
        if (viewType == 1) {
            setTitle(R.string.validation_phone);
            llNewPassword.setVisibility(View.GONE);
            btnNext.setText(R.string.pay_password);
        } else if (viewType == 2) {
            setTitle(R.string.validation_phone);
            llNewPassword.setVisibility(View.GONE);
            btnNext.setText(R.string.change_password);
        } else {
            setTitle(R.string.login_password);
            llNewPassword.setVisibility(View.VISIBLE);
            btnNext.setText(R.string.reset_passwords);
        }
        // This runs after viewType is assigned because initView branches on it.
        initView();
    }

    private void initView() {
        // "" is used when nothing is stored under "phone"; the cast expects the stored value to be
        // a String.
        String phone = (String) SharedPreferencesUtils.getData("phone", "");
        tvModificationPhone.setText(DosubUtils.dosubtext(phone));
        // Type 3 adds no watcher, so the button stays enabled whatever the code length; its input
        // checks happen in onClick instead.
        if (viewType == 3) {
            btnNext.setEnabled(true);
            btnNext.setBackgroundResource(R.drawable.bg_btn_fe7038);
        } else {
            tvVerification.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Only exactly six characters enable the button, so five or seven characters
                    // both leave it disabled and grey.
                    if (editable.length() == 6) {
                        btnNext.setEnabled(true);
                        btnNext.setBackgroundResource(R.drawable.bg_btn_fe7038);
                    } else {
                        btnNext.setEnabled(false);
                        btnNext.setBackgroundResource(R.drawable.bg_btn_b7b7b7);
                    }
                }
            });
        }
    }

    @OnClick({R.id.tv_get_verification, R.id.btn_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification:
                // The timer starts before the request is sent; if the request fails,
                // falseValidateCode stops it.
                timeCount = new MyCountTimer(tvGetVerification);
                timeCount.start();
                // Types 1 and 2 both request the settings code, and every other type requests the
                // login-password code.
                if (viewType == 1 || viewType == 2) {
                    mPresenter.fetchSettingValidateCode();
                } else {
                    mPresenter.fetchChangePasswordValidateCode();
                }
                break;
            case R.id.btn_next:
                // No local checks run here because the watcher only enables the button at six
                // characters.
                if (viewType == 1 || viewType == 2) {
                    mPresenter.fetchValidationSettingCode(tvVerification.getText().toString());
                } else {
                    // The checks run in order: empty code, empty password, the character rule from
                    // RegularExpressions.checkStringPassword, then a length of 8 to 16 inclusive.
                    // The first failing check shows a toast and stops; for example, a 20-character
                    // password that passes the character rule is rejected by the length check.
                    if (tvVerification.getText().toString().equals("")) {
                        ToastUtils.showMessageLong("请输入验证码");
                    } else if (tvPassword.getText().toString().equals("")) {
                        ToastUtils.showMessageLong("请输入密码");
                    } else if (!RegularExpressions.checkStringPassword(tvPassword.getText().toString())) {
                        ToastUtils.showMessageLong("输入的密码不可包含特殊字符");
                    } else if (tvPassword.getText().toString().length() < 8 || tvPassword.getText().toString().length() > 16) {
                        ToastUtils.showMessageLong("密码需要8-16位字符");
                    } else {
                        mPresenter.fetchChangeLoginPassword(tvVerification.getText().toString(), tvPassword.getText().toString());
                    }
                }
                break;
            default:
                // Taps on any other id are handed to the base activity.
                super.onClick(view);
                break;
        }
    }

    @Override
    public void falseValidateCode() {
        // timeCount is null when no code has been requested yet. Otherwise onFinish runs now
        // instead of when the timer would end, and cancel stops it.
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void successValidationPhone() {
        // Type 3 just closes the screen. The other types first open the pay-password settings
        // screen, passing the type and the entered code, and then close.
        if (viewType == 3) {
            finish();
        } else {
            UINavUtils.gotoSettingPayPasswordActivity(this, viewType, tvVerification.getText().toString());
            finish();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes viewType into the bundle before the base class saves its own state.
        ValidationPayPasswordActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops a running timer so it does not keep driving the label after the activity is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
