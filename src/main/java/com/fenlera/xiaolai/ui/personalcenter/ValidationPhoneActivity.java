/*
 * Verifies the user's current phone before it is changed. The screen shows the stored phone after
 * passing it through DosubUtils and enables the next button only when exactly six characters are
 * entered. Requesting a code starts a countdown on the get-code label; the next button submits the
 * entered code. The presenter reports back through falseValidateCode, which ends the countdown, or
 * successValidationPhone, which opens the bind-phone screen with the code and closes this one.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DosubUtils;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.MyCountTimer;

public class ValidationPhoneActivity extends MVPBaseActivity<ValidationPhoneContract.View, ValidationPhonePresenter> implements ValidationPhoneContract.View {

    @BindView(R.id.tv_modification_phone)
    TextView tvModificationPhone;
    @BindView(R.id.tv_verification)
    EditText tvVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * The countdown on the get-code label. It stays null until the first request, is replaced on
     * each new request and is cancelled on destroy.
     */
    private MyCountTimer timeCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.validation_phone);
        initView();
    }

    private void initView() {
        String phone = (String) SharedPreferencesUtils.getData("phone", "");
        tvModificationPhone.setText(DosubUtils.dosubtext(phone));
        tvVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the length is checked, so any six characters enable the button and switch
                // its background. For example, a fifth character keeps it disabled, the sixth
                // enables it, and deleting one disables it again.
                if (editable.length() == 6) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.bg_btn_gradation);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.bg_btn_b7b7b7);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_validation;
    }

    @Override
    public ValidationPhonePresenter createPresenter() {
        return new ValidationPhonePresenter();
    }

    @OnClick({R.id.tv_get_verification, R.id.btn_next})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification:
                //获取验证码
                if (timeCount != null) {
                    timeCount.cancel();
                }
                timeCount = new MyCountTimer(tvGetVerification);
                // The countdown starts before the request is sent. If the request fails,
                // falseValidateCode stops it.
                timeCount.start();
                mPresenter.fetchValidateCode();
                break;
            case R.id.btn_next:
                //下一步
                mPresenter.fetchValidationPhone(tvVerification.getText().toString());
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void falseValidateCode() {
        // onFinish is called before cancel, so the timer applies its end state to the label at
        // once instead of running out the countdown.
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void successValidationPhone() {
        // The entered code is passed on to the bind-phone screen, which opens before this screen
        // finishes.
        UINavUtils.gotoBindPhoneActivity(this, tvVerification.getText().toString());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer here keeps it from updating the label after the activity is
        // destroyed.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
