/*
 * Pairs the activity with its presenter: the presenter saves a chosen location and the view is
 * told when that save succeeds.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class  CitySelectContract {
    interface View extends BaseStateView {
        void showEditCitySelectData(String cityName);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchEditCitySelect(String cityName);
    }
}
