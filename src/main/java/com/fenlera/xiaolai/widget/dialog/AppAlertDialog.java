/*
 * Shows a message with a confirm and a cancel button in a fixed-width dialog fragment. The message
 * arrives through the fragment arguments on first creation and through the saved state afterwards,
 * so it survives recreation. Both buttons report to one OnButtonClickListener, which compares the
 * clicked view's id with BUTTON_ENTER or BUTTON_CANCEL. The hosting activity becomes the listener
 * on attach when it implements the interface.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.LogUtils;

public class AppAlertDialog extends DialogFragment {
    public static final String EXTRA_DIALOG_CONTENT = "dialogContent";
    /**
     * Exposed so listeners can tell which button was clicked by comparing view ids.
     */
    public static final int BUTTON_ENTER = R.id.btn_delete;
    public static final int BUTTON_CANCEL = R.id.btn_cancel;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    private String content;
    public OnButtonClickListener mOnClickListener;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The style is set here, before the dialog exists, because setStyle only affects dialogs
     * created afterwards.
     */
    public static AppAlertDialog newInstance(String content) {
        AppAlertDialog appAlertDialog = new AppAlertDialog();
        appAlertDialog.setStyle(DialogFragment.STYLE_NORMAL,
                R.style.AppTheme_Dialog_DeleteConversationDialog);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DIALOG_CONTENT, content);
        appAlertDialog.setArguments(bundle);
        return appAlertDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the saved state wins over the arguments; content stays null if neither
        // holds it.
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
        // Width comes from a dimension resource and height wraps the content; this is done in
        // onStart because the dialog window exists by then.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.alert_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public
    @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_app_alert, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        btnCancel.setOnClickListener((v) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onAlertButtonClick(this, v);
            }
        });

        // Both buttons use the same callback; the listener tells them apart by view id.
        btnDelete.setOnClickListener((v) -> {
            if (mOnClickListener != null) {
                mOnClickListener.onAlertButtonClick(this, v);
            }
        });

        tvContent.setText(content);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the activity doesn't implement the interface, the cast throws, the exception is
            // logged and any listener set earlier is kept; if the activity does implement it, it
            // replaces that earlier listener.
            mOnClickListener = (OnButtonClickListener) getActivity();
        } catch (Exception e) {
            LogUtils.exception(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public interface OnButtonClickListener {
        void onAlertButtonClick(AppAlertDialog dialog, View view);
    }
}
