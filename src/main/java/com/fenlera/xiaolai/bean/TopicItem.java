/*
 * A topic row that reports a fixed item type so a multi-type adapter can choose its layout. Its
 * data fields have getters only; within this class the heading flag is the only one that can be
 * set.
 */
package com.fenlera.xiaolai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A topic in a list; attentionStatu 1 followed. TOPIC_TITLE marks the first of a list that shows its heading.
 */
public class TopicItem extends BaseAttention implements MultiItemEntity {
    private long topicId;
    private String topicTitle;
    private String topicDetail;
    private String coverUrl;
    private int dynamicNum;
    /**
     * false by default, so no heading shows unless setTOPIC_TITLE(true) is called.
     */
    private boolean TOPIC_TITLE;

    @Override
    public int getItemType() {
        // Type 2 distinguishes this row from RecommendItem's type 1; if both share a list, the
        // values must stay different.
        return 2;
    }

    public long getTopicId() {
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

    public boolean isTOPIC_TITLE() {
        return TOPIC_TITLE;
    }

    public void setTOPIC_TITLE(boolean TOPIC_TITLE) {
        this.TOPIC_TITLE = TOPIC_TITLE;
    }
}
