/*
 * Defines how the followed-user search screen and its presenter talk. The view drives searching,
 * refresh, load-more and follow requests; the presenter replies with result pages, follow outcomes
 * and the end of a refresh.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

public class MineSearchContract {
	/**
	 * followType is the request code the view derives from a row's current attention status.
	 */
	interface Presenter extends BaseStatePresenter<View> {
		void searchByClick(String keyword);

		void searchByRefresh();

		void loadMoreResult();

		void followUser(String userId, int followType, int clickIndex);
	}

	interface View extends BaseStateView {
		/**
		 * pageIndex is the page this data belongs to, counting from 1; pageCount is the server's
		 * total page count.
		 */
		void showSearchResult(List<Friend> data, int pageIndex, int pageCount);

		void followSuccess(int followStatus, int clickIndex);

		void followFailed(int clickIndex);

		void completeRefresh();
	}
}
