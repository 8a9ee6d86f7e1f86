/*
 * Second step of entering a payment password: the screen gets the first entry and a verification
 * code through intent extras, lets the user type the password again into a FillBlankView, and
 * compares the two when the finish button is tapped. Only a match hands the request to
 * OnceAgainSettingPasswordPresenter, whose success callback showSettingChangeSuccess posts an
 * event, updates the stored pay status and closes the screen. viewType, password and verification
 * are saved and restored across recreation by OnceAgainSettingPasswordActivityAutoSaveState, and
 * the click is wired by the generated view binding.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.FillBlankView;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import org.greenrobot.eventbus.EventBus;

public class OnceAgainSettingPasswordActivity extends MVPBaseActivity<OnceAgainSettingPasswordContract.View, OnceAgainSettingPasswordPresenter>
        implements OnceAgainSettingPasswordContract.View {

    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.tv_pay_password)
    TextView tvPayPassword;
    @BindView(R.id.fill_blank_password)
    FillBlankView fillBlankPassword;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.btn_finish)
    TextView btnFinish;

    /**
     * view类型
     */
    @AutoRestore
    int viewType = -1;
    /**
     * 密码
     */
    @AutoRestore
    String password;
    /**
     * 验证码
     */
    @AutoRestore
    String verification;

    @Override
    public OnceAgainSettingPasswordPresenter createPresenter() {
        return new OnceAgainSettingPasswordPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores the three saved fields before super.onCreate runs; the intent reads just below
        // then assign them again from the extras.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            OnceAgainSettingPasswordActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        // Defaults to -1 when the extra is absent; only 1 selects the pay-password title, and any
        // other value, -1 included, gets the change-password title.
        viewType = getIntent().getIntExtra("VIEWTYPE", -1);
        password = getIntent().getStringExtra(
                "FILLBLANKPASSWORD");
        verification = getIntent().getStringExtra(
                "VERIFICATION");

        if (viewType == 1)
            setTitle(R.string.pay_password);
        else
            setTitle(R.string.change_password);

        //打开软键盘
        fillBlankPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMethod(fillBlankPassword);
            }
        });
    }

    //打开键盘监听
    private void showInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        //再次点击输入框强制键盘弹出来
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_again_password;
    }

    @OnClick(R.id.btn_finish)
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_finish:
                // Compares the first entry with the current text exactly; on a mismatch a toast is
                // shown and no request is sent.
                if(!password.equals(fillBlankPassword.getText().toString())){
                    ToastUtils.showMessageLong("两次密码输入不一致");
                    return;
                }
                mPresenter.fetchSettingPayPassword(verification, fillBlankPassword.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 设置成功
     */
    @Override
    public void showSettingChangeSuccess() {
        // Posts Integer 1 on the default EventBus for any subscriber, records pay status 1 in
        // UserInfoManager, then closes this screen.
        EventBus.getDefault().post(1);
        UserInfoManager.getInstance().setLaipayStatus(1);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the annotated fields into the Bundle before the superclass saves its own state.
        OnceAgainSettingPasswordActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
