/*
 * Holds a follow status that starts at 3, so a new object reads as not followed until it is set.
 */
package com.fenlera.xiaolai.bean;

public class BaseAttention {
    private int attentionStatu = 3;
    //0 = 自己  1= 已关注 2 已关注互相关注 3未关注

    public int getAttentionStatu() {
        return attentionStatu;
    }

    public void setAttentionStatu(int attentionStatu) {
        this.attentionStatu = attentionStatu;
    }
}
