/*
 * Declares the recommend feed contract: paged circle data driven by PageMemoHelper, hot topics
 * selected by a string flag, following, liking, removing a recommended dynamic, and an unread
 * message count. getUnreadMessageCount is the only member that requires a typed
 * BaseSubscriber<String>.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface LifeCricleRecommendModel extends BaseModel {
    void fetchCircleData(Context context, String timestamp, boolean refresh, PageMemoHelper memoHelper, BaseSubscriber subscriber);

    void fetchHomeHotTopics(Context context, String flag, BaseSubscriber subscriber);

    void follow(Context context, String followUserId, boolean follow, BaseSubscriber subscriber);

    void likeDynamic(Context context, String dynId, String dynUserId, boolean flag, BaseSubscriber subscriber);

    void removeRecommend(Context context, String dynId, BaseSubscriber subscriber);

    void getUnreadMessageCount(Context context, BaseSubscriber<String> subscriber);
}
