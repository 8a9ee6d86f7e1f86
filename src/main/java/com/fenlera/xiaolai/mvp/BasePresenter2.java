/*
 * Presenter contract for attaching, detaching and reading a view of type T.
 */
package com.fenlera.xiaolai.mvp;

/**
 * 项目的基本Presenter层接口
 */

public interface BasePresenter2<T> {

    boolean isViewAttached();

    boolean isViewDetached();

    void attachView(T view);

    void detachView();

    T getView();
}
