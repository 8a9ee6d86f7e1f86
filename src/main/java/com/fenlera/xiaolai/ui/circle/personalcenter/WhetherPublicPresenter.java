/*
 * Sends the picker's choice to the API store. The privacy request passes three ints, and the sex
 * request passes only the sex as a string. Each call uses a ProgressSubscriber bound to the view,
 * and on success it calls the matching view callback, which returns the result and closes the
 * screen.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

public class WhetherPublicPresenter extends BaseStatePresenterImpl<WhetherPublicContract.View>
        implements WhetherPublicContract.Presenter {
    @Override
    public void start() {

    }

    @Override
    public void fetchWhetherPublic(int commentSet, int directSet, int personPublic) {
        getApiStore().setPrivacy(commentSet,directSet,personPublic,new ProgressSubscriber<Object>(getView()) {
            @Override protected void onSuccess(Object data) {
                WhetherPublicPresenter.this.getView().showWhetherPublic();
            }
        });
    }

    @Override
    public void fetchSexData(int sex) {
        // Only the sex argument is set, as its decimal string (for example 2 becomes "2"); every
        // other argument is null.
        getApiStore().updateUserInfo(null,null,sex+"",null,null,null,null,null,new ProgressSubscriber<Object>(getView()) {
            @Override protected void onSuccess(Object data) {
                WhetherPublicPresenter.this.getView().showSexData();
            }
        });


    }
}
