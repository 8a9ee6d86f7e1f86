/*
 * Two-button tip dialog built on a support DialogFragment. newInstance packs the message, the
 * button labels and the left-button visibility into arguments. onCreateView restores them from
 * saved state or from those arguments, binds the views through ButterKnife and fills them in
 * initViews. onSaveInstanceState writes the same four keys back. Button taps go to the caller's
 * OnClickListener, and the left button cancels the dialog, so the optional OnCancelListener also
 * fires.
 */
package com.fenlera.xiaolai.widget.span;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.LogUtils;

/**
 * 提示对话框
 *
 */
public class TipDialog extends DialogFragment {
    private static final String TAG = "TipDialog";
    /**
     * Keys shared by the arguments and the saved state; newInstance and onSaveInstanceState write
     * the same four, and onCreateView reads them.
     */
    public static final String EXTRA_DIALOG_TIP = "TipMessage";
    public static final String EXTRA_DIALOG_LEFT = "LeftText";
    public static final String EXTRA_DIALOG_RIGHT = "RightText";
    public static final String EXTRA_DIALOG_LEFT_VISIBLE = "LeftTextVisible";

    @BindView(R.id.dialog_no)
    TextView dialogNo;
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_divider)
    TextView tvDivider;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private DialogInterface.OnCancelListener onCancelListener;
    private String content;
    /**
     * An empty label means the button keeps its existing text; see initViews.
     */
    private String left = "";
    private String right = "";
    private boolean leftVisible = true;
    /**
     * Receives left and right button taps. While it is null, taps only log an error and the dialog
     * stays open.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }


    /**
     * 创建TipDialog实例
     *
     * @param content 提示语
     * @param leftStr 左侧文字
     * @param rightStr 右侧文字
     * @return dialog
     */
    public static TipDialog newInstance(String content, String leftStr, String rightStr) {
        // Delegates with leftVisible set to true, so the left button and the divider are shown.
        return newInstance(content, leftStr, rightStr, true);
    }

    /**
     * 创建TipDialog实例,可以设置左侧文字隐藏
     *
     * @param content 提示语
     * @param leftStr 左侧文字
     * @param rightStr 右侧文字
     * @param leftVisible 左侧是否显示
     * @return dialog
     */
    public static TipDialog newInstance(String content, String leftStr, String rightStr, boolean leftVisible) {
        TipDialog dialog = new TipDialog();
        Bundle args = new Bundle();
        args.putString(EXTRA_DIALOG_TIP, content);
        args.putString(EXTRA_DIALOG_LEFT, leftStr);
        args.putString(EXTRA_DIALOG_RIGHT, rightStr);
        args.putBoolean(EXTRA_DIALOG_LEFT_VISIBLE, leftVisible);
        // Arguments survive recreation of the fragment, while plain fields do not, so the values
        // are handed over here rather than through setters.
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, for the theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.AppTheme_Dialog_DeleteConversationDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the resolved values, so a recreated dialog reads them from saved state instead of
        // from the arguments.
        outState.putString(EXTRA_DIALOG_TIP, content);
        outState.putString(EXTRA_DIALOG_LEFT, left);
        outState.putString(EXTRA_DIALOG_RIGHT, right);
        outState.putBoolean(EXTRA_DIALOG_LEFT_VISIBLE, leftVisible);
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows or hides the divider together with the left button container. It uses the
     * ButterKnife-bound views, so it can run only after binding in onCreateView.
     */
    private TipDialog setLeftVisible(boolean visible) {
        if (visible) {
            tvDivider.setVisibility(View.VISIBLE);
            huancunQuxiao.setVisibility(View.VISIBLE);
        } else {
            tvDivider.setVisibility(View.GONE);
            huancunQuxiao.setVisibility(View.GONE);
        }
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state takes priority over arguments. When both are absent, the field defaults
        // stay: empty labels, a visible left button and a null message.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString(EXTRA_DIALOG_TIP);
            left = savedInstanceState.getString(EXTRA_DIALOG_LEFT, "");
            right = savedInstanceState.getString(EXTRA_DIALOG_RIGHT, "");
            leftVisible = savedInstanceState.getBoolean(EXTRA_DIALOG_LEFT_VISIBLE, true);
        } else if (getArguments() != null) {
            content = getArguments().getString(EXTRA_DIALOG_TIP);
            left = getArguments().getString(EXTRA_DIALOG_LEFT, "");
            right = getArguments().getString(EXTRA_DIALOG_RIGHT, "");
            leftVisible = getArguments().getBoolean(EXTRA_DIALOG_LEFT_VISIBLE, true);
        }
        View v = inflater.inflate(R.layout.dialog_tip, container, false);
        // Binding must come before initViews, which writes into the bound views.
        unbinder = ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Transparent window background, with the width taken from alert_dialog_width and the
            // height wrapping the content.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.alert_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT);

            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                // 如果是监听返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                return false;
            });
        }
        return dialog;
    }

    @OnClick({R.id.huancun_quxiao, R.id.huancun_queren})
    public void onClick(View view) {
        // A left tap cancels the dialog, which also leads to onCancel and the optional
        // OnCancelListener. A right tap dismisses it, which does not count as a cancel. Each tap
        // then calls the matching listener method.
        if (onClickListener != null) {
            switch (view.getId()) {
                case R.id.huancun_quxiao:
                    getDialog().cancel();
                    onClickListener.leftButton();
                    break;
                case R.id.huancun_queren:
                    dismiss();
                    onClickListener.rightButton();
                    break;
                default:
                    break;
            }
        } else {
            LogUtils.e(TAG, "未设置dialog点击事件");
        }
    }

    private void initViews() {
        // Empty or null labels leave the button text as it is.
        tvTip.setText(content);
        if (!TextUtils.isEmpty(left)) {
            dialogNo.setText(left);
        }
        if (!TextUtils.isEmpty(right)) {
            dialogYes.setText(right);
        }
        setLeftVisible(leftVisible);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs on every cancel, including the one from the left button. The caller's listener
        // receives the fragment's current dialog.
        if (onCancelListener != null) {
            onCancelListener.onCancel(getDialog());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone. A second unbind throws.
        unbinder.unbind();
    }

    /**
     * Button callbacks, called after the dialog has been asked to close.
     */
    public interface OnClickListener {
        void leftButton();
        void rightButton();
    }
}
