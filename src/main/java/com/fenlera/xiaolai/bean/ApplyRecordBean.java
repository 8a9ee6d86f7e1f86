package com.fenlera.xiaolai.bean;

/**
 * One of the user's applications (corp/getPageRecord): to create a company (type 1) or to join one
 * (type 2). Status 2 or 5 is a success; any other status reads as a failure with its reason.
 */
public class ApplyRecordBean {

    //1 创建企业 2 加入企业
    private int type;
    private int status;
    //企业名称
    private String companyName;
    //失败原因
    private String refuseReason;
    private long gmtModified;

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public long getGmtModified() {
        return gmtModified;
    }
}
