/*
 * Declares the requests for the dynamic feature: details, comment pages, commenting, likes on
 * dynamics and comments, reporting a user, deletion, following, and replies to a comment. Each
 * method hands its result to a String-typed BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.circle.dynamic.model;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface DynamicModel extends BaseModel {

    void fetchDetails(String dynId, String userId, BaseSubscriber<String> subscriber);

    void fetchComments(String dynId, int pageNo, BaseSubscriber<String> subscriber);

    /**
     * replyId, replyUserId and commentId are optional; leaving them empty means a comment on the
     * dynamic itself.
     */
    void comment(String dynId, String userId, String content, String replyId, String replyUserId, String commentId, BaseSubscriber<String> subscriber);

    void likeDynamic(String dynId, String userId, boolean like, BaseSubscriber<String> subscriber);

    void likeDynamicComment(String commentId, boolean like, BaseSubscriber<String> subscriber);

    void accuseAuthor(String userId, BaseSubscriber<String> subscriber);

    void deleteDynamic(String dynId, BaseSubscriber<String> subscriber);

    void follow(String userId, boolean follow, BaseSubscriber<String> subscriber);

    void getCommentDetail(String commentId,int pageNo,BaseSubscriber<String> subscriber);
}
