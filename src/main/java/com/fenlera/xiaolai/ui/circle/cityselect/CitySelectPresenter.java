/*
 * Saves the chosen location to the user profile and reports success back to the activity.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class CitySelectPresenter extends BaseStatePresenterImpl<CitySelectContract.View>
        implements CitySelectContract.Presenter {

    @Override
    public void fetchEditCitySelect(String cityName) {
        // The name goes in the fourth argument of updateUserInfo and every other argument is null.
        getApiStore().updateUserInfo(null,null,null,cityName,null,null,null,null,
                new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // The view is told only from onSuccess, so the activity posts and closes only
                // after the update call succeeds.
                getView().showEditCitySelectData(cityName);
            }
        });
    }

    /**
     * Nothing loads on start; work begins when the activity calls fetchEditCitySelect.
     */
    @Override
    public void start() {

    }
}
