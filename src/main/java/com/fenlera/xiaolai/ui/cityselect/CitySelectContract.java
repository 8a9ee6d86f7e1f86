/*
 * Declares the view and presenter roles for the first-level picker; unlike the area contract, the
 * list fetch here takes no city code.
 */
package com.fenlera.xiaolai.ui.cityselect;

import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class CitySelectContract {

    interface View extends BaseView{
        void showCitySelectData(List<CitySelectBean> citySelectBean);
        void showEditCitySelectData(String location);
    }

    interface Presenter extends BasePresenter<View>{
        void fetchCitySelectData();
        void fetchEditCitySelect(String location);
    }
}
