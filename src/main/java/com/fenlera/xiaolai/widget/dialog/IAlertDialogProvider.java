/*
 * Contract for showing an alert by title, with optional cancel and confirm labels, and for
 * releasing it.
 */
package com.fenlera.xiaolai.widget.dialog;

public interface IAlertDialogProvider {
    void showDialog(String title, OnDialogClickListener listener);

    void showDialog(String title, String cancel, OnDialogClickListener listener);

    void showDialog(String title, String cancel, String confirm, OnDialogClickListener listener);

    void destroy();
}
