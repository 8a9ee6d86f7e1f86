package com.fenlera.xiaolai.bean;

/**
 * Privacy settings: who may comment, who may send messages, whether the follow list is public (parsed by fastjson, hence the setters).
 */
public class PrivacySettingBean {
    private int whoComment;
    private int whoSend;
    private int isOpenAttention;

    public int getWhoComment() {
        return whoComment;
    }

    public void setWhoComment(int whoComment) {
        this.whoComment = whoComment;
    }

    public int getWhoSend() {
        return whoSend;
    }

    public void setWhoSend(int whoSend) {
        this.whoSend = whoSend;
    }

    public int getIsOpenAttention() {
        return isOpenAttention;
    }

    public void setIsOpenAttention(int isOpenAttention) {
        this.isOpenAttention = isOpenAttention;
    }
}
