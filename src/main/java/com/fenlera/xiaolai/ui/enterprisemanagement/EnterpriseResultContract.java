/*
 * View and presenter interfaces for the result screen. The presenter starts the cancel request,
 * and the view reacts when it succeeds.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class EnterpriseResultContract {
    interface  View extends BaseView {
        void showCancelApplySuccess();
    }
    interface  Presenter extends BasePresenter<View>{
        void fetchCancelApply();
    }
}
