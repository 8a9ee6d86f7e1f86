/*
 * Pairs the logistics screen's three display callbacks with a presenter that loads logistics by
 * order number. The presenter calls at most one of them per result.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.bean.mall.ExpressInfo;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

/**
 * <p>
 * 物流详情界面  Contract
 * </p>
 *
 */
public class ExpressContract {

    interface View extends BaseView {
        void showRFTOrderDetail(List<ExpressInfo.LogisticsBean.OrderTrackBean> orderTrack);

        void whenRFTOrder(List<ExpressInfo.LogisticsBean> rftLogisticsList);

        void whenSettleInOrder(List<DataListBean.GoodExpressBean> packageList);
    }

    interface Presenter extends BasePresenter<View> {
        void getExpress(String orderNo);
    }

}
