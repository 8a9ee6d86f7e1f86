package com.fenlera.xiaolai.ui.mall.mallorder.model;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

import java.util.List;

public interface OrderRefundModel extends BaseModel {


    void applyRefund(int applyType, String orderId, String refundAmount, String applyMobile,
                     String refundDescribe, String applyReason, List<String> images,
                     String goodsId, String groupId, BaseSubscriber<String> subscriber);

    /**
     * 查看协商记录
     */
    void getNegotiationRecord(String orderId, String goodsId, String groupId, BaseSubscriber<String> subscriber);


    /**
     * 查询该订单组可申请退款的最大金额
     * ogId 订单组id
     */
    void getAvailableAmountOfApplication(String ogId, BaseSubscriber<String> subscriber);

    //获取售后单填写信息
    void getRefundEdit(String afterId, BaseSubscriber<String> subscriber);

    /**
     * 退换/退货，填写物流信息
     *
     * @param afterId       售后id
     * @param logisticsName 物流名称
     * @param logisticsNo   物流编号
     * @param senderPhone   快递员联系方式
     * @param remark        备注
     * @param subscriber    回调
     */
    void buyerReturn(int afterId, String logisticsName, String logisticsNo, String senderPhone,
                     String remark, BaseSubscriber<String> subscriber);
}
