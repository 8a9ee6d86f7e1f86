/*
 * Presenter contract, typed by its view, with attach, start and detach steps around a bound view.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

public interface BasePresenter3<V extends BaseView3> {

    /**
     * 当view与之绑定的时候调用
     * @param view
     */
    void attachView (V view);

    /**
     * 初始化数据
     */
    void start();

    /**
     * 当view与之解绑的时候调用
     */
    void detachView();

    /**
     * 返回view用于的操作View方法
     */
    V getView();
}
