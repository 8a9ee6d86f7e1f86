/*
 * Defines the two sides of the refund-application screen: a presenter that loads data and submits
 * the request, and a view that shows the results. In direct mode the presenter loads the
 * refundable amount and then applies. In edit mode it first loads the existing after-sale record.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.refund;

import android.net.Uri;

import com.fenlera.xiaolai.bean.mall.AvailableAmountOfRefund;
import com.fenlera.xiaolai.bean.mall.refund.RefundEditBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * 直接退款： 拉取可退款金额，申请退款
 * 编辑退款：拉取售后详情，申请退款
 */
public class OrderApplyRefundContract {


    interface View extends BaseStateView {

        /**
         * Receives the first validation failure as a message ready to show the user.
         */
        void argsInvalidate(String errorMsg);

        void refundSuccess();

        void amountGetSuccess(AvailableAmountOfRefund availableAmountOfRefund);

        void showEdit(RefundEditBean refundEditBean);
    }

    interface Presenter extends BaseStatePresenter<View> {

        /**
         * Validates the form, uploads any new images, then submits; refundWay -1 means no option
         * was chosen.
         */
        void doRefund(int refundWay,
                      String refundReason,
                      String refundAmount,
                      String refundPhone,
                      String refundMark,
                      List<Uri> photos,
                      List<Uri> addedImageUris);


        void fechAvailableAmountOfApplication();

        void fetchGoodsAfterDetail();

        /**
         * Stores the order-level ids that the submit request sends.
         */
        void setIds(String orderId, String goodsId, String groupId, String ogId);
    }
}
