/*
 * Lists what the company status screen and its presenter exchange: navigation targets and finish
 * on the view side, and back presses, click indices and cancellation on the presenter side.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

interface CompanyStatusContract {
    interface View extends BaseStateView {

        void gotoCreateCompany();

        void gotoSearchCompany();

        void gotoCompanyHomepage();

        void gotoMain();

        void gotoNoCompany();

        void cancelSuccess();

        void finish();
    }

    interface Presenter extends BaseStatePresenter<View> {
        void resolveBackPressed();

        void cancelApplication();

        /**
         * clickIndex is 1 or 2 for the two-button layout and 3 for the single button.
         */
        void resolveClick(int clickIndex);
    }
}
