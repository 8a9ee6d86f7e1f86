/*
 * Base presenter implementation limited to views that implement BaseStateView.
 */
package com.fenlera.xiaolai.mvp.newMvpPart;

public abstract class BaseStatePresenterImpl<V extends BaseStateView> extends BasePresenterImpl3<V> {

}
