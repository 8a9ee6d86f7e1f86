package com.fenlera.xiaolai.bean;

/**
 * Holds a single int attention value, 0 until set, with plain accessors.
 */
public class TopicAttentionBean {
    private int isAttention;

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }
}
