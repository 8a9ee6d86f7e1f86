package com.fenlera.xiaolai.widget.dialog;

/**
 * Holds a static onCancel that does nothing with the given listener.
 */
public abstract class CommonAlertDialog$OnDialogClickListener$$CC {
    /**
     * Triggered when the negative button clicked.
     */
    public static void onCancel(CommonAlertDialog.OnDialogClickListener listener) {

    }
}
