/*
 * Holds a user's page: profile strings, three counters and three int status fields. It implements
 * SocialTextUtils.ICompany for company and position. Unlike PersonalDataBean, every field has a
 * setter, so a loaded instance can be updated in place.
 */
package com.fenlera.xiaolai.bean;

import com.fenlera.xiaolai.util.SocialTextUtils;


/**
 * A user's page: profile, counts, and how the viewer stands to the user (attentionStatus as in BaseAttention, 4 blocked).
 */
public class PersonalInforBean implements SocialTextUtils.ICompany {
    private String userId;
    private String nickName;
    private String headPhoto;
    private int gender;
    private String description;
    private String companyName;
    private String positionName;
    private String industryName;
    private int dynamicNum;
    private int fansNum;
    private int attentionNum;
    /**
     * Reads 0 when absent, outside the documented codes.
     */
    private int attentionStatus;
    /**
     * The spelling isOpenAttension is kept in both field and accessors; its int values are not
     * defined in this class.
     */
    private int isOpenAttension;
    /**
     * An int whose values are not defined here; it reads 0 when absent.
     */
    private int privacyStatus;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getGender() {
        return gender;
    }

    public String getDescription() {
        return description;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    /**
     * Returns the stored code unchanged, with no mapping or range check.
     */
    public int getAttentionStatus() {
        return attentionStatus;
    }

    public int getIsOpenAttension() {
        return isOpenAttension;
    }

    public String getIndustryName() {
        return industryName;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    /**
     * The id is a String here, as in FansBean.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    /**
     * No range check is made, and the counters are not touched, so a caller changing the follow
     * state must adjust fansNum itself.
     */
    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public void setIsOpenAttension(int isOpenAttension) {
        this.isOpenAttension = isOpenAttension;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }
}
