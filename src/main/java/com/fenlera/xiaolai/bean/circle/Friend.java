/*
 * Holds one user row and implements SocialTextUtils.ICompany through getCompanyName and
 * getPositionName. attentionStatus is the only field with a setter, so it is the one value code
 * can change after the row is built.
 */
package com.fenlera.xiaolai.bean.circle;

import com.fenlera.xiaolai.util.SocialTextUtils;

/**
 * One row of a fans or followed list (attentionStatus as in BaseAttention, 4 blocked; readStatus 1 = fan already seen).
 */
public class Friend implements SocialTextUtils.ICompany {
    /**
     * userId is a String here, unlike the int and long ids of the search and recommend rows.
     */
    private String userId;
    private String nickName;
    private String headPhoto;
    private String companyName;
    private String positionName;
    private int attentionStatus;
    /**
     * An int read-only from outside; any value other than 1 is treated by nothing in this class.
     */
    private int readStatus;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }
}
