/*
 * Holds the me tab data: identity and profile strings, five int counters, and two strings for the
 * balance and the contact mobile. The accessors copy values in and out unchanged; no count is
 * derived or checked here.
 */
package com.fenlera.xiaolai.bean;

/**
 * The me tab header: profile, counts, cart and topic numbers, balance and the contact mobile (parsed by fastjson, hence the setters).
 */
public class PersonalCenterBean {
    private String userId;
    private String nickName;
    private String headPhoto;
    private String companyName;
    private String positionName;
    private String industryName;
    /**
     * Every counter reads 0 when absent, so a missing count and a real zero look the same.
     */
    private int attentionNum;
    private int fansNum;
    private int dynamicNum;
    /**
     * The cart count is kept in carNum.
     */
    private int carNum;
    private int topicNum;
    /**
     * The balance is a String, not a number, so it is shown as received; arithmetic on it needs
     * parsing, which fails on null or non-numeric text.
     */
    private String balance;
    private String contactMobile;

    /**
     * The user id is a String here, unlike the int in MineAttentionBean.DataListBean.
     */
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

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public void setDynamicNum(int dynamicNum) {
        this.dynamicNum = dynamicNum;
    }

    public int getCarNum() {
        return carNum;
    }

    public void setCarNum(int carNum) {
        this.carNum = carNum;
    }

    public int getTopicNum() {
        return topicNum;
    }

    public void setTopicNum(int topicNum) {
        this.topicNum = topicNum;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
}
