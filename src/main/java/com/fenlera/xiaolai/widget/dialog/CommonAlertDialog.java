/*
 * A confirm/cancel Dialog whose message, button labels, confirm colour and listener are set
 * through chainable setters. The constructor sets and binds the layout straight away, so the
 * setters work before show(). A tap on either button container closes the dialog first and then
 * calls onConfirm or onCancel on the listener, if one is set.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;

public class CommonAlertDialog extends Dialog {
    @BindView(R.id.dialog_content)
    TextView mDialogContent;
    @BindView(R.id.dialog_no)
    TextView mDialogNo;
    @BindView(R.id.dialog_yes)
    TextView mDialogYes;
    private OnDialogClickListener mOnDialogClickListener;

    public CommonAlertDialog(@NonNull Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.custom_dialog);
        // Back and outside taps close the dialog without reaching the listener, which only hears
        // the two button containers.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this);
    }

    public CommonAlertDialog setConfirmText(String str) {
        mDialogYes.setText(str);
        return this;
    }

    public CommonAlertDialog setCancelText(String str) {
        mDialogNo.setText(str);
        return this;
    }

    public CommonAlertDialog setContent(String str) {
        mDialogContent.setText(str);
        return this;
    }

    public CommonAlertDialog setConfirmTextColor(@ColorRes int color) {
        // Takes a colour resource id, not a colour value; it is resolved through the context's
        // resources.
        mDialogYes.setTextColor(getContext().getResources().getColor(color));
        return this;
    }

    public CommonAlertDialog setOnDialogClickListener(OnDialogClickListener mOnDialogClickListener) {
        this.mOnDialogClickListener = mOnDialogClickListener;
        return this;
    }

    @OnClick({R.id.huancun_queren, R.id.huancun_quxiao})
    public void onClick(View view) {
        // Dismissal comes first and happens even with no listener, so any tap on either container
        // closes the dialog.
        dismiss();
        if (mOnDialogClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.huancun_queren:
                mOnDialogClickListener.onConfirm();
                break;
            case R.id.huancun_quxiao:
                mOnDialogClickListener.onCancel();
                break;
            default:
                break;
        }
    }

    /**
     * onCancel has an empty default, so a caller that only cares about confirm implements just one
     * method.
     */
    public interface OnDialogClickListener {
        void onConfirm();

        /**
         * Triggered when the negative button clicked.
         */
        default void onCancel() {

        }
    }
}
