/*
 * Presenter for screens that need only the base presenter behaviour.
 */
package com.fenlera.xiaolai.mvp;

public class EmptyPresenter extends BasePresenterImpl<EmptyContract.View> implements EmptyContract.Presenter {


    public EmptyPresenter() {

    }

}
