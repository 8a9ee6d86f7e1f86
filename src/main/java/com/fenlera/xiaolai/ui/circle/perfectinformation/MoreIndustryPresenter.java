/*
 * Saves the chosen industry string to the user profile and, on success, hands the same string back
 * to the view; start only switches the view to its normal state.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class MoreIndustryPresenter extends BaseStatePresenterImpl<MoreIndustryContract.View> implements MoreIndustryContract.Presenter{
    @Override
    public void start() {
        getView().toNormal();
    }

    @Override
    public void fetchSavedMoreIndustry(final String tvIndustry) {
        // Only the second argument carries a value; every other profile argument is passed as
        // null.
        getApiStore().updateUserInfo(null,tvIndustry,null,null, null, null,null,null , new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object response) {
                getView().showMoreIndustryData(tvIndustry);
            }
        });
    }
}
