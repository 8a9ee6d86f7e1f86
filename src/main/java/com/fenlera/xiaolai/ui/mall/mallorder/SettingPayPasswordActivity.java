/*
 * First step of entering a payment password, either setting one (viewType 1) or changing it (any
 * other value). viewType and verification arrive as intent extras and are kept across recreation
 * through the generated save-state helper. When the step button is tapped, they are passed on with
 * the typed text, and this screen then finishes. Tapping the input box focuses it and opens the
 * soft keyboard.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.FillBlankView;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

/**
 * Desc 设置支付密码
 */
public class SettingPayPasswordActivity extends MVPBaseActivity<SettingPayPasswordContract.View, SettingPayPasswordPresenter>
        implements SettingPayPasswordContract.View {

    /**
     * Checked in onCreate before saved state is restored; when false, restoring is skipped.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.fill_blank_password)
    FillBlankView fillBlankPassword;

    @BindView(R.id.btn_step)
    TextView btnStep;

    @BindView(R.id.tv_pay_password)
    TextView tvPayPassword;

    /**
     * The default of -1 also means change password, because only 1 selects the set-password texts.
     */
    @AutoRestore
    int viewType = -1;//1设置支付密码，其他为修改支付密码

    @AutoRestore
    String verification;


    @Override
    public SettingPayPasswordPresenter createPresenter() {
        return new SettingPayPasswordPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restoring runs before super.onCreate, but the intent extras read below overwrite both
        // fields.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            SettingPayPasswordActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        setStatusBarStype();
        // A missing VIEWTYPE extra yields -1, which takes the change-password branch.
        viewType = getIntent().getIntExtra("VIEWTYPE", -1);
        verification = getIntent().getStringExtra("VERIFICATION");

        if (viewType == 1) {
            setTitle(R.string.pay_password);
            tvPayPassword.setText(R.string.input_pay_password);
        } else {
            setTitle(R.string.change_password);
            tvPayPassword.setText(R.string.input_new_pay_password);

        }
        initView();
    }

    private void initView() {
        fillBlankPassword.postInvalidate();
        fillBlankPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputMethod(fillBlankPassword);
            }
        });
    }
    /**
     * showSoftInput works with the view that has focus, so the box is made focusable, including in
     * touch mode, and focused first.
     */
    private void showInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }


    @Override
    @OnClick({R.id.btn_step})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_step:
                // Passes the current viewType, the text typed into the box, and the verification
                // string to the next screen. An empty box is passed on as an empty string.
                UINavUtils.gotoOnceAgainSettingPasswordActivity(this, viewType, fillBlankPassword.getText().toString(), verification);
                // Finishing removes this step from the back stack, so going back from the next
                // screen skips it.
                finish();
                break;
            default:
                // Any id other than btn_step goes to the base activity's handler.
                super.onClick(v);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving always runs regardless of the static flag, which only gates restoring.
        SettingPayPasswordActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
