/*
 * Pairs the dynamic-message screen with its presenter. The presenter fetches a page of messages of
 * one type. The view then replaces or appends rows according to pullDown and ends the refresh
 * gesture.
 */
package com.fenlera.xiaolai.ui.dynamicmessage;

import com.fenlera.xiaolai.bean.DynamicMsg;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class DynamicMessageContract {

    interface View extends BaseView {

        void updateListView(List<DynamicMsg> dynamicMsgList, boolean pullDown);

        void completeRefresh();
    }

    interface Presenter extends BasePresenter<View> {

        void fetchDynamicMsgList(boolean pullDown, int msgType);
    }
}
