package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * Defines view callbacks for a loaded industry list and for a saved selection. Its presenter loads
 * either the general or the enterprise list and saves a chosen "parent/child" industry.
 */
public class IndustryDirectionContract {
    interface View extends BaseStateView {
        void getIndustryDirectionSuccess(List<IndustryBean> industryBeanList);
        void showIndustryDirectionData(String user_industry);

    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchIndustryDirection();
        void fetchSavedIndustryDirection(String user_industry);
        void fetchEnterpriseIndustry();

    }
}
