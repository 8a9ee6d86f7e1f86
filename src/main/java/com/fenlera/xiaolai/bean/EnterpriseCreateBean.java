/*
 * Collects the company creation form one field at a time. Each setter stores its argument
 * unchanged and each getter returns it as stored. Nothing is validated or derived here: strings
 * stay null until set, and staffScale reads 0 until set.
 */
package com.fenlera.xiaolai.bean;

/**
 * The form of a company creation application (corp/createCompany), filled field by field on the
 * create screen.
 */
public class EnterpriseCreateBean {

    //企业名称
    private String companyName;
    //行业id
    private String industryId;
    //行业
    private String industryName;
    //所在地城市编码
    private String cityCode;
    //所在地
    private String location;
    //人员规模
    private int staffScale;
    //申请人姓名
    private String userName;
    //职位
    private String positionName;
    //部门
    private String department;
    //联系电话
    private String mobile;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getIndustryId() {
        return industryId;
    }

    /**
     * The industry id is stored apart from industryName, and nothing here keeps the two in step,
     * so a caller changing the chosen industry must set both.
     */
    public void setIndustryId(String industryId) {
        this.industryId = industryId;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /**
     * The city code is kept separately from the location text; setting one never updates the
     * other.
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * The field is an int, so an unset scale returns 0 and cannot be told apart from a chosen 0.
     */
    public int getStaffScale() {
        return staffScale;
    }

    public void setStaffScale(int staffScale) {
        this.staffScale = staffScale;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * The number is stored as given, with no format or length check.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
