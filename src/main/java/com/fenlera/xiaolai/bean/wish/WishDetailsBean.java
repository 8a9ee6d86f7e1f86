/*
 * Mutable wish detail: author id, nickname, photo, title, content, like count and like flag, each
 * with a plain getter and setter.
 */
package com.fenlera.xiaolai.bean.wish;

/**
 * A wish with its author and likes; isPraise is not 0 once the user liked it.
 */
public class WishDetailsBean {

    private String userId;
    private String nickName;
    private String headPhoto;
    private String title;
    private String content;
    /**
     * A long count that setIsPraise leaves unchanged, so going from 7 to 8 likes needs a separate
     * setPraiseNum(8).
     */
    private long praiseNum;
    /**
     * Int flag whose default of 0 reads as not liked.
     */
    private int isPraise;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }
}
