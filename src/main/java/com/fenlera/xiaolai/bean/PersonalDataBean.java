/*
 * Holds the profile for the edit screen. It exposes only getters, so its values cannot be changed
 * through this class once filled.
 */
package com.fenlera.xiaolai.bean;

/**
 * The profile shown on the edit-profile screen (gender 0 secret, 1 male, 2 female).
 */
public class PersonalDataBean {
    private String headPhoto;
    private String nickName;
    /**
     * Reads 0 when absent, which the class comment treats as secret, so a missing gender and a
     * secret choice look the same.
     */
    private int gender;
    private String location;
    private String phone;
    private String description;
    /**
     * The company id is kept beside the company name; nothing here checks that they match.
     */
    private String companyId;
    private String companyName;
    private String industryName;
    private String positionName;

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getNickName() {
        return nickName;
    }

    public int getGender() {
        return gender;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public String getDescription() {
        return description;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getPositionName() {
        return positionName;
    }
}
