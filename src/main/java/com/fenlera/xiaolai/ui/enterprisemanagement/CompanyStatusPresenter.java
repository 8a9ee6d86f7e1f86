/*
 * Decides what each button and the back key do on the company status screen. The choice depends on
 * the current status and, after a cancellation, on the status that was cancelled. Both are set in
 * the constructor and never reassigned. Actions end in view navigation calls, mostly followed by
 * finish so the status screen leaves the stack. The only network call cancels a pending
 * application, and its success makes the view show the cancelled state.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.Nullable;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class CompanyStatusPresenter extends BaseStatePresenterImpl<CompanyStatusContract.View> implements CompanyStatusContract.Presenter {

    @Nullable
    private CompanyStatusActivity.CompanyStatus mPreviousCompanyStatus;
    private CompanyStatusActivity.CompanyStatus mCompanyStatus;

    CompanyStatusPresenter(@Nullable CompanyStatusActivity.CompanyStatus previousCompanyStatus, CompanyStatusActivity.CompanyStatus companyStatus) {
        mPreviousCompanyStatus = previousCompanyStatus;
        mCompanyStatus = companyStatus;
    }

    /**
     * Nothing to load: the screen is fully described by its status.
     */
    @Override
    public void start() {

    }

    @Override
    public void cancelApplication() {
        // Only the two pending-application statuses may cancel; for any other status no request is
        // sent.
        boolean cancellable = mCompanyStatus == CompanyStatusActivity.CompanyStatus.CREATE_COMPANY_APPLIED || mCompanyStatus == CompanyStatusActivity.CompanyStatus.JOIN_COMPANY_APPLIED;
        if (!cancellable) {
            return;
        }
        // ProgressSubscriber is built with the view; only success is handled here, by
        // cancelSuccess.
        getApiStore().cancelApply(new ProgressSubscriber<Object>(getView()) {

            @Override
            protected void onSuccess(Object o) {
                CompanyStatusPresenter.this.getView().cancelSuccess();
            }
        });
    }

    @Override
    public void resolveBackPressed() {
        // Pending, quit and cancelled states return to the main screen, SEND_COIN to the company
        // homepage, and NO_COMPANY navigates nowhere. finish runs for every status.
        switch (mCompanyStatus) {
            case CREATE_COMPANY_APPLIED:
            case JOIN_COMPANY_APPLIED:
            case COMPANY_QUITED:
            case APPLICATION_CANCELLED:
                getView().gotoMain();
                break;
            case SEND_COIN:
                getView().gotoCompanyHomepage();
                break;
            default:
                break;
        }
        getView().finish();
    }

    @Override
    public void resolveClick(int clickIndex) {

        // The meaning of clickIndex follows the layout picked by the button count. For example,
        // JOIN_COMPANY_APPLIED maps 1 to cancel and 2 to the main screen, while the one-button
        // statuses react only to 3.
        switch (mCompanyStatus) {
            case NO_COMPANY:
                switch (clickIndex) {
                    case 1:
                        getView().gotoCreateCompany();
                        break;
                    case 2:
                        getView().gotoSearchCompany();
                        break;
                    default:
                        break;
                }
                break;
            case CREATE_COMPANY_APPLIED:
            case JOIN_COMPANY_APPLIED:
                switch (clickIndex) {
                    case 1:
                        cancelApplication();
                        break;
                    case 2:
                        getView().gotoMain();
                        // finish follows navigation so this status screen is not left behind it.
                        getView().finish();
                        break;
                    default:
                        break;
                }
                break;
            case COMPANY_QUITED:
                // COMPANY_QUITED shows one button, which reports index 3.
                if (clickIndex == 3) {
                    getView().gotoMain();
                    getView().finish();
                }
                break;
            case APPLICATION_CANCELLED:
                switch (clickIndex) {
                    case 1:
                        getView().gotoMain();
                        getView().finish();
                        break;
                    case 2:
                        // The retry depends on what was cancelled: a cancelled creation reopens
                        // the NO_COMPANY screen and a cancelled join opens company search. With a
                        // null previous status neither branch runs, but the screen still finishes.
                        if (mPreviousCompanyStatus == CompanyStatusActivity.CompanyStatus.CREATE_COMPANY_APPLIED) {
                            getView().gotoNoCompany();
                        } else if (mPreviousCompanyStatus == CompanyStatusActivity.CompanyStatus.JOIN_COMPANY_APPLIED) {
                            getView().gotoSearchCompany();
                        }
                        getView().finish();
                        break;
                    default:
                        break;
                }

                break;
            case SEND_COIN:
                // SEND_COIN's single button reports index 3 and leads back to the company
                // homepage.
                if (clickIndex == 3) {
                    getView().gotoCompanyHomepage();
                    getView().finish();
                }
                break;
            default:
                break;
        }
    }

}
