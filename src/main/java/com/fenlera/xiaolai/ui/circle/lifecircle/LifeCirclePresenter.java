/*
 * Presenter for the circle host screen; it only attaches its view and makes no data calls.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

class LifeCirclePresenter extends BasePresenterImpl<LifeCircleContract.View> implements LifeCircleContract.Presenter {


    @Override
    public void attachView(LifeCircleContract.View view) {
        super.attachView(view);
    }
}
