/*
 * Holds one notice's id, title, text and push time as plain get/set pairs, with no validation.
 */
package com.fenlera.xiaolai.bean;

/**
 * One system notice: its title, its text and when it was pushed (ms).
 */
public class SystemMsg {
    private String noticeId;
    private String noticeTitle;
    private String noticeContent;
    /**
     * A long, so millisecond timestamps beyond the int range fit; it reads 0 until set.
     */
    private long pushTime;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }
}
