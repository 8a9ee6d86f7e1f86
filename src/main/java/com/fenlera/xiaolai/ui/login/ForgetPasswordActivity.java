/*
 * Password reset screen where the user types a phone number, a new password and a verification
 * code. The get-code button checks the phone, starts a countdown on that button and asks the
 * presenter to send a code. If the presenter reports failure through falseValidateCode, the
 * countdown is stopped. The reset button validates all three fields before the presenter submits
 * them, and showSuccess, called once login has finished, opens the main screen. A keyboard
 * listener scrolls the whole layout up while the keyboard is shown.
 */
package com.fenlera.xiaolai.ui.login;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.EditTextWithDelete;
import com.fenlera.xiaolai.view.KeyboardStatusDetector;
import com.fenlera.xiaolai.widget.MyCountTimer;

/**
 * 概  述：忘记密码界面
 *
 */
public class ForgetPasswordActivity extends MVPBaseActivity<ForgetPasswordContract.View,ForgetPasswordPresenter> implements ForgetPasswordContract.View{

    @BindView(R.id.reset_phone)
    EditTextWithDelete resetPhone;
    @BindView(R.id.reset_password)
    EditTextWithDelete resetPassword;
    @BindView(R.id.reset_eye)
    CheckBox resetEye;
    @BindView(R.id.reset_verification)
    EditTextWithDelete resetVerification;
    @BindView(R.id.reset_get_verification)
    TextView resetGetVerification;
    @BindView(R.id.reset_button)
    AppCompatButton resetButton;
    @BindView(R.id.forget_root)
    ConstraintLayout mroot;



    private LoginBean loginBean;
    /**
     * Set to false by the presenter when a code request fails with error 10003, the
     * phone-not-registered case.
     */
    public static boolean getVerification = true;
    /**
     * Null until the first code request; each request replaces it with a new timer bound to the
     * get-code label.
     */
    private MyCountTimer timeCount;

    @Override
    public ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisibility(View.GONE);
        initView();
    }

    private void initView() {
        // Reused for every reset submission; its fields are overwritten just before each call.
        loginBean = new LoginBean();
        KeyboardStatusDetector keyboardStatusDetector = new KeyboardStatusDetector();
        keyboardStatusDetector.registerView(mroot)
                .setmVisibilityListener(visibility -> {
                    if(visibility){
                        // The animator runs from 0 to 500 over 500 ms, and div scales that range
                        // to 150 dp in pixels, so the layout scrolls from 0 up to the full offset.
                        // Example: if 150 dp is 450 px, div is 0.9, and halfway (value 250) the
                        // scroll is 225 px.
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 500).setDuration(500);
                        float div =  (float) DisplayUtils.dp2px(150) /500;
                        valueAnimator.addUpdateListener(valueAnimator1 -> {
                            float value = (float) valueAnimator.getAnimatedValue();
                            mroot.scrollTo(0, (int) (div * value));
                        });
                        valueAnimator.start();
                    }else {
                        // Mirror of the branch above: the scroll goes from the full offset (num)
                        // back down to 0 as value runs to 500.
                        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 500).setDuration(500);
                        int num = DisplayUtils.dp2px(150);
                        float div =  (float) num /500;
                        valueAnimator.addUpdateListener(valueAnimator1 -> {
                            float value = (float) valueAnimator.getAnimatedValue();
                            mroot.scrollTo(0, (int) (num - div * value));
                        });
                        valueAnimator.start();
                    }
                });
        initDeleteClick();
    }

    private void initDeleteClick(){
        // Clearing the phone or password field logs a statistics event; clearing the code field
        // does nothing.
        resetPhone.setOnDeleteClickListener(()->{
            StatisticManager.onStatisticEvent("Click_login_empty","账号框","忘记密码页");
        });
        resetPassword.setOnDeleteClickListener(()->{
            StatisticManager.onStatisticEvent("Click_login_empty","密码框","忘记密码页");
        });
        resetVerification.setOnDeleteClickListener(()->{

        });
    }



    @OnCheckedChanged(R.id.reset_eye)
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
        StatisticManager.onStatisticEvent("Click_Login_Eye",null,"忘记密码页");
        if (isChecked) {
            //如果选中，显示密码
            resetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            //否则隐藏密码
            resetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the text after the transformation method is swapped.
        resetPassword.setSelection(resetPassword.getText().length());
    }

    @Override
    public void falseValidateCode() {
        // Calls the finish handler by hand and then cancels the timer, so the countdown ends at
        // once instead of running out.
        if(timeCount != null){
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void showSuccess() {
        // Finishing removes this screen, so pressing back on the main screen does not return here.
        UINavUtils.navToMainActivity(this);
        this.finish();
    }


    @OnClick({R.id.reset_button, R.id.reset_get_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_get_verification:
                StatisticManager.onStatisticEvent("Click_Registered_VerificationCode",null,"忘记密码页");
                String phone = resetPhone.getText().toString();
                // Rejects both empty and whitespace-only input before the format check.
                if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())){
                    ToastUtils.showMessageLong(R.string.please_type_phone_numer);
                    return;
                }
                if(RegularExpressions.checkStringPhone(phone)){
                    // Starts the timer before the request so the button counts down at once; a
                    // failed request stops it through falseValidateCode.
                    timeCount = new MyCountTimer(resetGetVerification);
                    timeCount.start();
                    mPresenter.fetchValidateCode(phone);
                    return;
                }
                ToastUtils.showMessageLong("请输入正确的手机号码",80);
                break;
            case R.id.reset_button:
                String phoneText = resetPhone.getText().toString();
                String passwordText = resetPassword.getText().toString();
                // Checks run in a fixed order and stop at the first failure: empty phone, empty
                // password, empty code, phone format, password characters, then length.
                if (phoneText.equals("")) {
                    ToastUtils.showMessageLong("请输入手机号");
                    return;
                }
                if (passwordText.equals("")) {
                    ToastUtils.showMessageLong("请输入密码");
                    return;
                }
                if (resetVerification.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入验证码");
                    return;
                }

                if(!RegularExpressions.checkStringPhone(phoneText) ){
                    ToastUtils.showMessageLong("请输入正确的手机号码");
                    return;
                }

                if(!RegularExpressions.checkStringPassword(passwordText)){
                    ToastUtils.showMessageLong("输入的密码不可包含特殊字符");
                    return;
                }

                // Length must be 8 to 16 inclusive: 7 characters is rejected, while 8 and 16 are
                // accepted.
                if(passwordText.length() < 8 || passwordText.length() > 16){
                    ToastUtils.showMessageLong("密码需要8-16位字符");
                    return;
                }
                // Validated values go into the shared bean, which the presenter then submits.
                loginBean.setPhone(phoneText);
                loginBean.setPassword(passwordText);
                loginBean.setValidateCode(resetVerification.getText().toString());
                mPresenter.fetchForgetPassword(loginBean);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown so it does not keep ticking after the screen is gone.
        if(timeCount != null){
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_password;
    }
}
