/*
 * Pairs a presenter that fetches system notifications a page at a time with a view that receives
 * each page and is told when refreshing ends.
 */
package com.fenlera.xiaolai.ui.mynotification;

import com.fenlera.xiaolai.bean.SystemMsg;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class MyNotificationContract {
    interface View extends BaseView {

        /**
         * 完成刷新
         */
        void completeRefresh();

        /**
         * 更新列表视图
         */
        void updateListView(List<SystemMsg> dataList, boolean isPullDown);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * 获取系统通知
         */
        void fetchSystemNotifications(boolean isPullDown);

    }
}
