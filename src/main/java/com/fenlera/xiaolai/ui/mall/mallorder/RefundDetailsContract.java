/*
 * Declares the contract for the refund details screen. The view receives the fetched record, a
 * pair of status texts, and a refresh call after a cancel. The presenter adds cancelling a refund
 * by its after-sale id to the base state presenter.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.mall.refund.RefundDetailBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

/**
 * Desc  退款详情M/V/P接口定义类
 */
public class RefundDetailsContract {

    interface View extends BaseStateView {

        /**
         * 设置退款详情记录
         *
         * @param refundDetailBean
         */
        void showRefundRecord(final RefundDetailBean refundDetailBean);

        /**
         * 刷新「取消退款」操作后的UI
         */
        void refresh();

        /**
         * 设置退款状态
         *
         * @param tvRefundStateTop
         * @param tvRefundStateBottoom
         */
        void showRefundStatus(String tvRefundStateTop, String tvRefundStateBottoom);
    }

    interface Presenter extends BaseStatePresenter<View> {
        /**
         * 取消退款申请
         *
         * @param afterId 售后服务单ID
         */
        void cancelRefund(String afterId);

    }
}
