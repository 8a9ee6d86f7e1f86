/*
 * Holds an after-sales request with the same fields as SureReturnBean, except that its deadline is
 * a refund auto-finish time instead of a seller-receive one. Every field is a plain getter/setter
 * pair, the refund amount stays a String and the times are raw longs.
 */
package com.fenlera.xiaolai.bean;

public class WaitAndReviewBean {
    private long afterId;
    /**
     * Int status code with no values defined here.
     */
    private int status;
    /**
     * Deadline after which the refund finishes automatically, stored as a raw long with no
     * conversion.
     */
    private long refundAutoFinishTime;
    private String afterNo;
    private long applyTime;
    private String applyReason;//申请原因
    private String applyType;//申请类型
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

    public long getRefundAutoFinishTime() {
        return refundAutoFinishTime;
    }

    public void setRefundAutoFinishTime(long refundAutoFinishTime) {
        this.refundAutoFinishTime = refundAutoFinishTime;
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
