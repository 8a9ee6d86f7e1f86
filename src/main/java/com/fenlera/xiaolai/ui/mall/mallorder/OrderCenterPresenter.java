/*
 * Order center presenter that adds nothing to BasePresenterImpl.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenterImpl;

public class OrderCenterPresenter extends BasePresenterImpl<OrderCenterContract.View> implements OrderCenterContract.Presenter{
}
