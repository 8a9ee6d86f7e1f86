/*
 * Holds one staff coin transfer record with the same fields as CoinRecordStaffInfo, but has only
 * the implicit no-argument constructor. The recipient name and department therefore start as null
 * like every other field. All values pass through plain getters and setters with no validation or
 * conversion.
 */
package com.fenlera.xiaolai.bean.company;

public class StaffCoinRecord{

    //员工
    private String tranUserId;
    //交易id
    private String tranId;
    //发起方账户id
    private String fromAccountId;
    //发起方用户id
    private String fromUserId;
    //接收方用户id(userId)
    private String toUserId;
    //接收方账户id
    private String toAccountId;
    //交易内容
    private String tranContent;
    //交易金额
    private String tranAmount;
    //交易时间
    private long tranTime;
    //状态
    private int tranStatus;
    //创建时间
    private long createTime;
    /**
     * Like the other time fields, these are raw longs with no unit fixed by this class; unset
     * values read as 0.
     */
    private long reachTime;
    private long refundTime;
    //是否删除
    private int isDelete;
    /**
     * The gmt timestamps are set independently; nothing here keeps them in step with createTime or
     * tranTime.
     */
    private long gmtCreate;
    private long gmtModified;

    //接收人姓名
    private String toUserName;
    //接收人部门
    private String toDeptName;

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

    /**
     * Returns null unless setToUserName has run, since no constructor sets it.
     */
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
     * Returns the amount text as stored; parsing and formatting are left to the caller.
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

    /**
     * Status values carry no meaning inside this class; the int is passed through unchanged.
     */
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

    /**
     * Reads 0 when never set, the Java default for an int.
     */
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
