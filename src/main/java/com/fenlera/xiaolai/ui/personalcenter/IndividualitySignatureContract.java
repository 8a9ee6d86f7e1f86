/*
 * Pairs the signature presenter, which sends the new signature, with the view callback that is
 * told the save succeeded.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class IndividualitySignatureContract {
    interface Presenter extends BasePresenter<IndividualitySignatureContract.View> {
        void fetchIndividualitySignature(String signature);
    }

    interface View extends BaseView {

        void showIndividualitySignatureData();
    }
}
