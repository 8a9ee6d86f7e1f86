/*
 * A DialogFragment that shows a phone number and, on confirm, asks for the CALL_PHONE runtime
 * permission before passing the number to a caller-supplied listener. The number arrives through
 * newInstance as a fragment argument, is kept in content, survives recreation through
 * onSaveInstanceState, and is written into callPhone once ButterKnife has bound the layout in
 * onCreateView. Permission results reach onRequestPermissionsResult and are handed to the helper
 * built in onClick, whose callback dismisses the dialog and either reports the number or shows a
 * toast. call and dial build tel: intents for placing or preparing a call.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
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
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;

public class CallDialog extends DialogFragment {

    /**
     * Key for both the argument bundle and the saved state, so onCreateView reads the number the
     * same way from either source.
     */
    public static String EXTRA_DIALOG_CONTENT = "callDialogContent";
    /**
     * 拨打电话
     */
    public static final int REQUEST_PERMISSION_CALL = 20021;

    /**
     * Only CALL_PHONE is requested; the callback in onClick acts only on request code 20021 and
     * ignores results with any other code.
     */
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.CALL_PHONE};
    @BindView(R.id.dialog_no)
    TextView dialogNo;
    @BindView(R.id.huancun_quxiao)
    LinearLayout huancunQuxiao;
    @BindView(R.id.dialog_yes)
    TextView dialogYes;
    @BindView(R.id.huancun_queren)
    LinearLayout huancunQueren;
    @BindView(R.id.call_phone)
    TextView callPhone;

    /**
     * Must be set before a button is tapped: when it is null, onClick logs and returns, and the
     * dialog stays open.
     */
    private OnClickListener mOnClickListener;

    private static final String TAG = "CallDialog";
    Unbinder unbinder;
    RuntimePermissionHelper permissionHelper;
    private String content;

    public interface OnClickListener {
        void onClick(View which, String value);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    /**
     * The number goes into the arguments so that the framework can restore it when it recreates
     * the fragment through the no-argument constructor.
     */
    public static CallDialog newInstance(String content) {
        CallDialog clearCacheDialog = new CallDialog();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DIALOG_CONTENT, content);
        clearCacheDialog.setArguments(bundle);
        return clearCacheDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before onCreateDialog builds the Dialog, or the theme is not
        // applied to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_Dialog_DeleteConversationDialog);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the current number so a recreated fragment gets it back from savedInstanceState in
        // onCreateView.
        outState.putString(EXTRA_DIALOG_CONTENT, content);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onStart() {
        super.onStart();

        // getDialog() is null when the fragment is not shown as a dialog, so the window is only
        // styled when one exists.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            // The transparent background lets the layout's own background show; the width is fixed
            // by the alert_dialog_width dimension and the height follows the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.alert_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state wins over the arguments; if neither exists, content stays null and callPhone
        // shows no text.
        if (savedInstanceState != null) {
            content = savedInstanceState.getString(EXTRA_DIALOG_CONTENT);
        } else if (getArguments() != null) {
            content = getArguments().getString(EXTRA_DIALOG_CONTENT);
        }
        View contentView = inflater.inflate(R.layout.dialog_call, container, false);
        // Binding must come before initViews, which writes into callPhone.
        unbinder = ButterKnife.bind(this, contentView);
        initViews();
        return contentView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @OnClick({R.id.huancun_queren, R.id.huancun_quxiao})
    public void onClick(final View view) {
        if (mOnClickListener == null) {
            LogUtils.e(TAG, "未设置监听事件");
            return;
        }

        // Each branch dismisses the dialog, so either button closes it.
        switch (view.getId()) {
            case R.id.huancun_quxiao:
                dismiss();
                // Cancel dismisses first and then reports an empty string, so a listener can tell
                // cancel from confirm by the value as well as by the view.
                mOnClickListener.onClick(view, "");


                break;
            case R.id.huancun_queren:
                // A new helper replaces any earlier one on each confirm tap; dismissal happens
                // inside the callback, so the dialog stays open until a result for code 20021
                // arrives.
                permissionHelper = new RuntimePermissionHelper(this, (requestCode, grantResult, permissions) -> {
                    if (requestCode == REQUEST_PERMISSION_CALL) {
                        // The number is captured into a local before dismiss() starts tearing the
                        // dialog down.
                        String value = callPhone.getText().toString();
                        dismiss();
                        // When the permission is denied the dialog still closes, but the listener
                        // is not called and only a toast is shown.
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            mOnClickListener.onClick(view, value);
                        } else {
                            ToastUtils.showMessageShort("未获得拨打电话权限");
                        }
                    }
                });
                permissionHelper.grantPermissions(REQUEST_PERMISSION_CALL, PERMISSIONS);
                break;

            default:
                break;
        }
    }

    private void initViews() {

        callPhone.setText(content);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's result to the helper created on the latest confirm tap.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the click listeners set up in onCreateView.
        unbinder.unbind();
    }


    /**
     * 直接拨号
     */
    public void call(String url) {
        // ACTION_CALL starts the call at once and needs CALL_PHONE granted; for "123" the URI is
        // tel:123.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + url));
        startActivity(intent);

    }

    /**
     * 跳转到拨号界面
     */

    public void dial(String url) {
        // ACTION_DIAL only opens the dialer with the number filled in; FLAG_ACTIVITY_NEW_TASK
        // starts it in a new task.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url));
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dialIntent);
    }


}
