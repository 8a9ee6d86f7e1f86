/*
 * Sets the two sides of the profile screen. View is what the presenter calls to show profile info,
 * posts, follow and like results and error pages, and to open a chat by its chat user id.
 * Presenter lists the requests that screen can make.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class PersonalDetailsContract {
    interface View extends BaseView{
        /**
         * Called when a profile-posts request fails with a network error; getNoPageFault covers
         * any other failure.
         */
        void getNoNetWork();

        void getNoPageFault();

        void showPersonalInfor(PersonalInforBean personalInforBean);

        void showPersonalDetailsData(MineTopicBean mineTopicBean);

        /**
         * isSuccess reports whether the follow request went through, and attentionStatus carries
         * the status value from the server reply, which is 0 when that reply had none or the
         * request failed.
         */
        void showAttentionSuccess(boolean isSuccess, int attentionStatus);
        void showItemClickZanSuccess(boolean isZan);
        void navToChat(String timUserId);
    }

    interface Presenter extends BasePresenter<View>{
        void fetchPersonalDetails(int pageIndex, String userId );

        void fetchPersonalInfor(String  userId );

        void fetchSetWhetherAttention(int attentionedId, int flag);

        void fetchToBlack(String blackUserId);

        void fetchTipOffUser(String userId);

        void fetchItemClickZan(String dynId, String dynUserId, boolean isZan);

        void fetchChatPermission(String userId);
    }
}
