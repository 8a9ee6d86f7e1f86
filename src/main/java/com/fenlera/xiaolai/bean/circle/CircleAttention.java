/*
 * Groups the data for a circle page: a flag, a page of followed dynamics, a page of recommended
 * users and a list of topics, each moved through plain accessors.
 */
package com.fenlera.xiaolai.bean.circle;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicItem;

import java.util.Collections;
import java.util.List;

public class CircleAttention {
    //用户是否有动态可查看
    private int hasDynamic;

    //我的关注
    private BasePageBean<DynamicBean> myAttention;
    //推荐的小赖人
    private BasePageBean<RecommendItem> recommendUser;
    //话题
    private List<TopicItem> recommendTopic;

    public int getHasDynamic() {
        return hasDynamic;
    }

    public void setHasDynamic(int hasDynamic) {
        this.hasDynamic = hasDynamic;
    }

    public BasePageBean<DynamicBean> getMyAttention() {
        return myAttention;
    }

    public void setMyAttention(BasePageBean<DynamicBean> myAttention) {
        this.myAttention = myAttention;
    }

    public BasePageBean<RecommendItem> getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(BasePageBean<RecommendItem> recommendUser) {
        this.recommendUser = recommendUser;
    }

    /**
     * A missing topic list comes back as an immutable empty list, so callers can iterate without a
     * null check but cannot add to the result in that case.
     */
    public List<TopicItem> getRecommendTopic() {
        if (recommendTopic == null) {
            return Collections.emptyList();
        }
        return recommendTopic;
    }

    public void setRecommendTopic(List<TopicItem> recommendTopic) {
        this.recommendTopic = recommendTopic;
    }
}
