package com.fenlera.xiaolai.bean;

/**
 * Holds one int attention status, 0 until set, exposed through a getter and a setter.
 */
public class UserAttentionBean {
    private int attentionStatus;

    public int getAttentionStatus() {
        return attentionStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        this.attentionStatus = attentionStatus;
    }
}
