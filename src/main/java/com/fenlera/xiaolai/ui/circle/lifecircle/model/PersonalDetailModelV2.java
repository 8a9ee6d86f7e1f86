package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * Description  用户详情Model
 */
public interface PersonalDetailModelV2 extends BaseModel {
    /**
     * 获取用户动态列表
     *
     * @param pageIndex  页号
     * @param pageSize   每页条数
     * @param userId     用户ID
     * @param subscriber
     */
    void getPersonalDynamics(int pageIndex, int pageSize, String userId, BaseSubscriber<String> subscriber);

    /**
     * 获取用户信息
     *
     * @param userId
     * @param subscriber
     */
    void getPersonalInfo(String userId, BaseSubscriber<String> subscriber);

    /**
     * 赞
     *
     * @param dynId
     * @param dynUserId
     * @param flag
     * @param subscriber
     */
    void likeDynamic(String dynId, String dynUserId, boolean flag, BaseSubscriber<String> subscriber);

    /**
     * 设置关注
     * @param userId
     * @param status
     * @param subscriber
     */
    void concern(String userId, int status, BaseSubscriber<String> subscriber);

    /**
     * 加入黑名单
     * @param userId
     * @param subscriber
     */
    void addToBlack(String userId, BaseSubscriber<String> subscriber);

    /**
     * 举报用户
     * @param userId
     * @param subscriber
     */
    void tipOffUser(String userId, BaseSubscriber<String> subscriber);

    /**
     * 获取用户私信权限
     * @param userId
     * @param subscriber
     */
    void getChatPermission(String userId, BaseSubscriber<String> subscriber);
}
