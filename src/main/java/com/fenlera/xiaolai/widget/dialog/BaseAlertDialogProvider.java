/*
 * Base for providers that wrap a dialog object of any type D for an activity. The constructor
 * stores the activity, builds the dialog through createDialog and then calls setupDialog, so
 * getDialog() and getActivity() are usable inside setupDialog. Both hooks run during the base
 * constructor, before subclass field initialisers.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.v4.app.FragmentActivity;

public abstract class BaseAlertDialogProvider<D> implements IAlertDialogProvider {
    private D mDialog;
    private FragmentActivity mActivity;

    public BaseAlertDialogProvider(FragmentActivity activity) {
        mActivity = activity;
        mDialog = createDialog(activity);
        setupDialog();
    }

    public D getDialog() {
        return mDialog;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    protected abstract D createDialog(FragmentActivity activity);

    protected void setupDialog() {
    }

}
