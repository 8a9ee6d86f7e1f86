/*
 * Pairs the list fragment with its presenter: the presenter fetches one level of locations and
 * hands the whole list to the view for display.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class ProvinceSelectContract {
    interface View extends BaseStateView {
        void showCitySelectData(List<CitySelectBean> cityName);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchCitySelectData();
    }
}
