/*
 * Declares the friend list contract. The presenter pages a user's fans or followed users and
 * toggles following; the view shows pages, ends the refresh and redraws one row's attention
 * status.
 */
package com.fenlera.xiaolai.ui.circle.friend;

import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class FriendListContract {

    interface Presenter extends BaseStatePresenter<View> {
        
        void getUserFriendList(boolean isRefresh);

        boolean isMe();

        void follow(String friendUserId,boolean isFocus,int position);
    }


    interface View extends BaseStateView {
        void showFriendList(List<Friend> friendList,int pageIndex,int pageCount);

        void completeRefresh();

        void updateAttentionStatusView(int position,int attentionStatus);
    }

}
