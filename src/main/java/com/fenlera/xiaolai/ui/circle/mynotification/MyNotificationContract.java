/*
 * Defines the two sides of the notification screen. The view takes pages of system messages and a
 * signal to stop the refresh indicator. The presenter fetches either the first page or the next.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import com.fenlera.xiaolai.bean.SystemMsg;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class MyNotificationContract {
	interface View extends BaseView {
		/**
		 * When isRefresh is true the list replaces the shown rows; when false it is appended.
		 */
		void updateListView(List<SystemMsg> list, boolean isRefresh);

		void completeRefresh();
	}

	interface Presenter extends BasePresenter<View> {
		void fetchSystemNotifications(boolean isRefresh);
	}
}
