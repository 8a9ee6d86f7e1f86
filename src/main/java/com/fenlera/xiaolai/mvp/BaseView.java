/*
 * View contract used by presenters to reach a Context and switch the screen between loading,
 * content, empty, fault and no-network states, and to show a progress dialog.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;
import android.support.annotation.DrawableRes;

/**
 * 项目的基本View层接口
 */

public interface BaseView {

    Context getContext();

    void showProgressDialog();

    void disProgressDialog();

    void showLoadingView();

    void hideNoData();

    void hideContentLoadingView();

    void completeLoading();

    void showNoData(@DrawableRes int resID);

    void showPageFault();

    void showNoNetWork();

    void showButton(String text);

    void hideContentView();
}
