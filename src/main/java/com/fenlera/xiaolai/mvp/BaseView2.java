/*
 * Smaller view contract: a Context, a progress dialog, and loading, empty, fault, no-network and
 * success states.
 */
package com.fenlera.xiaolai.mvp;

import android.content.Context;

/**
 * 项目的基本View层接口
 */

public interface BaseView2 {

    Context getContext();

    void showProgressDialog();

    void disProgressDialog();

    void showLoadingView();

    void showNoData();

    void showPageFault();

    void showNoNetWork();

    void showSuccessView();

}
