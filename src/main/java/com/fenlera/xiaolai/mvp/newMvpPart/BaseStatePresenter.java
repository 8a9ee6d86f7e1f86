/*
 * Presenter contract whose view must also support the Stateful state switches.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

public interface BaseStatePresenter<V extends BaseStateView> extends BasePresenter3<V> {
}
