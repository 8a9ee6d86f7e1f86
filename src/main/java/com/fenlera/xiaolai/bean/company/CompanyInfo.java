package com.fenlera.xiaolai.bean.company;

/**
 * A company as corp/pagingCompany lists it (the search for a company to join).
 */
public class CompanyInfo {

    private String compId;
    //企业logo
    private String companyImage;
    //企业名称
    private String companyName;
    //行业
    private String industryName;

    public String getCompId() {
        return compId;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustryName() {
        return industryName;
    }
}
