/*
 * Declares the pair for saving a chosen sub-industry: the presenter sends the name, and the view
 * receives that name back.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MoreIndustryContract {
    interface View extends BaseView {
        void showMoreIndustryData(String industryName);
    }

    interface Presenter extends BasePresenter<MoreIndustryContract.View> {
        void fetchSavedMoreIndustry(String industryName);
    }
}
