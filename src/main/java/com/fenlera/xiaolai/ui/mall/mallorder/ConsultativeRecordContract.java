/*
 * Pairs the refund-record screen with its presenter: the presenter fetches the details and pushes
 * the codes and records to the view, which also takes image clicks from RefundDetailAdapter.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.adapter.RefundDetailAdapter;
import com.fenlera.xiaolai.bean.mall.refund.RefundRecordList;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class ConsultativeRecordContract {
    interface View extends BaseStateView, RefundDetailAdapter.OnGoodImageClickListener {
        void showCode(String refundNo, String orderNo);

        void updateRefundDetails(List<RefundRecordList.GoodsAfterRecordBean> refundDetails);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void getDetails();
    }
}
