/*
 * Drives the dynamic-detail screen: start() loads the dynamic, and only when that succeeds does it
 * store the bean, fill in a missing author id, show the detail and request the first page of
 * comments. Every other action sends one API-store request using the stored dynamic id and author
 * id, then reports the result back to the view. Liking the dynamic, deleting it and following the
 * author also post an EventBus event. likeDynamic and deleteDynamic read mDynamicBean, which is
 * set only after fetchDetails succeeds.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.text.TextUtils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.event.ConcernEvent;
import com.fenlera.xiaolai.bean.event.DynamicEvent;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import org.greenrobot.eventbus.EventBus;

class DynamicDetailPresenter extends BaseStatePresenterImpl<DynamicDetailContract.View> implements DynamicDetailContract.Presenter {

    /**
     * Set only in the detail success callback; likeDynamic changes this same instance and posts it
     * in its update event.
     */
    private DynamicBean mDynamicBean;
    /**
     * 1-based number of the next comment page to request: a refresh resets it to 1, and each
     * successful page advances it by one.
     */
    private int mPageIndex = 1;
    private String mDynamicId;
    /**
     * May be empty when constructed; in that case it is filled from the loaded dynamic's user id.
     */
    private String mAuthorId;

    DynamicDetailPresenter(String dynamicId, String authorId) {
        mDynamicId = dynamicId;
        mAuthorId = authorId;
    }

    @Override
    public void start() {
        fetchDetails();
    }

    @Override
    public void fetchDetails() {
        getApiStore().getDynamicDetail(mDynamicId, mAuthorId, new StateSubscriber<DynamicBean>(getView()) {
            @Override
            protected void onSuccess(DynamicBean dynamicBean) {
                mDynamicBean = dynamicBean;
                // Later calls such as comment, like, report and follow send mAuthorId, so it is
                // taken from the dynamic when the caller passed none.
                if(TextUtils.isEmpty(mAuthorId)){
                    mAuthorId = dynamicBean.getUserId();
                }
                getView().showDetail(dynamicBean);
                // Comments are requested only after the detail arrives, so a failed detail load
                // leaves the comment list unrequested.
                fetchComments(true);
            }

            @Override
            public void onFail() {
                getView().whenFetchDetailFailed();
            }
        });
    }

    @Override
    public void fetchComments(boolean refresh) {
        if (refresh) {
            mPageIndex = 1;
        }
        getApiStore().getDynamicComment(mDynamicId, mPageIndex, 10, new BaseSubscriber2<BasePageBean<DynamicComment>>() {
            @Override
            protected void onSuccess(BasePageBean<DynamicComment> dynamicCommentBasePageBean) {
                // curPage is the page just loaded, before the increment, so the view can compare
                // it with the page count; e.g. a refresh loads page 1, the view gets 1, and
                // mPageIndex becomes 2.
                getView().showCommentList(dynamicCommentBasePageBean.getDataList(), mPageIndex, dynamicCommentBasePageBean.getPageCount());
                // Advanced only on success, so a failed request leaves the same page to be asked
                // for again.
                mPageIndex ++;
            }
        });
    }

    @Override
    public void comment(String commentId, final String commentUserId) {
        getApiStore().comment(mDynamicId, mAuthorId, commentId, commentUserId, "", commentUserId, new BaseSubscriber2<DynamicComment>() {
            @Override
            protected void onSuccess(DynamicComment dynamicComment) {
                getView().showTips(R.string.comment_is_successful);
                getView().commentSuccess();
            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable e) {
                super.onFailed(e);
                // After the default failure handling, a 400 code is reported to the view as a
                // detail failure rather than a comment failure.
                if(e.code == 400){
                    getView().whenFetchDetailFailed();
                }
            }
        });
    }

    @Override
    public void likeDynamic(final boolean like) {
        getApiStore().dyLike(mDynamicId, mAuthorId, like, new BaseSubscriber2<Object>() {
            @Override
            protected void onSuccess(Object o) {
                // The local bean changes only after the server confirms; e.g. with 5 likes,
                // like=true sets the flag to 1 and the count to 6, and like=false sets 0 and 4.
                mDynamicBean.setIsParise(like ? 1 : 0);
                mDynamicBean.setPraiseNum(mDynamicBean.getPraiseNum() + (like ? 1 : -1));
                getView().likeDynamic(like);
                EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.UPDATE,mDynamicBean));
            }
        });
    }

    @Override
    public void likeDynamicComment(String commentId, final boolean like, final int position) {
        getApiStore().likeDynamicComment(commentId, like, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // The list position is handed back unchanged so the view can update that row.
                getView().likeCommentResult(position, like);
            }
        });
    }

    @Override
    public void accuseAuthor() {
        getApiStore().tipOffUser(mAuthorId, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // The tip text comes from the subscriber's getMessage(), not from a string
                // resource.
                getView().showTips(getMessage());
            }
        });
    }

    @Override
    public void deleteDynamic() {
        getApiStore().deleteDynamic(mDynamicId, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().showTips(getMessage());
                getView().deleteDynamicSuccess();
                // The delete event carries mDynamicBean, which is still null if the detail never
                // loaded.
                EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.DELETE,mDynamicBean));
            }
        });
    }

    @Override
    public void follow() {
        // Always sends follow=true, so this method can only follow, never unfollow.
        getApiStore().userFollow(mAuthorId, true, new BaseSubscriber2<UserAttentionBean>() {
            @Override
            protected void onSuccess(UserAttentionBean userAttentionBean) {
                getView().concernAuthorResult(true);
                EventBus.getDefault().post(new ConcernEvent(ConcernEvent.EventType.CONCERN,mAuthorId));
            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable e) {
                super.onFailed(e);
                // A 400 code is also reported as a successful follow, but unlike onSuccess it
                // posts no ConcernEvent.
                if(e.code == 400){
                    getView().concernAuthorResult(true);
                }
            }
        });
    }

    @Override
    public void fetchFollowTopic(final String topicId) {
        getApiStore().topicFollow(topicId, 1, new ProgressSubscriber<TopicAttentionBean>(getView()){
            @Override
            protected void onSuccess(TopicAttentionBean topicAttentionBean) {
                // The follow state shown comes from the response's isAttention, not from the value
                // 1 sent in the request.
                getView().showFollowTopic(topicId, topicAttentionBean.getIsAttention());
            }
        });
    }
}
