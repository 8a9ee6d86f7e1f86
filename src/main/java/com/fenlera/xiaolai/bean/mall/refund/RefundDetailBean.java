/*
 * Read-only view of one refund: ids, status, application, amount, timestamps, a return address and
 * a list of refund payment lines. Its string getters turn null into "" and getRefundDetail turns
 * null into an empty list, so those can be shown without null checks. getRefundAddress and the int
 * and long getters return values exactly as stored.
 */
package com.fenlera.xiaolai.bean.mall.refund;

import com.fenlera.xiaolai.bean.PayDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of order/refundDetails: the refund (after-sale) of one goods line of an order.
 */
public class RefundDetailBean {
    private String afterId;
    private String afterNo;
    /**
     * Int status with no mapping in this class; it reads 0 when absent.
     */
    private int status;
    private String applyType;
    private String applyReason;
    /**
     * The long time fields read 0 when absent, so a 0 cannot be told apart from a missing value.
     */
    private long applyTime;
    private String refundAmount;
    private String closeExplain;
    private long finishedTime;
    private long refundTime;
    private long refundAutoFinishTime;
    private long returnAutoFinishTime;
    private long sellerReciveAutoFinishTime;
    private RefundAddressBean refundAddress;
    private List<PayDetailBean> refundDetail;

    public String getAfterId() {
        return afterId == null ? "" : afterId;
    }

    public String getAfterNo() {
        return afterNo == null ? "" : afterNo;
    }

    public int getStatus() {
        return status;
    }

    public String getApplyType() {
        return applyType == null ? "" : applyType;
    }

    public String getApplyReason() {
        return applyReason == null ? "" : applyReason;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public String getRefundAmount() {
        return refundAmount == null ? "" : refundAmount;
    }

    public String getCloseExplain() {
        return closeExplain == null ? "" : closeExplain;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public long getRefundAutoFinishTime() {
        return refundAutoFinishTime;
    }

    public long getReturnAutoFinishTime() {
        return returnAutoFinishTime;
    }

    public long getSellerReciveAutoFinishTime() {
        return sellerReciveAutoFinishTime;
    }

    public RefundAddressBean getRefundAddress() {
        // No fallback here: the address is null when absent, unlike the string getters.
        return refundAddress;
    }

    public List<PayDetailBean> getRefundDetail() {
        // When refundDetail is null, a new ArrayList is made on each call, so items added to that
        // returned list are not kept; a non-null list is returned by reference.
        return refundDetail == null ? new ArrayList<>() : refundDetail;
    }

    public static class RefundAddressBean {
        private String consignee;
        private String mobile;
        private String address;

        public String getConsignee() {
            return consignee == null ? "" : consignee;
        }

        public String getMobile() {
            return mobile == null ? "" : mobile;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }
    }
}
