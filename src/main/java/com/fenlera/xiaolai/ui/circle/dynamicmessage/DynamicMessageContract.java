/*
 * Declares the view and presenter interfaces for the dynamic message list: the presenter fetches
 * pages by message type, and the view receives them and ends the refresh.
 */
package com.fenlera.xiaolai.ui.circle.dynamicmessage;

import com.fenlera.xiaolai.bean.DynamicMsg;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class DynamicMessageContract {

    interface Presenter extends BasePresenter<View> {
        @Deprecated
        void fetchDynamicMsgList(boolean isPullDown, int type);
    }

    interface View extends BaseView {
        void updateListView(List<DynamicMsg> msgList, boolean isPullDown);

        void completeRefresh();
    }
}
