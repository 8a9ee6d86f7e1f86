/*
 * Empty contract for the order center; neither interface adds methods to its base type.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class OrderCenterContract {
    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
