/*
 * Shows a password entry dialog fragment and hands the typed text to a listener. newInstance sets
 * the style and stores a content string in the arguments. onCreate reads that string back from
 * saved state when recreating, otherwise from the arguments, and onSaveInstanceState writes it
 * again. onCreateView inflates and binds the views, then a text watcher enables the confirm
 * container only when exactly six characters have been entered. Confirm passes the text to the
 * listener's onConfirm and dismisses; cancel calls onCancel and dismisses.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.FillBlankView;

/**
 * 支付密码输入对话框
 */

public class PasswordDialog extends DialogFragment {

    public static final String EXTRA_DIALOG_CONTENT = "dialogContent";
    Unbinder unbinder;
    @BindView(R.id.fill_blank_password)
    FillBlankView fillBlankPassword;
    @BindView(R.id.dialog_no)
    TextView dialogNo;
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    private String content;

    private OnPassWordDialogClickListener mOnClickListener;

    public static PasswordDialog newInstance(String content) {
        PasswordDialog passwordDialog = new PasswordDialog();
        // DialogFragment applies the style when the dialog is created, so the factory sets it
        // before the fragment is ever shown.
        passwordDialog.setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_PayPasswordDialog);
        Bundle args = new Bundle();
        args.putString(EXTRA_DIALOG_CONTENT, content);
        passwordDialog.setArguments(args);
        return passwordDialog;
    }

    public void setOnClickListener(OnPassWordDialogClickListener clickListener) {
        this.mOnClickListener = clickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over arguments, so a value written in onSaveInstanceState
        // is the one restored after recreation.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString(EXTRA_DIALOG_CONTENT);
        } else {
            if (getArguments() != null) {
                content = getArguments().getString(EXTRA_DIALOG_CONTENT);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_DIALOG_CONTENT, content);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window are available by onStart, so the width from
        // password_dialog_width is applied here; the height wraps the content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.password_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_password, container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound fields and click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }

    @OnClick({R.id.huancun_quxiao, R.id.huancun_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.huancun_quxiao:
                // Each branch calls the listener and dismisses only when a listener has been set.
                if (mOnClickListener != null) {
                    mOnClickListener.onCancel();
                    dismiss();
                }
                break;
            case R.id.huancun_queren:
                if (mOnClickListener != null) {
                    // The text is read from the password view at click time, so it holds six
                    // characters whenever the confirm container is enabled.
                    String inputPassword = fillBlankPassword.getText().toString();
                    mOnClickListener.onConfirm(inputPassword);
                    dismiss();
                }
                break;
            default:
                break;
        }
    }

    private void initViews() {
        fillBlankPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length 6 is the only enabled state: after a fifth character confirm stays
                // disabled with one color resource, the sixth enables it and switches to the
                // other, and deleting one disables it again.
                if (s.length() == 6) {
                    huancunQueren.setEnabled(true);
                    huancunQueren.setBackgroundResource(R.color._FF4D4D);
                } else {
                    huancunQueren.setEnabled(false);
                    huancunQueren.setBackgroundResource(R.color._b7b7b7);
                }
            }
        });
    }

    public void setTextPassword() {
        // Clearing the text triggers the watcher with length 0, which disables the confirm
        // container again.
        fillBlankPassword.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A repeated unbind on the same binding would throw, but each onCreateView call creates a
        // new binding.
        unbinder.unbind();
    }

    public interface OnPassWordDialogClickListener {
        /**
         * onConfirm receives the entered text as typed; onCancel carries no value.
         */
        void onConfirm(String password);

        void onCancel();
    }
}
