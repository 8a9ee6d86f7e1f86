/*
 * Binds a phone number. The user enters a number, requests a verification code, and then submits
 * the number, the code and a code carried in from the launching intent. Requesting a code starts a
 * countdown timer on the get-code text and calls the presenter; if the code request fails, the
 * presenter calls falseValidateCode, which ends the timer early. A successful bind stores the
 * number under the "phone" preference key and closes the screen, and the intent code is kept
 * across recreation through the saved instance state.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.MyCountTimer;

/**
 * 绑定手机页面
 *
 */
public class BindPhoneActivity extends MVPBaseActivity<BindPhoneContract.View, BindPhonePresenter>
        implements BindPhoneContract.View {

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @NonNull
    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_verification)
    EditText tvVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    private MyCountTimer timeCount;
    /**
     * Code from the launching intent's "CODE" extra, sent as the first argument of the bind
     * request.
     */
    private String oidCode = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.bindPhone);
        // After recreation the saved copy is used instead of the intent extra.
        if (savedInstanceState != null) {
            oidCode = savedInstanceState.getString("SAVED_CODE");
        } else {
            oidCode = getIntent().getStringExtra("CODE");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved under "SAVED_CODE", the key that onCreate reads when the activity is restored.
        outState.putString("SAVED_CODE", oidCode);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown so that it does not keep updating the view after the screen is
        // gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.tv_get_verification, R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_get_verification://获取验证码
                if (RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    // Any earlier countdown is cancelled first so that two timers never drive the
                    // same text at once.
                    if (timeCount != null) {
                        timeCount.cancel();
                    }
                    timeCount = new MyCountTimer(tvGetVerification);
                    // The countdown starts before the request is sent and is cut short only if the
                    // request reports an error.
                    timeCount.start();
                    mPresenter.fetchValidateCode(tvPhone.getText().toString());
                } else {
                    ToastUtils.showMessageLong("请输入正确的手机号码", Gravity.BOTTOM);
                }

                break;
            case R.id.btn_complete:
                // Checks run in order, phone format first and then a non-empty code; the bind
                // request is sent only if both pass.
                if (!RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    ToastUtils.showMessageLong("请输入正确的手机号码", Gravity.BOTTOM);
                } else if (tvVerification.getText().toString().equals("")) {
                    ToastUtils.showMessageLong("请输入正确的验证码", Gravity.BOTTOM);
                } else {

                    mPresenter.fetchBindPhone(oidCode, tvPhone.getText().toString(), tvVerification.getText().toString());
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 验证码错误
     */
    @Override
    public void falseValidateCode() {
        if (timeCount != null) {
            // Runs the timer's finish step at once and then cancels it, so the countdown ends now
            // instead of when its time runs out.
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    /**
     * 绑定手机成功
     */
    @Override
    public void successBindPhone() {
        // Saves the number from the input field before finishing; the presenter also saves the
        // number it sent under the same key.
        SharedPreferencesUtils.saveData("phone", tvPhone.getText().toString());
        finish();
    }
}
