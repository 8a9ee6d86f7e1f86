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
    private int dynamicNum;
    private int fansNum;
    private int attentionNum;
    private int attentionStatus;
    private int isOpenAttension;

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

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public int getIsOpenAttension() {
        return isOpenAttension;
    }
}
