/*
 * Runs a two-mode sign-in screen where a radio group switches between a login card and a
 * registration card, animating them past each other. Button taps are checked locally, then handed
 * to the presenter. The presenter reports back through the contract methods near the end of the
 * class, which hide the loading card, finish the screen or reset the code countdown. Shared fields
 * tie this together: nowType picks which form the main button checks, timeCount drives the
 * verification-code button, updataBean supplies the agreement page ids, and mFirstLogin decides
 * whether a successful login also opens the main activity.
 */
package com.fenlera.xiaolai.ui.login;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.bean.UpdataBean;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.EditTextWithDelete;
import com.fenlera.xiaolai.view.KeyboardStatusDetector;
import com.fenlera.xiaolai.widget.MyCountTimer;
import com.umeng.analytics.MobclickAgent;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class LoginComplexActivity extends MVPBaseActivity<LoginComplexContract.View, LoginComplexPresenter> implements LoginComplexContract.View {


    /**
     * Restored in onCreate from the saved bundle, or else from the launching intent. When true, a
     * successful login in closeLoading opens the main activity before this screen finishes.
     */
    @AutoRestore
    boolean mFirstLogin;
    @BindView(R.id.login_logo)
    ImageView loginLogo;
    @BindView(R.id.login_phone)
    EditTextWithDelete loginPhone;
    @BindView(R.id.login_password)
    EditTextWithDelete loginPassword;
    @BindView(R.id.login_forgot_password)
    TextView loginForgotPassword;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;
    @BindView(R.id.ll_loading)
    CardView llLoading;
    @BindView(R.id.re_phone)
    EditTextWithDelete rePhone;
    @BindView(R.id.re_verification)
    EditTextWithDelete reVerification;
    @BindView(R.id.re_password)
    EditTextWithDelete rePassword;
    @BindView(R.id.re_eye)
    CheckBox reEye;
    @BindView(R.id.re_policy_container)
    LinearLayout rePolicyContainer;
    @BindView(R.id.login_root)
    ConstraintLayout mroot;
    @BindView(R.id.login_title1)
    RadioButton loginTitle1;
    @BindView(R.id.login_title2)
    RadioButton loginTitle2;
    @BindView(R.id.login_title_group)
    RadioGroup loginTitleGroup;
    @BindView(R.id.reg_edit_container)
    CardView regEditContainer;
    @BindView(R.id.login_edit_container)
    CardView loginEditContainer;
    @BindView(R.id.login_button)
    AppCompatButton loginButton;
    @BindView(R.id.container_protocol)
    LinearLayout containerProtocol;
    @BindView(R.id.container_privacy_policy)
    LinearLayout containerPrivacyPolicy;
    @BindView(R.id.re_get_verification)
    TextView reGetVerification;
    @BindView(R.id.guideline)
    Guideline guideline;

    /**
     * A new timer bound to the get-code button is built on each valid code request. It is
     * cancelled in onDestroy and ended early by falseValidateCode and resetCountDownViews.
     */
    private MyCountTimer timeCount;
    /**
     * Built once in initView and refilled with phone, password and code before each registration
     * request.
     */
    private LoginBean loginBean;
    public static final int LOGIN = 0, REGISTER = 1;
    /**
     * Changed by the radio group listener and by onNewIntent; the main button's branch in
     * onViewClicked follows it.
     */
    private int nowType = LOGIN;
    /**
     * Stays null until aboutUsLoaded runs, so taps on the agreement and privacy links do nothing
     * before then.
     */
    private UpdataBean updataBean;
    private String SERCIE_AGREEMENT_URL = "http://api.example/";
    public static final String EXTRA_FIRST_LOGIN = "firstLogin";
    public static final String EXTRA_TYPE = "now_type";
    public static boolean isNoLong;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper stores mFirstLogin under its field name; the two puts below also store the
        // mode and mFirstLogin under the public extra keys, which onCreate reads.
        LoginComplexActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TYPE, nowType);
        outState.putBoolean(EXTRA_FIRST_LOGIN, mFirstLogin);
    }

    /**
     * It is set to true and never reassigned in this class, so the helper restore runs whenever a
     * saved bundle exists.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The helper restore runs before super.onCreate, so mFirstLogin is already set while the
        // base class builds the screen.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            LoginComplexActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        mTitleBar.setVisibility(View.GONE);
        mFirstLogin = getIntent().getBooleanExtra(EXTRA_FIRST_LOGIN, false);
        // Signs the analytics profile out with Umeng each time this screen is created, before the
        // entry event is logged.
        MobclickAgent.onProfileSignOff();
        StatisticManager.onStatisticEvent("Enter_login");
        // A saved bundle takes precedence over the intent; on a fresh start the intent extra is
        // used, defaulting to false when absent.
        if (savedInstanceState == null) {
            mFirstLogin = getIntent().getBooleanExtra(EXTRA_FIRST_LOGIN, false);
        } else {
            mFirstLogin = savedInstanceState.getBoolean(EXTRA_FIRST_LOGIN);
        }
        initView();
    }

    private void initNowType() {
        // Both branches animate x from 0 to 170 over 800 ms. rate scales x so that x=170 gives
        // exactly startTranslateY; with dp2px(20)=60 px, rate is about 0.353 and x=85 gives 30 px.
        int startTranslateY = DisplayUtils.dp2px(20);
        int stopTranslateY = DisplayUtils.dp2px(2);
        int stopElevation = DisplayUtils.dp2px(4);
        float elasticMax = 0.8f;
        float rate = startTranslateY / 170.0f;
        float rate2 = stopTranslateY / 170.0f;
        // The card being left shrinks from scale 1 to 0.8 and sinks by startTranslateY. Its
        // elevation falls from 4 dp to 2 dp, and its alpha goes 1, then 0 at x=85, then back to 1
        // at x=170. The card being shown rises from startTranslateY to 0, grows from 0.8 to 1, and
        // its elevation climbs from 2 dp to 4 dp.
        if (nowType == LOGIN) {
            loginForgotPassword.setVisibility(View.VISIBLE);
            rePolicyContainer.setVisibility(View.GONE);
            loginButton.setText(getResources().getString(R.string.login));
            ValueAnimator valueAnimatorOne = ValueAnimator.ofFloat(0f, 170f).setDuration(800);
            valueAnimatorOne.addUpdateListener(animation -> {
                float x = (float) animation.getAnimatedValue();
                regEditContainer.setScaleX(1 - x * (1 - 0.8f) / 170);
                regEditContainer.setTranslationY(x * rate);
                regEditContainer.setCardElevation(stopElevation - x * rate2);
                regEditContainer.setAlpha(x <= 170f / 2 ? (1 - x / (170f / 2)) : ((x / 170f) * 2 - 1));
                loginEditContainer.setTranslationY(startTranslateY - x * rate);
                loginEditContainer.setScaleX(elasticMax + x * (1 - elasticMax) / 170);
                loginEditContainer.setCardElevation(stopTranslateY + x * rate2);
            });
            valueAnimatorOne.start();

        } else if (nowType == REGISTER) {
            loginForgotPassword.setVisibility(View.GONE);
            rePolicyContainer.setVisibility(View.VISIBLE);
            loginButton.setText(getResources().getString(R.string.registration));
            ValueAnimator valueAnimatorOne = ValueAnimator.ofFloat(0f, 170f).setDuration(800);
            valueAnimatorOne.addUpdateListener(animation -> {
                float x = (float) animation.getAnimatedValue();
                loginEditContainer.setScaleX(1 - x * (1 - 0.8f) / 170);
                loginEditContainer.setTranslationY(x * rate);
                loginEditContainer.setCardElevation(stopElevation - x * rate2);
                loginEditContainer.setAlpha(x <= 170f / 2 ? (1 - x / (170f / 2)) : ((x / 170f) * 2 - 1));
                regEditContainer.setTranslationY(startTranslateY - x * rate);
                regEditContainer.setScaleX(elasticMax + x * (1 - elasticMax) / 170);
                regEditContainer.setCardElevation(stopTranslateY + x * rate2);
            });
            valueAnimatorOne.start();
        }
    }

    private void initView() {
        // fetchAboutUs answers through aboutUsLoaded, which fills updataBean for the agreement
        // links.
        loginBean = new LoginBean();
        mPresenter.fetchAboutUs();
        //RadioGroup设置
        loginTitleGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // nowType is updated before initNowType runs, because initNowType chooses its
            // animation direction from it.
            switch (checkedId) {
                case R.id.login_title1:
                    nowType = LOGIN;
                    loginTitle1.getPaint().setFakeBoldText(true);
                    loginTitle2.getPaint().setFakeBoldText(false);
                    loginPhone.requestFocus();
                    break;
                case R.id.login_title2:
                    StatisticManager.onStatisticEvent("Click_Login_QuickRegistration");
                    nowType = REGISTER;
                    loginTitle2.getPaint().setFakeBoldText(true);
                    loginTitle1.getPaint().setFakeBoldText(false);
                    rePhone.requestFocus();
                    break;
            }
            initNowType();
        });
        //本地缓存手机号
            String localPhoneNumber = (String) SharedPreferencesUtils.getData("phone", "");
            if (!TextUtils.isEmpty(localPhoneNumber)) {
                loginPhone.setText(localPhoneNumber);
            }
        // When the keyboard appears, the root scrolls up to changeYmax (150 dp) over 500 ms; when
        // it hides, it scrolls from changeYmax back to 0. With rate = changeYmax/500, x=250 gives
        // half of changeYmax in either direction.
        new KeyboardStatusDetector().registerView(mroot).setmVisibilityListener(visibility -> {
            int changeYmax = DisplayUtils.dp2px(150);
            float rate = changeYmax / 500f;
            if (visibility) {
                ValueAnimator valueAnimatorOne = ValueAnimator.ofFloat(0, 500).setDuration(500);
                valueAnimatorOne.addUpdateListener(animation -> {
                    float x = (float) animation.getAnimatedValue();
                    mroot.scrollTo(0, (int) (x * rate));
                });
                valueAnimatorOne.start();
            } else {
                ValueAnimator valueAnimatorTwo = ValueAnimator.ofFloat(0, 500).setDuration(500);
                valueAnimatorTwo.addUpdateListener(animation -> {
                    float x = (float) animation.getAnimatedValue();
                    mroot.scrollTo(0, (int) (changeYmax - x * rate));
                });
                valueAnimatorTwo.start();
            }
        });
        // Puts the registration card in the same pose the LOGIN animation ends in (scale 0.8, 20
        // dp down), so the first switch to REGISTER starts from a matching state.
        regEditContainer.setScaleX(0.8f);
        regEditContainer.setTranslationY(DisplayUtils.dp2px(20));
        initDeleteListener();
    }


    /**
     * Each clear button logs the same event, labelled with the field and the page it belongs to.
     */
    private void initDeleteListener(){
        loginPhone.setOnDeleteClickListener(() -> StatisticManager.onStatisticEvent("Click_login_empty","账号框","登录页"));
        loginPassword.setOnDeleteClickListener(() -> StatisticManager.onStatisticEvent("Click_login_empty","密码框","登录页"));
        rePhone.setOnDeleteClickListener(()->StatisticManager.onStatisticEvent("Click_login_empty","账号框","注册页"));
        rePassword.setOnDeleteClickListener(()->StatisticManager.onStatisticEvent("Click_login_empty","密码框","注册页"));
        reVerification.setOnDeleteClickListener(()->{

        });
    }
    @Override
    protected void onDestroy() {
        // Cancelling the countdown here stops it from updating the button after the activity is
        // gone.
        if (mroot != null){
            mroot.clearAnimation();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Checked shows the login password as plain text and unchecked masks it. The cursor is then
     * moved back to the end of the text.
     */
    @OnCheckedChanged(R.id.cb_eye)
    public void onLoginCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StatisticManager.onStatisticEvent("Click_Login_Eye",null,"登录页");
        if (isChecked) {
            loginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            loginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        loginPassword.setSelection(loginPassword.getText().length());
    }

    @OnClick({R.id.container_protocol, R.id.container_privacy_policy, R.id.login_button, R.id.login_forgot_password, R.id.re_get_verification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forgot_password:
                StatisticManager.onStatisticEvent("Click_Login_ForgotPassword");
                UINavUtils.gotoForgetPasswordActivity(this);
                break;
            case R.id.container_protocol:
                StatisticManager.onStatisticEvent("Click_Registered_Agreement");
                if (updataBean != null)
                    UINavUtils.gotoWebActivity2(getContext(), Constants.getAgreementUrl() + updataBean.getProtocolId(),0);
                break;
            case R.id.container_privacy_policy:
                StatisticManager.onStatisticEvent("Click_Registered_Agreement");
                if (updataBean != null)
                    UINavUtils.gotoWebActivity2(getContext(), Constants.getAgreementUrl() + updataBean.getPrivacyId(),1);
                break;
            case R.id.login_button:
                // Checks run in order: empty phone, empty password, length 8 to 16, then phone
                // format. The first failure shows a toast and breaks out of this inner switch, so
                // no request is sent; for example, a 7-character password stops at the length
                // check. The loading card shown before the call is hidden by closeLoading or
                // closeLoadingView.
                switch (nowType) {
                    case LOGIN:
                        StatisticManager.onStatisticEvent("Click_Login_Login");
                        String phone = loginPhone.getText().toString();
                        String password = loginPassword.getText().toString();
                        if (TextUtils.isEmpty(phone)) {
                            ToastUtils.showMessageLong("请输入账号");
                            break;
                        }
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showMessageLong("请输入密码");
                            break;
                        }
                        if (password.length()<8||password.length()>16){
                            ToastUtils.showMessageLong("密码需要8-16位字符");
                            break;
                        }
                        if (!RegularExpressions.checkStringPhone(phone)) {
                            ToastUtils.showMessageLong("请输入正确的手机号码");
                            break;
                        }
                        llLoading.setVisibility(View.VISIBLE);
                        mPresenter.upDataLoginView(phone, password, true);
                        break;
                    // Registration also requires a code. It checks password characters before
                    // length, so a 7-character password with a disallowed character gets the
                    // character message first.
                    case REGISTER:
                        StatisticManager.onStatisticEvent("Click_Registered_Registered");
                        String rephone = rePhone.getText().toString();
                        String repassword = rePassword.getText().toString();
                        if (TextUtils.isEmpty(rephone)) {
                            ToastUtils.showMessageLong("请输入手机号");
                            break;
                        }
                        if (TextUtils.isEmpty(repassword)) {
                            ToastUtils.showMessageLong("请输入密码");
                            break;
                        }
                        if (TextUtils.isEmpty(reVerification.getText().toString())) {
                            ToastUtils.showMessageLong("请输入验证码");
                            break;
                        }
                        if (!RegularExpressions.checkStringPhone(rephone)) {
                            ToastUtils.showMessageLong("请输入正确的手机号码");
                            break;
                        }
                        if (!RegularExpressions.checkStringPassword(repassword)) {
                            ToastUtils.showMessageLong("输入的密码不可包含特殊字符");
                            break;
                        }
                        if (repassword.length()<8||repassword.length()>16){
                            ToastUtils.showMessageLong("密码需要8-16位字符");
                            break;
                        }
                        loginBean.setPhone(rephone);
                        loginBean.setPassword(repassword);
                        loginBean.setValidateCode(reVerification.getText().toString());
                        llLoading.setVisibility(View.VISIBLE);
                        mPresenter.fetchRegistration(loginBean, false);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.re_get_verification:
                StatisticManager.onStatisticEvent("Click_Registered_VerificationCode",null,"登录页");
                String phone = rePhone.getText().toString();
                // The trimmed check also rejects a phone field that holds only spaces.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
                    ToastUtils.showMessageLong(R.string.please_type_phone_numer);
                } else if (!RegularExpressions.checkStringPhone(phone)) {
                    ToastUtils.showMessageLong("请输入正确的手机号码");
                } else {
                    // The countdown starts on the button before the code is requested;
                    // falseValidateCode or resetCountDownViews end it if the request fails.
                    timeCount = new MyCountTimer(reGetVerification);
                    timeCount.start();
                    mPresenter.fetchValidateCode(phone);
                }
                break;
            default:
                // Any other registered view id falls through to the base activity's click
                // handling.
                super.onClick(view);
                break;
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_login_complex;
    }

    @Override
    public LoginComplexPresenter createPresenter() {
        return new LoginComplexPresenter();
    }

    @Override
    public void closeLoading(boolean isFinish) {
        llLoading.setVisibility(View.GONE);
        if (isFinish) {
            setResult(RESULT_OK);
            SharedPreferencesUtils.saveData("phone", loginPhone.getText().toString());
            if (mFirstLogin) {
                //判断是否是第一次登录的人 如果是 启动到首页
                UINavUtils.navToMainActivity(this);
            }
            finish();
        }
    }

    @Override
    public void closeLoadingView() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void falseValidateCode() {
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void successRegistration() {
        UINavUtils.gotoRegisterFinishActivity(this);
        finish();
    }

    @Override
    public void resetCountDownViews() {
        // Cancels the running countdown and then resets the timer.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.reset();
        }
    }

    @Override
    public void aboutUsLoaded(UpdataBean updataBean) {
        this.updataBean = updataBean;
    }

    @OnClick(R.id.login_logo)
    public void onViewClicked() {

    }

    @OnCheckedChanged(R.id.re_eye)
    public void onReCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        StatisticManager.onStatisticEvent("Click_Login_Eye",null,"注册页");
        if (isChecked) {
            rePassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            rePassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        rePassword.setSelection(rePassword.getText().length());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fields are updated, then the matching tab is checked so the cards and button follow.
        mFirstLogin = intent.getBooleanExtra(EXTRA_FIRST_LOGIN, false);
        // A missing extra means LOGIN. RadioGroup.check does not fire its listener when the id is
        // already checked, so initNowType only animates when the mode actually changes.
        nowType = intent.getIntExtra(EXTRA_TYPE,LOGIN);
        loginTitleGroup.check(nowType == REGISTER ? R.id.login_title2 : R.id.login_title1);
    }
}
