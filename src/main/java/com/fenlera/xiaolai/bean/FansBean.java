/*
 * Holds one entry of a fans list. It implements SocialTextUtils.ICompany, so code written against
 * that interface can read the company and position without knowing this class. attentionStatus is
 * a raw int, with no mapping of its values and no range check.
 */
package com.fenlera.xiaolai.bean;

import com.fenlera.xiaolai.util.SocialTextUtils;

/**
 * One fan in the fans list. attentionStatus: 1 followed, 2 mutual, 3 not followed, 4 oneself.
 */
public class FansBean implements SocialTextUtils.ICompany {
    private String userId;
    private String nickName;
    private String headPhoto;
    private String companyName;
    private String positionName;
    /**
     * Reads 0 when unset, which is none of the codes 1 to 4.
     */
    private int attentionStatus;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    /**
     * This getter fills the ICompany contract, together with getPositionName, and returns null if
     * no company was set.
     */
    @Override
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Override
    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}
