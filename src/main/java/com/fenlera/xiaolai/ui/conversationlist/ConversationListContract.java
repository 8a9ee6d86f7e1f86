/*
 * Declares the view and presenter pair for the conversation list: the presenter checks
 * private-message permission and the view opens the chat when it is allowed.
 */
package com.fenlera.xiaolai.ui.conversationlist;

import com.fenlera.xiaolai.im.model.Conversation;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class ConversationListContract {

    interface View extends BaseView {
        /**
         * 进入聊天
         */
        void navToChat(Conversation conversation);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取私信权限
         */
        void fetchChatPermission(Conversation conversation);
    }
}
