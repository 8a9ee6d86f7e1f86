/*
 * Pairs an order id with a MedicalOrderStatus; both are set only in the constructor and no setter
 * exists, so an instance never changes.
 */
package com.fenlera.xiaolai.bean.medicalexamnation;

import com.fenlera.xiaolai.constant.MedicalOrderStatus;

/**
 * 体检订单事件
 */
public class MedicalOrderEvent {
    private int mOrderId;
    private MedicalOrderStatus mStatus;

    /**
     * status is stored without a null check, so getStatus can return null.
     */
    public MedicalOrderEvent(int orderId, MedicalOrderStatus status) {
        mOrderId = orderId;
        mStatus = status;
    }

    public int getOrderId() {
        return mOrderId;
    }

    public MedicalOrderStatus getStatus() {
        return mStatus;
    }
}
