/*
 * Runs a paged search over followed users and follow requests for the search screen. The keyword
 * and the next page number are kept between calls: a click search stores a new keyword, and
 * refresh or load-more reuse it. Every request asks for 20 items. Each successful page reports its
 * own index to the view and then advances the counter, so a following load-more requests the next
 * page.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Build;
import android.text.TextUtils;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.UserAttentionBean;
import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class MineSearchPresenter extends BaseStatePresenterImpl<MineSearchContract.View> implements MineSearchContract
	.Presenter {
	/**
	 * Next page to request, 1-based. A first click search reports page 1 and leaves this at 2, so
	 * load-more asks for page 2.
	 */
	private int mPageIndex = 1;
	/**
	 * Starts empty, so refresh does nothing until a click search has stored a keyword.
	 */
	private String mKeyword = "";

	@Override
	public void searchByClick(String keyword) {
		// An empty keyword only shows a tip, and neither the stored keyword nor the page counter
		// changes.
		if (TextUtils.isEmpty(keyword)) {
			getView().showTips("关键字不能为空");
			return;
		}
		mKeyword = keyword;
		mPageIndex = 1;
		// ProgressSubscriber is used here, so a new search shows progress, while refresh and
		// load-more use StateSubscriber.
		getApiStore()
			.searchInFollowedUser(mKeyword, mPageIndex, 20, new ProgressSubscriber<BasePageBean<Friend>>(getView()) {
				@Override
				protected void onSuccess(BasePageBean<Friend> data) {
					getView().showSearchResult(data.getDataList(), mPageIndex, data.getPageCount());
					mPageIndex++;
				}

				@Override
				public void onResponse() {
					super.onResponse();
					getView().completeRefresh();
				}
			});
	}

	/**
	 * The stored keyword is searched again from page 1, and the refresh indicator is stopped once
	 * any response arrives.
	 */
	@Override
	public void searchByRefresh() {
		if (TextUtils.isEmpty(mKeyword)) {
			return;
		}

		mPageIndex = 1;
		getApiStore()
			.searchInFollowedUser(mKeyword, mPageIndex, 20, new StateSubscriber<BasePageBean<Friend>>(getView()) {

				@Override
				protected void onSuccess(BasePageBean<Friend> data) {
					getView().showSearchResult(data.getDataList(), mPageIndex, data.getPageCount());
					mPageIndex++;
				}

				@Override
				public void onResponse() {
					super.onResponse();
					getView().completeRefresh();
				}
			});
	}

	/**
	 * Uses the stored keyword and page counter unchanged. With no onResponse override,
	 * completeRefresh is not called here.
	 */
	@Override
	public void loadMoreResult() {
		getApiStore().searchInFollowedUser(mKeyword, mPageIndex, 20, new StateSubscriber<BasePageBean<Friend>>(
			getView()) {

			@Override
			protected void onSuccess(BasePageBean<Friend> data) {
				getView().showSearchResult(data.getDataList(), mPageIndex, data.getPageCount());
				mPageIndex++;
			}
		});
	}

	@Override
	public void start() {
	}

	/**
	 * Below Lollipop the request goes through ProgressSubscriber bound to the view; from Lollipop
	 * on, a plain subscriber with no progress is used. Either way the server's attention status or
	 * a failure is reported for the clicked row.
	 */
	@Override
	public void followUser(String userId, int followType, final int clickIndex) {
		BaseSubscriber2<UserAttentionBean> subscriber;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			subscriber = new ProgressSubscriber<UserAttentionBean>(getView()) {
				@Override
				protected void onSuccess(UserAttentionBean data) {
					getView().followSuccess(data.getAttentionStatus(), clickIndex);
				}

				@Override
				protected void onFailed(ExceptionHandle.ResponseThrowable throwable) {
					super.onFailed(throwable);
					getView().followFailed(clickIndex);
				}
			};
		} else {
			subscriber = new BaseSubscriber2<UserAttentionBean>() {

				@Override
				protected void onSuccess(UserAttentionBean data) {
					getView().followSuccess(data.getAttentionStatus(), clickIndex);
				}

				@Override
				protected void onFailed(ExceptionHandle.ResponseThrowable throwable) {
					super.onFailed(throwable);
					getView().followFailed(clickIndex);
				}
			};
		}
		getApiStore().userFollow(userId, followType, subscriber);
	}
}
