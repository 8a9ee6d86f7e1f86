/*
 * Presenter contract: attach, detach and read a view of type T, plus a shared button-click
 * handler.
 */
package com.fenlera.xiaolai.mvp;

import android.view.View;

/**
 * 项目的基本Presenter层接口
 */

public interface BasePresenter<T> {

    void clickBaseButton(View view);

    boolean isViewAttached();

    boolean isViewDetached();

    void attachView(T view);

    void detachView();

    T getView();


}
