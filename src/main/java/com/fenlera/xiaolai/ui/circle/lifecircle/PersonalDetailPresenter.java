/*
 * Drives a user's profile page: it loads the profile and a paged list of that user's posts, and it
 * sends follow, block, report, like and chat-permission requests, passing each server result back
 * to the view. Every user-level request targets mUserId, which the constructor or setUserId sets.
 * start() puts the view into a waiting state, then issues the profile request and a refresh of the
 * first post page. Paging state lives in mPageMemoHelper and is read when a request is built and
 * again when its response arrives.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.ChatPermissionBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.bean.TopicAttentionBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

class PersonalDetailPresenter extends BaseStatePresenterImpl<PersonalDetailContract.View> implements PersonalDetailContract.Presenter {

    /**
     * Changing this affects only requests made afterwards.
     */
    private String mUserId;
    /**
     * Its position is sent as the page number and is compared with 1 to tell the first page from
     * later ones.
     */
    private PageMemoHelper mPageMemoHelper = new PageMemoHelper();

    PersonalDetailPresenter(String userId) {
        this.mUserId = userId;
    }

    @Override
    public void start() {
        getView().toWaiting();
        fetchPersonalInfo();
        fetchPersonalDynamic(true);
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @Override
    public void fetchFollowTopic(final String topicId, boolean isFollow, final int position) {
        // isFollow maps to the action code: true sends 1 and false sends 2. The view receives the
        // server's attention flag, not isFollow, along with position so it can update that row.
        getApiStore().topicFollow(topicId, isFollow ? 1 : 2, new ProgressSubscriber<TopicAttentionBean>(getView()) {
            @Override
            protected void onSuccess(TopicAttentionBean bean) {
                getView().showFollowTopic(topicId, bean.getIsAttention(), position);
            }
        });
    }

    @Override
    public void fetchPersonalDynamic(boolean isRefresh) {
        // This must run before the request is built, because it sets the page number that the next
        // line reads.
        mPageMemoHelper.updateRefreshStatus(isRefresh);

        getApiStore().getUserDyList(mUserId, String.valueOf(mPageMemoHelper.getPosition()), "10",
                new BaseRefreshSubscriber<MineTopicBean>(getView()) {
                    @Override
                    protected void onFail() {
                        getView().whenDynamicEmpty();
                    }

                    @Override
                    protected void onSuccess(MineTopicBean bean) {
                        // An empty first page shows the empty state and restores the helper. An
                        // empty later page passes null to showDynamics and shows a short "no more"
                        // toast. Otherwise the list is handed over as it is.
                        if (mPageMemoHelper.getPosition() == 1 && CollectionUtils.isEmpty(bean.getDataList())) {
                            getView().whenDynamicEmpty();
                            mPageMemoHelper.restore();
                        } else if (mPageMemoHelper.getPosition() != 1 && CollectionUtils.isEmpty(bean.getDataList())) {
                            getView().showDynamics(null);
                            ToastUtils.showMessageShort("没有更多动态了");
                        } else {
                            getView().showDynamics(bean.getDataList());
                        }
                    }
                });
    }

    @Override
    public void fetchPersonalInfo() {
        getApiStore().userInfo(mUserId, new StateSubscriber<PersonalInforBean>(getView()) {
            @Override
            protected void onSuccess(PersonalInforBean bean) {
                getView().showPersonalInfo(bean);
            }
        });
    }

    @Override
    public void concern(final int status) {
        StatisticManager.onStatisticEvent("Operation_Homepage_Operation", "关注", null);
        getApiStore().userFollow(mUserId, status, new BaseRefreshSubscriber<UserAttentionBean>(getView()) {
            @Override
            protected void onSuccess(UserAttentionBean bean) {
                getView().concernResult(true, bean.getAttentionStatus());
            }

            @Override
            protected void onFailed(ExceptionHandle.ResponseThrowable throwable) {
                // Both failure paths report false together with the status that was requested;
                // this path runs the base handling first.
                super.onFailed(throwable);

                getView().concernResult(false, status);
            }

            @Override
            protected void onFail() {
                getView().concernResult(false, status);
            }
        });
    }

    @Override
    public void fetchToBlack() {
        getApiStore().addToBlack(mUserId, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object result) {
                ToastUtils.showMessageLong("已将该用户添加至黑名单");
            }
        });
    }

    @Override
    public void fetchTipOffUser() {
        StatisticManager.onStatisticEvent("Operation_Homepage_Operation", "举报", null);
        getApiStore().tipOffUser(mUserId, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object result) {
                ToastUtils.showMessageLong("举报成功");
            }
        });
    }

    @Override
    public void likeDynamic(final String dynId, final boolean isLike) {
        // This sends the profile user's id along with the post id. Because the response body is
        // ignored, the view gets the state that was requested.
        getApiStore().dyLike(dynId, mUserId, isLike, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object result) {
                getView().likeDynamicResult(dynId, isLike);
            }
        });
    }

    @Override
    public void fetchChatPermission() {
        StatisticManager.onStatisticEvent("Operation_Homepage_Operation","消息",null);
        getApiStore().chatPermission(mUserId, new ProgressSubscriber<ChatPermissionBean>(getView()) {
            @Override
            protected void onSuccess(ChatPermissionBean bean) {
                // Only privacy status 1 opens the chat, using the chat user id from the response;
                // any other value shows the permission-denied toast.
                if (bean.getPrivacyStatus() == 1) {
                    getView().navToChat(bean.getTimUserId());
                } else {
                    ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                }
            }
        });
    }
}
