/*
 * Puts together a string parameter map for each DynamicModel request. It passes that map, an
 * endpoint path and the caller's subscriber to addPostRequest, except for comment replies, which
 * go through addGetRequest. Optional ids are added only when non-empty, booleans go out as flag
 * "1" for true and "2" for false, and page size is fixed at 10.
 */
package com.fenlera.xiaolai.ui.circle.dynamic.model;

import android.content.Context;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.HashMap;
import java.util.Map;

public class DynamicModelImp extends BaseModelImp implements DynamicModel {

    public DynamicModelImp(Context context) {
        super(context);
    }

    @Override
    public void fetchDetails(String dynId, String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dynId", dynId);
        // TextUtils.isEmpty treats both null and "" as empty, so dynUserId is simply omitted when
        // no author is known.
        if(!TextUtils.isEmpty(userId)){
            params.put("dynUserId", userId);
        }
        addPostRequest("/api-moment/app-api/moments/getMomentsDetail", params, subscriber);
    }

    @Override
    public void fetchComments(String dynId, int pageNo, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dynId", dynId);
        // Page number is sent as text, e.g. pageNo 3 becomes "3", always paired with pageSize
        // "10".
        params.put("pageIndex", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(10));
        addPostRequest("/api-moment/app-api/user/getComment", params, subscriber);
    }

    @Override
    public void comment(String dynId, String userId, String content, String replyId, String replyUserId, String commentId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dynId", dynId);
        // content and userId are put without any emptiness check, unlike the optional reply fields
        // below.
        params.put("content", content);
        params.put("userId", userId);
        if(!TextUtils.isEmpty(replyId)){
            params.put("replyCommentId", replyId);
        }
        if(!TextUtils.isEmpty(replyUserId)){
            // The statistic event fires before the request is sent, so it is counted even if the
            // request later fails.
            StatisticManager.onStatisticEvent("Reply_Post_Word");
            params.put("replyUserId", replyUserId);
        }
        if(!TextUtils.isEmpty(commentId)){
            // The commentId argument goes out as replyUserCommentId, while replyId goes out as
            // replyCommentId.
            params.put("replyUserCommentId", commentId);
        }
        addPostRequest("/api-moment/app-api/user/comment", params, subscriber);
    }

    @Override
    public void likeDynamic(String dyId, String userId, boolean like, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dynId", dyId);
        // Unlike fetchDetails, dynUserId is put here even when userId is empty.
        params.put("flag", like? "1" : "2");
        params.put("dynUserId", userId);
        addPostRequest("/api-moment/app-api/moments/setMomentsGood", params, subscriber);
    }

    @Override
    public void likeDynamicComment(String commentId, boolean like, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("flag", like? "1" : "2");
        addPostRequest("/api-moment/app-api/user/setCommentGood", params, subscriber);
    }

    @Override
    public void accuseAuthor(String userId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        addPostRequest("/api-moment/app-api/user/tipOffUser", params, subscriber);
    }

    @Override
    public void deleteDynamic(String dyId, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("dynId", dyId);
        addPostRequest("/api-moment/app-api/moments/deleteDynamic", params, subscriber);
    }

    @Override
    public void follow(String userId, boolean follow, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // Same flag encoding: "1" follows and "2" unfollows.
        params.put("flag", follow? "1" : "2");
        addPostRequest("/api-moment/app-api/user/setAttentionUser", params, subscriber);
    }

    @Override
    public void getCommentDetail(String commentId, int pageNo, BaseSubscriber<String> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("commentId", commentId);
        params.put("pageIndex", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(10));
        // The only GET request in this class; paging works the same as fetchComments.
        addGetRequest("/api-moment/app-api/user/getCommentByComment", params, subscriber);
    }
}
