/*
 * Pairs a privacy status, 0 until set, with a timUserId; neither the getters nor the setters check
 * the values.
 */
package com.fenlera.xiaolai.bean;

public class ChatPermissionBean {

    private int privacyStatus;
    private String timUserId;

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public String getTimUserId() {
        return timUserId;
    }

    public void setTimUserId(String timUserId) {
        this.timUserId = timUserId;
    }
}
