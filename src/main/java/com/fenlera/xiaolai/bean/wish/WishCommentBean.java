/*
 * Mutable comment entry: commenter id, nickname, text and creation time, each with a plain getter
 * and setter.
 */
package com.fenlera.xiaolai.bean.wish;

/**
 * A comment on a wish by user wcUserId; gmtCreate in ms.
 */
public class WishCommentBean {

    /**
     * Commenter id as a String, like WishDetailsBean.userId.
     */
    private String wcUserId;
    private String nickName;
    private String content;
    /**
     * 0 when never set, so a 0 cannot be told apart from a missing time.
     */
    private long gmtCreate;

    public String getWcUserId() {
        return wcUserId;
    }

    public void setWcUserId(String wcUserId) {
        this.wcUserId = wcUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
