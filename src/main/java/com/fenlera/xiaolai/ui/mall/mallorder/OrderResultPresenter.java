/*
 * Result screen presenter with no behavior beyond BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class OrderResultPresenter extends BasePresenterImpl<OrderResultContract.View>  implements OrderResultContract.Presenter{
}
