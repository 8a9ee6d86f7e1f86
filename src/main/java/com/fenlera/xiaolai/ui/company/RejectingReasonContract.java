/*
 * Contract for the rejection screen: the presenter sends a refusal with a reason, and the view is
 * told when it succeeds.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

interface RejectingReasonContract {

    interface View extends BaseStateView {

        void refuseSuccess();
    }

    interface Presenter extends BaseStatePresenter<View> {

        void refuseJoin(String reason);
    }
}
