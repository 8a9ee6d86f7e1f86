package com.fenlera.xiaolai.bean;

/**
 * A hot topic of the life circle's banner.
 */
public class HomeTopic {
    private String topicId;
    private String topicTitle;
    private String coverUrl;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
