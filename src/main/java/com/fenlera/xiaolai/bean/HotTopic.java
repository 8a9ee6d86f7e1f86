/*
 * Pairs a topic id with its title; both are set and read back unchanged, with no check that either
 * is present.
 */
package com.fenlera.xiaolai.bean;

/**
 * A hot topic offered when publishing.
 */
public class HotTopic {
    private String topicId;
    private String topicTitle;

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }
}
