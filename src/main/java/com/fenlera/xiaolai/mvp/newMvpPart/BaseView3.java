/*
 * View contract used by presenters: a context, short tips, alert dialogs and a progress indicator.
 * showTips and the no-argument showProgress have defaults, so implementers supply only the
 * context, dialog, provider and progress methods.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

import android.content.Context;
import android.support.annotation.StringRes;

import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.dialog.IAlertDialogProvider;
import com.fenlera.xiaolai.widget.dialog.IProgressProvider;
import com.fenlera.xiaolai.widget.dialog.OnDialogClickListener;

public interface BaseView3 {

    Context getContext();

    default void showTips(String tips){
        ToastUtils.showMessageShort(tips);
    }

    default void showTips(@StringRes int stringId){
        // The resource id is resolved to text through ResUtils, then shown like any other tip as a
        // short toast.
        showTips(ResUtils.getString(stringId));
    }

    void showDialog(String message, OnDialogClickListener clickListener);

    void showDialog(String title, String message, OnDialogClickListener clickListener);

    void showDialog(String title, String message, String positiveBtnMsg, OnDialogClickListener clickListener);

    IAlertDialogProvider provideAlertDialog();

    IProgressProvider provideProgressDialog();

    default void showProgress(){
        // Delegates with a fixed default message.
        showProgress("请稍等");
    }

    void showProgress(String message);

    void hideProgress();

}
