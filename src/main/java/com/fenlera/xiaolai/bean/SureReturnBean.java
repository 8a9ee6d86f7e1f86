/*
 * Holds an after-sales return request: its id, an int status, a seller-receive auto-finish time,
 * an after-sales number, the apply time, reason and type, and a refund amount. Every field is a
 * plain getter/setter pair with no checks, so callers interpret the status codes and time units.
 */
package com.fenlera.xiaolai.bean;

public class SureReturnBean {
    private long afterId;
    /**
     * A bare int; no status values are defined in this class.
     */
    private int status;
    //卖家收货超时自动退款时间
    private long sellerReciveAutoFinishTime;
    private String afterNo;
    private long applyTime;
    private String applyReason;//申请原因
    private String applyType;//申请类型
    /**
     * Kept as text rather than a number, so its formatting is preserved and callers must parse it
     * before doing arithmetic.
     */
    private String  refundAmount;//退款金额

    public long getAfterId() {
        return afterId;
    }

    public void setAfterId(long afterId) {
        this.afterId = afterId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getSellerReciveAutoFinishTime() {
        return sellerReciveAutoFinishTime;
    }

    public void setSellerReciveAutoFinishTime(long sellerReciveAutoFinishTime) {
        this.sellerReciveAutoFinishTime = sellerReciveAutoFinishTime;
    }

    public String getAfterNo() {
        return afterNo;
    }

    public void setAfterNo(String afterNo) {
        this.afterNo = afterNo;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }
}
