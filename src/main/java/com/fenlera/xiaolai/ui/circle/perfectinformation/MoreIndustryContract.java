/*
 * Pairs the presenter call that saves a chosen industry with the view callback that runs once the
 * save succeeds.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class MoreIndustryContract {

    interface Presenter extends BaseStatePresenter<View> {
        void fetchSavedMoreIndustry(String tvIndustry);
    }

    interface View extends BaseStateView {

        void showMoreIndustryData(String tvIndustry);
    }

}
