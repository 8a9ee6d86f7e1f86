/*
 * Topic page data exposed through getters; setIsAttention is the only setter, so the following
 * state is the one field callers can change after the object is filled.
 */
package com.fenlera.xiaolai.bean.memo;

import java.io.Serializable;

/**
 * A topic's page: its creator, text, cover, post count and whether the user follows it (1 followed).
 */
public class TopicDetailsBean implements Serializable {
    /**
     * Every field is a String or an int, both serializable, so the Serializable declaration holds
     * for the whole object.
     */
    private String topicId;
    private String topicTitle;
    private String topicDetail;
    private String coverUrl;
    private int dynamicNum;
    private String nickName;
    private String headPhoto;
    private int isAttention;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getTopicDetail() {
        return topicDetail;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getDynamicNum() {
        return dynamicNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
