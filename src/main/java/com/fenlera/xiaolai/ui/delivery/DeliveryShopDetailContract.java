/*
 * Empty view and presenter interfaces that only tie the shop detail fragment to its presenter.
 */
package com.fenlera.xiaolai.ui.delivery;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class DeliveryShopDetailContract  {
    interface View extends BaseView{

    }
    interface Presenter extends BasePresenter<View>{

    }
}
