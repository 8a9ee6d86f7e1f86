/*
 * Keeps one lazily created instance that owns at most one update dialog at a time. Showing a new
 * dialog first dismisses the previous one. The field is not cleared on dismiss, so getUpDataDialog
 * can return a dismissed dialog.
 */
package com.fenlera.xiaolai.util;

import android.app.Activity;

import com.fenlera.xiaolai.widget.dialog.UpDataDialog;

/**
 * 弹窗工具类
 */


public class DialogUtils {
    private static DialogUtils mDialogUtils;
    private UpDataDialog upDataDialog;
    public static DialogUtils getInstance() {
        if (null == mDialogUtils) {
            mDialogUtils = new DialogUtils();
        }
        return mDialogUtils;
    }

    public void showUpDataDialog(Activity context, long totalSize) {
        dismissUpDataDialog();
        upDataDialog = new UpDataDialog(context, totalSize);
        upDataDialog.setCancelable(true);
        upDataDialog.show();
    }

    public UpDataDialog getUpDataDialog() {
        return upDataDialog;
    }

    public void dismissUpDataDialog() {
        if (upDataDialog != null) {
            upDataDialog.dismiss();
        }
    }
}
