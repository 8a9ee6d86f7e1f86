package com.fenlera.xiaolai.bean.company;

/**
 * The manager's company home (corp/getEmpInfo): the company with its coin balance and the number
 * of join requests waiting.
 */
public class CompanyMainPageBean {

    //企业名称
    private String companyName;
    //企业logo
    private String companyImage;
    //企业余额
    private String balance;
    //新申请数
    private int applyNum;

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyImage() {
        return companyImage;
    }

    public String getBalance() {
        return balance;
    }

    public int getApplyNum() {
        return applyNum;
    }
}
