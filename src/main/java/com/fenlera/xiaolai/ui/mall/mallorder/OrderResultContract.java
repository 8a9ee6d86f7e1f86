/*
 * Empty contract for the result screen; both interfaces only extend their base types.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class OrderResultContract {

    interface View extends BaseView{

    }

    interface Presenter extends BasePresenter<View>{

    }
}
