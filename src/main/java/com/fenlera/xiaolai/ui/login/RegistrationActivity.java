/*
 * Collects the phone, password and verification code for a new account, checks them on the device
 * and passes them to RegistrationPresenter. Requesting a code starts a MyCountTimer on the request
 * button before the network call. If that request fails, the presenter later ends or resets the
 * timer through falseValidateCode or resetCountDownViews. Success opens the profile completion
 * page and closes this screen.
 */
package com.fenlera.xiaolai.ui.login;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.bean.UpdataBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.MyCountTimer;

public class RegistrationActivity extends MVPBaseActivity<RegistrationContract.View, RegistrationPresenter> implements RegistrationContract.View {

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_password)
    EditText tvPassword;
    @BindView(R.id.tv_verification)
    EditText tvVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_registration)
    TextView btnRegistration;
    @BindView(R.id.cb_eye)
    CheckBox cbEye;

    /**
     * Read from preferences in initView; only its service protocol id is used, to build the
     * agreement link.
     */
    private UpdataBean updataBean;
    // 验证码计时器
    private MyCountTimer timeCount;
    /**
     * One LoginBean is reused for every registration attempt and refilled from the fields each
     * time.
     */
    private LoginBean loginBean;

    private String SERCIE_PROTOCOL_URL = "http://test.example/xiaolai-api/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.registration);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_registration;
    }

    @Override
    public RegistrationPresenter createPresenter() {
        return new RegistrationPresenter();
    }

    /**
     * 接收获取提交的数据
     */
    private void initView() {
        loginBean = new LoginBean();
        //获得本地的协议ID从新获取
        String updataString = (String) SharedPreferencesUtils.getData("UPDATABEAN", "");
        // An empty or missing stored value is parsed as "{}", which gives an UpdataBean with no
        // fields set.
        updataBean = JSONObject.parseObject(TextUtils.isEmpty(updataString) ? "{}" : updataString, UpdataBean.class);
    }

    @OnClick({R.id.tv_get_verification, R.id.btn_registration, R.id.tv_protocol})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //验证码号码
            case R.id.tv_get_verification:
                String phone = tvPhone.getText().toString();
                // The trimmed check rejects input made only of spaces; "   " is not empty, but it
                // trims to empty.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(phone.trim())) {
                    if (RegularExpressions.checkStringPhone(phone)) {
                        // A new timer is made for each valid request and started before the call,
                        // so the button counts down at once.
                        timeCount = new MyCountTimer(tvGetVerification);
                        timeCount.start();
                        mPresenter.fetchValidateCode(phone);
                    } else {
                        ToastUtils.showMessageLong("请输入正确的手机号码");
                    }
                } else {
                    ToastUtils.showMessageLong(R.string.please_type_phone_numer);
                }
                break;
            // 注册
            case R.id.btn_registration:
                // Rules run in a fixed order and only the first failure is reported: empty phone,
                // empty password, empty code, phone format, allowed characters, then length. For
                // example, a valid 7-character password passes every check except the last.
                if (tvPhone.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入手机号");
                } else if (tvPassword.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入密码");
                } else if (tvVerification.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入验证码");
                } else if (!RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    ToastUtils.showMessageLong("请输入正确的手机号码");
                } else if (!RegularExpressions.checkStringPassword(tvPassword.getText().toString())) {
                    ToastUtils.showMessageLong("输入的密码不可包含特殊字符");
                } else if (tvPassword.getText().toString().length() < 8 || tvPassword.getText().toString().length() > 16) {
                    ToastUtils.showMessageLong("密码需要8-16位字符");
                } else {
                    loginBean.setPhone(tvPhone.getText().toString());
                    loginBean.setPassword(tvPassword.getText().toString());
                    loginBean.setValidateCode(tvVerification.getText().toString());
                    mPresenter.fetchRegistration(loginBean);
                }
                break;
            //用户协议
            case R.id.tv_protocol:
                // The link is the fixed base address plus the view page and the stored protocol
                // id; id 12, for example, gives ...view.html?contentId=12. The final 3 is passed
                // on to UINavUtils.
                UINavUtils.gotoUserAgreementActivity(getContext(), SERCIE_PROTOCOL_URL + "api-app/app-api/app/view.html?contentId=" + updataBean.getSercieProtocolId(), 3);
                break;
            default:
                super.onClick(view);
                break;
        }

    }

    @OnCheckedChanged(R.id.cb_eye)
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {// If it is display
            // password
            tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else // if it don't display
            tvPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * Ends the countdown early by calling its finish step directly and then cancels it; nothing
     * happens if no code was ever requested.
     */
    @Override
    public void falseValidateCode() {
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void successRegistration() {
        UINavUtils.gotoPerfectInformationActivity(getContext());
        finish();
    }

    @Override
    public void resetCountDownViews() {
        // Used when the phone is already registered; unlike falseValidateCode, it calls reset
        // instead of the finish step.
        if (timeCount != null) {
            timeCount.cancel();
            timeCount.reset();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any running countdown when the screen goes away.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
