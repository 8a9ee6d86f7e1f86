/*
 * Declares the two-way interface for picking an industry direction: the presenter fetches the
 * industry list or saves a chosen name, and the view receives the list or the saved name back.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class IndustryDirectionContract {
    interface View extends BaseView {
        void getIndustryDirectionSuccess(List<IndustryBean> industryBeanList);

        void showIndustryDirectionData(String industryName);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchIndustryDirection();

        void fetchSavedIndustryDirection(String industryName);

    }
}
