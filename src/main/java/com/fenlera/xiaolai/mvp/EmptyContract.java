/*
 * Contract pairing a presenter and a view with no screen-specific methods.
 */
package com.fenlera.xiaolai.mvp;

public class EmptyContract {

    public interface Presenter extends BasePresenter<View> {

    }

    public interface View extends BaseView {

    }
}
