/*
 * Carries one coin transfer record plus the recipient's name and department, with the same fields
 * as StaffCoinRecord but built through a two-argument constructor. Every field is read and written
 * through plain accessors with no checks or conversions.
 */
package com.fenlera.xiaolai.bean.company;

public class CoinRecordStaffInfo {

    private String tranUserId;
    private String tranId;
    private String fromAccountId;
    private String fromUserId;
    private String toUserId;
    private String toAccountId;
    private String tranContent;
    /**
     * Kept as text exactly as received, so any sum or comparison needs the caller to parse it
     * first.
     */
    private String tranAmount;
    /**
     * The time fields and the two gmt fields are plain long values; the class fixes no unit or
     * time zone for them.
     */
    private long tranTime;
    /**
     * Status and the delete flag are raw ints whose meanings are not defined in this class.
     */
    private int tranStatus;
    private long createTime;
    private long reachTime;
    private long refundTime;
    private int isDelete;
    private long gmtCreate;
    private long gmtModified;

    /**
     * Only these two fields are set by the constructor; every other field starts at null, 0 or 0L
     * until its setter runs.
     */
    private String toUserName;
    private String toDeptName;

    /**
     * Either argument may be null, since the constructor stores them without checks.
     */
    public CoinRecordStaffInfo(String toUserName, String toDeptName) {
        this.toUserName = toUserName;
        this.toDeptName = toDeptName;
    }

    public String getTranUserId() {
        return tranUserId;
    }

    public void setTranUserId(String tranUserId) {
        this.tranUserId = tranUserId;
    }

    public String getTranId() {
        return tranId;
    }

    public void setTranId(String tranId) {
        this.tranId = tranId;
    }

    public String getFromAccountId() {
        return fromAccountId;
    }

    public void setFromAccountId(String fromAccountId) {
        this.fromAccountId = fromAccountId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getToDeptName() {
        return toDeptName;
    }

    public void setToDeptName(String toDeptName) {
        this.toDeptName = toDeptName;
    }

    public String getToAccountId() {
        return toAccountId;
    }

    public void setToAccountId(String toAccountId) {
        this.toAccountId = toAccountId;
    }

    public String getTranContent() {
        return tranContent;
    }

    public void setTranContent(String tranContent) {
        this.tranContent = tranContent;
    }

    /**
     * Returns the stored text unchanged, including null if it was never set.
     */
    public String getTranAmount() {
        return tranAmount;
    }

    public void setTranAmount(String tranAmount) {
        this.tranAmount = tranAmount;
    }

    public long getTranTime() {
        return tranTime;
    }

    public void setTranTime(long tranTime) {
        this.tranTime = tranTime;
    }

    public int getTranStatus() {
        return tranStatus;
    }

    public void setTranStatus(int tranStatus) {
        this.tranStatus = tranStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getReachTime() {
        return reachTime;
    }

    public void setReachTime(long reachTime) {
        this.reachTime = reachTime;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(long refundTime) {
        this.refundTime = refundTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public long getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(long gmtModified) {
        this.gmtModified = gmtModified;
    }
}
