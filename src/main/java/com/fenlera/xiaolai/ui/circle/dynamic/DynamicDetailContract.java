package com.fenlera.xiaolai.ui.circle.dynamic;

import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * 动态详情
 */
class DynamicDetailContract {

    /**
     * Every action uses the dynamic id and author id given to the presenter. The author id may be
     * filled in later from the loaded detail.
     */
    interface Presenter extends BaseStatePresenter<View> {

        /**
         * 获取动态详情
         */
        void fetchDetails();

        /**
         * 获取评论列表（10条一页）
         * @param refresh 是否刷新
         */
        void fetchComments(boolean refresh);

        /**
         * 对动态进行评论
         * @param commentId 被评论的评论ID（如果回复评论，传递回复的ID，回复帖子可不传）
         * @param commentUserId 被评论人ID（如果回复评论，传递回复的人ID，回复帖子可不传）
         */
        void comment(String commentId, String commentUserId);

        /**
         * 点赞动态
         */
        void likeDynamic(boolean like);

        /**
         * 点赞评论
         */
        void likeDynamicComment(String commentId, boolean like, int position);

        /**
         * 对动态作者进行举报
         */
        void accuseAuthor();

        /**
         * 删除动态
         */
        void deleteDynamic();

        /**
         * 关注作者
         */
        void follow();

        /**
         * 关注话题
         * @param topicId 话题ID
         */
        void fetchFollowTopic(String topicId);
    }

    /**
     * curPage in showCommentList is the 1-based page just loaded, and it is 1 only on a first load
     * or refresh. likeCommentResult can arrive twice for one tap: once at once, and again after
     * the server confirms.
     */
    interface View extends BaseStateView {

        /**
         * 展示动态详情
         */
        void showDetail(DynamicBean dynamicBean);

        /**
         * 动态详情获取失败
         */
        void whenFetchDetailFailed();

        /**
         * 展示评论列表
         *
         * @param list     当前请求到的评论数据
         * @param curPage  当前加载页数
         * @param MaxPages 评论总页数
         */
        void showCommentList(List<DynamicComment> list, int curPage, int MaxPages);

        /**
         * 评论成功
         */
        void commentSuccess();

        /**
         * 对动态点赞结果
         *
         * @param like 是否点赞
         */
        void likeDynamic(boolean like);

        /**
         * 关注作者结果
         */
        void concernAuthorResult(boolean result);

        /**
         * 对评论点赞结果
         */
        void likeCommentResult(int position, boolean like);

        /**
         * 删除动态成功
         */
        void deleteDynamicSuccess();

        /**
         * 关注话题结果
         * @param topicId 关注的话题
         */
        void showFollowTopic(String topicId, int isAttention);
    }

}
