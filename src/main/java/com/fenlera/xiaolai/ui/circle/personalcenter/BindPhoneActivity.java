/*
 * Lets the user bind a phone number by requesting a verification code and then submitting the
 * phone, the code and the oidCode string read from the launching intent. Taps go to onClick, which
 * checks the input and calls the presenter. The presenter answers through getCodeSuccess,
 * falseValidateCode or successBindPhone. A timer on the get-code label is created on each valid
 * code request, started on success, reset on failure and cancelled in onDestroy. oidCode survives
 * recreation through BindPhoneActivityAutoSaveState.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.RegularExpressions;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.MyCountTimer;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

/**
 * @ClassName: BindPhoneActivity
 * @Description: 绑定手机
 */

public class BindPhoneActivity extends BaseStateActivity<BindPhoneContract.Presenter> implements BindPhoneContract.View {
    /**
     * Gates the restore in onCreate; while it is true, a saved Bundle refills oidCode.
     */
    private static boolean __prototype_z_enable_save_state = true;
    /**
     * 手机号码
     */
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    /**
     * 验证码
     */
    @BindView(R.id.tv_verification)
    EditText tvVerification;
    /**
     * 获取验证码
     */
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    /**
     * 完成、完善按钮
     */
    @BindView(R.id.btn_complete)
    TextView btnComplete;
    /**
     * code
     */
    @AutoRestore
    String oidCode = "";
    /**
     * Null until the first valid code request, and replaced on each later request, so the
     * callbacks act on the newest timer.
     */
    private MyCountTimer timeCount;

    @Override
    public BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    protected void initPreData(Intent intent) {
        // Null when the intent carries no CODE extra; the value goes as is to fetchBindPhone.
        oidCode = intent.getStringExtra("CODE");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring before super.onCreate means oidCode already holds the saved value when the
        // base class's setup runs.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            BindPhoneActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(R.string.bindPhone);
    }

    /**
     * 点击获取验证码或完成按钮
     *
     * @param view view
     */
    @OnClick({R.id.tv_get_verification, R.id.btn_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification:
                // A timer is made only for a number that passes checkStringPhone; it starts later,
                // in getCodeSuccess, once the request succeeds.
                if (RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    timeCount = new MyCountTimer(tvGetVerification);
                    mPresenter.fetchValidateCode(tvPhone.getText().toString());
                } else {
                    ToastUtils.showMessageLong("请输入正确的手机号码", Gravity.BOTTOM);
                }
                break;
            case R.id.btn_complete:
                if (RegularExpressions.checkStringPhone(tvPhone.getText().toString())) {
                    // The code is only checked for being non-empty and its correctness is left to
                    // the server, so a valid number with code "1" is still sent.
                    if (!tvVerification.getText().toString().equals("")) {
                        mPresenter.fetchBindPhone(oidCode, tvPhone.getText().toString(), tvVerification.getText().toString());
                    } else {
                        ToastUtils.showMessageLong("请输入正确的验证码", Gravity.BOTTOM);
                    }
                } else {
                    ToastUtils.showMessageLong("请输入正确的手机号码", Gravity.BOTTOM);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        // Runs after fetchValidateCode succeeds, which comes after the timer is created in
        // onClick.
        timeCount.start();
    }

    @Override
    public void falseValidateCode() {
        // The null check covers a failure arriving when no timer exists; onFinish runs first so
        // the label gets its finished state before the timer is cancelled.
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void successBindPhone() {
        //记录修改后的手机号
        SharedPreferencesUtils.saveData("phone", tvPhone.getText().toString());
        // Logs the personal-data change after the new number is stored under the phone key, then
        // finish returns to the caller.
        StatisticManager.onStatisticEvent("Change_My_PersonalData", "手机号码", null);
        finish();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        BindPhoneActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Stops a timer that may still be running, so it no longer acts on the label after the
        // screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
