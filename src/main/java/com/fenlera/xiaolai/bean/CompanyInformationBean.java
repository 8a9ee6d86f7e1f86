package com.fenlera.xiaolai.bean;

/**
 * A company's details (corp/getCompInfo): shown on the company's page and on its edit screen.
 */
public class CompanyInformationBean {

    private String compId;
    //企业名称
    private String companyName;
    //企业logo
    private String companyImage;
    //行业
    private String industryName;
    //所在地
    private String location;
    //人员规模, see TextNumUtils.getCompanySize
    private int staffScale;
    //企业介绍
    private String companyDesc;

    public String getCompId() {
        return compId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getLocation() {
        return location;
    }

    public int getStaffScale() {
        return staffScale;
    }

    public String getCompanyDesc() {
        return companyDesc;
    }
}
