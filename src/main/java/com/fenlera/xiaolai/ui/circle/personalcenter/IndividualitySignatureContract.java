/*
 * Pairs the signature screen's view and presenter: the presenter takes the new text and calls
 * showIndividualitySignatureData once it is saved.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class IndividualitySignatureContract {

    interface View extends BaseStateView{
        void showIndividualitySignatureData();
    }
    interface Presenter extends BaseStatePresenter<View> {
        void fetchIndividualitySignature(String signature);
    }
}
