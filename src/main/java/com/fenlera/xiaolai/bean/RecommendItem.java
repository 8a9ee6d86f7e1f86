/*
 * A list row that reports a fixed item type so a multi-type adapter can choose its layout. The
 * profile fields have getters only, so within this class the title flag is the only field that can
 * be set.
 */
package com.fenlera.xiaolai.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A user recommended to follow. RECOMMEND_TITLE marks the first of a list that shows its heading.
 */
public class RecommendItem extends BaseAttention implements MultiItemEntity {
    private long userId;
    private String nickName;
    private String headPhoto;
    private String description;
    private int fansNum;
    /**
     * false by default, so a row shows no heading unless setRECOMMEND_TITLE(true) is called on it.
     */
    private boolean RECOMMEND_TITLE;

    @Override
    public int getItemType() {
        // Type 1 tells this row apart from TopicItem, which returns 2; if both share a list, the
        // two values must stay different.
        return 1;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public String getDescription() {
        return description;
    }

    public int getFansNum() {
        return fansNum;
    }

    public boolean isRECOMMEND_TITLE() {
        return RECOMMEND_TITLE;
    }

    public void setRECOMMEND_TITLE(boolean RECOMMEND_TITLE) {
        this.RECOMMEND_TITLE = RECOMMEND_TITLE;
    }
}
