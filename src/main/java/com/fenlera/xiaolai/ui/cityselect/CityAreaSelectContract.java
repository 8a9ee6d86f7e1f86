/*
 * Declares the view and presenter roles for the area picker: the presenter loads the areas for a
 * city code and saves a chosen location, and the view shows the list or reacts to the save.
 */
package com.fenlera.xiaolai.ui.cityselect;

import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class CityAreaSelectContract {

    interface View extends BaseView{
        void showCitySelectData(List<CitySelectBean> citySelectBean);
        void showEditCitySelectData(String location);
    }

    interface Presenter extends BasePresenter<View>{
        void fetchCitySelectData(String cityCode);
        void fetchEditCitySelect(String location);
    }
}
