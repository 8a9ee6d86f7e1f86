/*
 * Shows a fixed-width dialog on a transparent window with a cancel area and a confirm area, both
 * routed through one click handler. The handler is installed in onCreateView and reads
 * mOnClickListener at click time, so setOnClickListener may be called before or after the view
 * exists. With no listener set, either area just closes the dialog.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;

/**
 * Tells the user no payment password is set yet. Both buttons go to the click listener; the
 * caller tells them apart by id (R.id.huancun_queren is "set it now") and dismisses.
 */
public class SettingPasswordDialog extends DialogFragment {
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    private Unbinder unbinder;
    /**
     * Receives the clicked area's view; when set, closing the dialog is left to it.
     */
    private View.OnClickListener mOnClickListener;

    public static SettingPasswordDialog newInstance() {
        SettingPasswordDialog dialog = new SettingPasswordDialog();
        dialog.setArguments(new Bundle());
        return dialog;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because the dialog is built from this style after onCreate and before
        // onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog_DeleteConversationDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // A transparent background lets the layout's own background show instead of the
            // theme's window frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width comes from the alert_dialog_width dimension; height wraps the content.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.alert_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_setting_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Falls back to dismiss() so the dialog can still be closed when no listener was given.
        View.OnClickListener listener = v -> {
            if (mOnClickListener != null) {
                mOnClickListener.onClick(v);
            } else {
                dismiss();
            }
        };
        huancunQuxiao.setOnClickListener(listener);
        huancunQueren.setOnClickListener(listener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
