/*
 * Adapts CommonAlertDialog to BaseAlertDialogProvider for a FragmentActivity. createDialog builds
 * the dialog; the showDialog overloads fill in default confirm and cancel labels, then configure
 * the dialog from getDialog() and show it, turning its confirm and cancel callbacks into the
 * provider listener's positive and negative calls.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.v4.app.FragmentActivity;

public class CommonAlertDialogProvider extends BaseAlertDialogProvider<CommonAlertDialog> {
    public CommonAlertDialogProvider(FragmentActivity activity) {
        super(activity);
    }

    @Override
    protected void setupDialog() {
        super.setupDialog();
    }

    @Override
    protected CommonAlertDialog createDialog(FragmentActivity activity) {
        return new CommonAlertDialog(activity);
    }

    @Override
    public void showDialog(String message, final OnDialogClickListener listener) {
        // Both labels fall back to the default confirm and cancel text.
        showDialog(message, "确认", "取消", listener);
    }


    @Override
    public void showDialog(String message, String confirm, OnDialogClickListener listener) {
        showDialog(message, confirm, "取消", listener);
    }

    @Override
    public void showDialog(String message, String confirm, String cancel, OnDialogClickListener listener) {
        getDialog().setContent(message)
                .setConfirmText(confirm)
                .setCancelText(cancel)
                .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        if (listener != null) {
                            listener.onPositiveClicked();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (listener != null) {
                            listener.onNegativeClicked();
                        }
                    }
                }).show();
    }

    @Override
    public void destroy() {
        // Dismisses only when the dialog exists and is showing; otherwise destroy does nothing.
        if (getDialog() != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }
}
