/*
 * Pairs the introduction screen with its presenter: the presenter takes the text to save and the
 * view is told when saving succeeds.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class EnterpriseIntroductionContract {
    interface View extends BaseStateView {
        void showSavedIntroductionSuccess();
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchSavedEnterpriseIntroduction(String introduction);
    }
}
