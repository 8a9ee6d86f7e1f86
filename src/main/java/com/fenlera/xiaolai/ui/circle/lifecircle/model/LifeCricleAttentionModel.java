/*
 * Declares the attention feed contract: paging through recommended users and followed users'
 * dynamics with a shared PageMemoHelper, and following a user or liking a dynamic.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;

import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface LifeCricleAttentionModel extends BaseModel {
    /**
     * The implementation ignores timestamp for this call and takes the page only from memoHelper.
     */
    void getMoreRecommendUser(Context context, String timestamp, boolean refresh, PageMemoHelper memoHelper, BaseSubscriber subscriber);

    void fetchAttentionData(Context context, String timestamp, boolean refresh, PageMemoHelper memoHelper, BaseSubscriber subscriber);

    void fetchFollowUser(Context context, String followUserId, boolean follow, BaseSubscriber subscriber);
    void likeDynamic(Context context, String dynId, String dynUserId,
                     boolean flag, BaseSubscriber subscriber);
}
