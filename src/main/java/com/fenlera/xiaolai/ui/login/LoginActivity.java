/*
 * Shows the phone and password login screen and checks the input on the device. It then hands the
 * input to LoginPresenter and keeps a loading overlay up until the presenter calls back. After
 * success, closeLoading picks the next screen from two static flags that other screens set. The
 * static instance field gives outside code a handle to the live activity.
 */
package com.fenlera.xiaolai.ui.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.tv_forgot_password)
    TextView tvForgotPassword;
    @BindView(R.id.tv_quick_registration)
    TextView tvQuickRegistration;
    @BindView(R.id.ll_loading)
    FrameLayout llLoading;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;

    public static boolean isNoLong = false; //表示用户资料是否时空的
    public static boolean isFirstLogin = false; //表示是否是用户第一次登录，这个在启动页面登录的时候使用
    public static LoginActivity instance = null;

    private long exitTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.login);

        setLeftTitleImage(0);

        instance = this;
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this object, so an older screen that
        // finishes late does not wipe out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }


    @OnClick({R.id.btn_login, R.id.tv_quick_registration, R.id.tv_forgot_password})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login://登录
                // The checks run in order: empty phone, empty password, then phone format, and
                // only the first failure is shown. For example, an empty phone together with an
                // empty password reports only the missing account.
                if (tvPhone.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入账号");
                } else if (tvPassword.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入密码");
                } else if (!RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {//判断手机号是否正确
                    ToastUtils.showMessageLong("请输入正确的手机号码");
                } else {
                    // The overlay is shown before the request and is hidden only by closeLoading
                    // or closeLoadingView from the presenter.
                    llLoading.setVisibility(View.VISIBLE);
                    String phone = tvPhone.getText().toString();
                    String password = tvPassword.getText().toString();
                    mPresenter.upDataLoginView(phone, password);
                }
                break;

            case R.id.tv_quick_registration://快速注册当前为注册账号
                UINavUtils.gotoRegistrationActivity(this);
                break;
            case R.id.tv_forgot_password://忘记密码
                UINavUtils.gotoForgetPasswordActivity(this);
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @OnCheckedChanged(R.id.cb_eye)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Changing the input type keeps the typed text and only switches whether it is masked.
        if (isChecked) {// If it is display
            // password
            tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else // if it don't display
            tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

    }

    @Override
    public void closeLoading(boolean isSuccess) {
        llLoading.setVisibility(View.GONE);
        // On failure only the overlay is hidden; the presenter shows the error message.
        if (isSuccess) {

            setResult(RESULT_OK);
            // The phone is saved only after success, so a failed attempt leaves the previously
            // stored number in place.
            SharedPreferencesUtils.saveData("phone", tvPhone.getText().toString());

            if (isNoLong) {//如果是空的就是第一次注册成功了，跳转到完善资料的页面
                // This branch does not call finish, so the login screen stays on the back stack
                // behind the profile page.
                UINavUtils.gotoPerfectInformationActivity(this);
            } else {
                if (!isFirstLogin) {//第一次启动用户登录了，跳转主页。这个是判断是否是在启动页登录的。
                    UINavUtils.gotoMainActivity(this);
                } else {
                    // The flag is reset so a later login from this screen goes to the main page as
                    // normal; both paths then finish and return RESULT_OK to the caller.
                    isFirstLogin = false;
                }
                finish();
            }
        }
    }

    @Override
    public void closeLoadingView() {
        llLoading.setVisibility(View.GONE);
    }
}
