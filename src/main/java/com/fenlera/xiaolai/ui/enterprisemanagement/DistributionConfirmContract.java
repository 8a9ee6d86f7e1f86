package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.PayCropResultBean;
import com.fenlera.xiaolai.bean.ValidationOrderBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

public class DistributionConfirmContract {

    interface View extends BaseStateView {

        /**
         * 校验下单支付信息
         * @param mData 服务器响应数据
         */
        void showCheckCorpTransferInfo(ValidationOrderBean mData, String tradeNo);

        void showCorpTransferPaySuccess(PayCropResultBean tradeNo);
    }

    interface Presenter extends BaseStatePresenter<View> {

        /**
         * 调用接口创建下单数据
         * @param userId 积分发放人员id列表（JSON 数组）
         * @param amount 积分
         * @param userName 积分发放人员姓名列表（JSON 数组）
         * @param department 积分发放人员部门列表（JSON 数组）
         */
        void fetchCreateCorpTransferPayOrder(String userId, String amount, String userName,
                String department);

        /**
         * 调用接口校验下单交易信息
         * @param tradeNo 交易单号
         */
        void fetchCheckCorpTransferInfo(String tradeNo);

        void fetchCorpTransferPay(String tradeNo, String password);
    }
}
