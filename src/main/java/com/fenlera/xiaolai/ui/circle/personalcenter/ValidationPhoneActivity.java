/*
 * Checks the user's current phone number before it can be changed. The screen shows the stored
 * number, lets the user request an SMS code, and enables Next only for a six-character code.
 * Requests go through the presenter, which answers through getCodeSuccess, falseValidateCode or
 * successValidationPhone. The countdown timer is created on each code request and shared by those
 * callbacks and onDestroy.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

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
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.DosubUtils;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.MyCountTimer;

public class ValidationPhoneActivity extends BaseStateActivity<ValidationPhoneContract.Presenter>
        implements ValidationPhoneContract.View {
    @BindView(R.id.tv_modification_phone)
    TextView tvModificationPhone;
    @BindView(R.id.tv_verification)
    EditText tvVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;
    @BindView(R.id.btn_next)
    TextView btnNext;
    /**
     * Null until the first code request, then replaced by a new instance on every tap of the
     * get-code view.
     */
    private MyCountTimer timeCount;

    @Override
    protected int getLayout() {
        return R.layout.activity_validation;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(R.string.validation_phone);
        // Reads the stored "phone" entry, falling back to an empty string when none was saved. The
        // value is passed through DosubUtils.dosubtext before display.
        String phone = (String) SharedPreferencesUtils.getData("phone", "");
        tvModificationPhone.setText(DosubUtils.dosubtext(phone));
        tvVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly six characters enable Next. Typing the fifth keeps it greyed, the
                // sixth enables it, and a seventh or a deletion disables it again.
                if (s.length() == 6) {
                    btnNext.setEnabled(true);
                    btnNext.setBackgroundResource(R.drawable.bg_btn_fe7038);
                } else {
                    btnNext.setEnabled(false);
                    btnNext.setBackgroundResource(R.drawable.bg_btn_b7b7b7);
                }
            }
        });
    }

    @Override
    public ValidationPhoneContract.Presenter createPresenter() {
        return new ValidationPhonePresenter();
    }

    @OnClick({R.id.tv_get_verification, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification:
                // The timer is created before the request so that getCodeSuccess and
                // falseValidateCode, which run after the reply, find it set. It only starts on
                // success.
                timeCount = new MyCountTimer(tvGetVerification);
                mPresenter.fetchValidateCode();
                break;
            case R.id.btn_next:
                // Sends the code as typed; the button is only enabled when the code has six
                // characters.
                mPresenter.fetchValidationPhone(tvVerification.getText().toString());
                break;
        }
    }

    @Override
    public void getCodeSuccess() {
        timeCount.start();
    }

    @Override
    public void falseValidateCode() {
        // Calls the timer's onFinish directly and then cancels it, so the get-code view is handled
        // as if the countdown had ended.
        if (timeCount != null) {
            timeCount.onFinish();
            timeCount.cancel();
        }
    }

    @Override
    public void successValidationPhone() {
        // The verified code is handed to the bind-phone screen, and finish removes this screen
        // from the back stack.
        UINavUtils.gotoBindPhoneActivity(this, tvVerification.getText().toString());
        finish();
    }

    @Override
    protected int getDefaultState() {
        return 0;
    }

    @Override
    protected void onDestroy() {
        if (timeCount != null) {
            // Cancelled before destruction so the countdown does not keep ticking against views
            // that are gone.
            timeCount.cancel();
        }
        super.onDestroy();
    }
}
