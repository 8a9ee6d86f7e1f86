/*
 * Holds the login answer: a session token, the user's id and profile basics, the IM id and
 * signature, a pay-status number and push tags. Every accessor stores or returns its field
 * unchanged, so the object keeps all values when written to JSON and read back.
 */
package com.fenlera.xiaolai.bean;

import java.util.List;

/**
 * The login answer; kept as JSON by UserInfoManager.
 */
public class LoginInfo {
    /**
     * Null until set; nothing here checks it for expiry or form.
     */
    private String token;
    private String userId;
    private String nickName;
    private String headPhoto;
    private String timUserId;
    private String timUserSign;
    /**
     * An int that reads 0 when absent; its values are not defined in this class.
     */
    private int laipayStatus;
    /**
     * Returns the stored list itself, or null when absent.
     */
    private List<String> pushTags;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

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

    public String getTimUserId() {
        return timUserId;
    }

    public void setTimUserId(String timUserId) {
        this.timUserId = timUserId;
    }

    public String getTimUserSign() {
        return timUserSign;
    }

    public void setTimUserSign(String timUserSign) {
        this.timUserSign = timUserSign;
    }

    public int getLaipayStatus() {
        return laipayStatus;
    }

    public void setLaipayStatus(int laipayStatus) {
        this.laipayStatus = laipayStatus;
    }

    public List<String> getPushTags() {
        return pushTags;
    }

    public void setPushTags(List<String> pushTags) {
        this.pushTags = pushTags;
    }
}
