/*
 * Declares both sides of the area picker. The view receives the area list and the saved location,
 * and the presenter fetches areas for a parent city code and saves a chosen location.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class CityAreaSelectContract {
    interface View extends BaseView {
        void showCitySelectData(List<CitySelectBean> data);
        void showEditCitySelectData(String cityName);
    }
    interface Presenter extends BasePresenter<View> {
        void fetchCitySelectData(String parentCityCode);
        void fetchEditCitySelect(String location);
    }
}
