/*
 * Collects the four first-login fields through setters and hands them back unchanged.
 */
package com.fenlera.xiaolai.bean;

/**
 * What the first-login form sends: nickname, company, position and industry.
 */
public class PerfectInformationBean {
    private String nickName;
    private String companyName;
    private String positionName;
    /**
     * Only the industry's name is kept, with no id, unlike EnterpriseCreateBean, which holds both.
     */
    private String industryName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }
}
