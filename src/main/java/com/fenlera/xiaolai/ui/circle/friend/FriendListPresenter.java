/*
 * Loads one user's fans or followed users page by page for the friend list screen, and follows or
 * unfollows users from that list. The constructor fixes whose list is shown and which kind it is.
 * start() loads page 1, and each later getUserFriendList(false) asks for the page held in
 * mPageIndex, which moves on by one after a page loads. Attaching a view posts a PushEvent and a
 * sticky ReadFansEvent on the default EventBus.
 */
package com.fenlera.xiaolai.ui.circle.friend;

import android.os.Build;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.bean.event.ReadFansEvent;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import org.greenrobot.eventbus.EventBus;

class FriendListPresenter extends BaseStatePresenterImpl<FriendListContract.View> implements FriendListContract.Presenter {

    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and it only advances after a
     * page has loaded, so a failed request is retried at the same index.
     */
    private int mPageIndex = 1;
    private String mUserId;
    private FriendListActivity.FriendType mFriendType;

    FriendListPresenter(String userId, FriendListActivity.FriendType friendType) {
        mUserId = userId;
        mFriendType = friendType;
    }

    @Override public void attachView(FriendListContract.View view) {
        super.attachView(view);
        EventBus.getDefault().post(new PushEvent());
        EventBus.getDefault().postSticky(new ReadFansEvent());
    }

    /**
     * True when the list belongs to the logged-in user. TextUtils.equals also counts two nulls as
     * equal.
     */
    @Override public boolean isMe() {
        return TextUtils.equals(UserInfoManager.getInstance().getUserId(), mUserId);
    }

    @Override public void getUserFriendList(boolean isRefresh) {
        if (isRefresh) {
            mPageIndex = 1;
        }

        StateSubscriber<BasePageBean<Friend>> listener = new StateSubscriber<BasePageBean<Friend>>(getView()) {

            @Override protected void onSuccess(BasePageBean<Friend> basePageBean) {
                // The index passed is the page just loaded, before the increment below. The first
                // load reports 1, which the view can compare with the page count.
                getView().showFriendList(basePageBean.getDataList(), mPageIndex, basePageBean.getPageCount());
                mPageIndex++;
            }

            @Override protected void onResponse() {
                super.onResponse();
                // Ends the view's refresh state once the response has been handled.
                getView().completeRefresh();
            }
        };

        // Any type other than FANS, including null, loads the followed list; both requests ask for
        // 20 items per page.
        if (mFriendType == FriendListActivity.FriendType.FANS) {
            getApiStore().getUserFans(mUserId, mPageIndex, 20, listener);
        } else {
            getApiStore().getUserFollowed(mUserId, mPageIndex, 20, listener);
        }
    }

    @Override public void follow(String userId, boolean isCancel, final int position) {
        // Below Lollipop the request uses a ProgressSubscriber tied to the view, and from Lollipop
        // on a plain BaseSubscriber2. Either one hands the returned attention status to the row at
        // position.
        BaseSubscriber2<UserAttentionBean> listener = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP ? new ProgressSubscriber<UserAttentionBean>(
                getView()) {

            @Override protected void onSuccess(UserAttentionBean bean) {
                getView().updateAttentionStatusView(position, bean.getAttentionStatus());
            }
        } : new BaseSubscriber2<UserAttentionBean>() {

            @Override protected void onSuccess(UserAttentionBean bean) {
                getView().updateAttentionStatusView(position, bean.getAttentionStatus());
            }
        };

        getApiStore().userFollow(userId, isCancel, listener);
    }

    @Override public void start() {
        getUserFriendList(true);
    }
}
