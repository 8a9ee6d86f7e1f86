/*
 * Loads system notifications twenty at a time and feeds them to the view, using PageMemoHelper to
 * track which page to request. Each fetch first moves the page state for a refresh or a next page.
 * It restores that state when the request fails or returns no rows, so a retry asks for the same
 * page. A successful response also posts a PushEvent on the default EventBus before the list is
 * parsed.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.SystemMsg;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

class MyNotificationPresenter extends BasePresenterImpl<MyNotificationContract.View> implements MyNotificationContract.Presenter {
	private PageMemoHelper mPageMemoHelper;

	@Override
	public void attachView(MyNotificationContract.View view) {
		super.attachView(view);
		// The page state is created on attach, so fetchSystemNotifications must not be called
		// before attachView, or it dereferences a null helper.
		mPageMemoHelper = new PageMemoHelper();
	}

	@Override
	public void fetchSystemNotifications(boolean isRefresh) {
		// This must run before getPosition is read, so that the index sent matches refresh or
		// next-page mode.
		mPageMemoHelper.updateRefreshStatus(isRefresh);
		Map<String, String> params = new ArrayMap<>();
		String token = UserInfoManager.getInstance().getToken();
		params.put("token", token);
		params.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
		params.put("pageSize", "20");
		// The subscriber is typed for String data, and onNext casts the response data to String
		// before parsing it as JSON.
		Subscription s = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-base/app-api/SystemNotice/getList", params, new BaseSubscriber<String>(getView().getContext()) {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(ExceptionHandle.ResponseThrowable e) {
				// Undoes the page step taken at the start, so a retry requests the same page.
				mPageMemoHelper.restore();
				getView().completeRefresh();
				// Hides the list, then shows either the no-network view or the page-fault view
				// plus a toast.
				getView().hideContentView();
				// 1002: no network connection
				if (e.code == ExceptionHandle.NETWORK_ERROR) {
					getView().showNoNetWork();
				} else {
					getView().showPageFault();
					ToastUtils.showErrorResponse(e);
				}
				getView().completeLoading();
			}

			@Override
			public void onReStart() {

			}

			@Override
			public void onNext(BaseResponse baseResponse) {
				// Posted on every successful response, including one that has no rows.
				EventBus.getDefault().post(new PushEvent());
				JSONObject object = JSON.parseObject((String) baseResponse.getData());
				// fastjson reads the "dataList" field as an array of SystemMsg. A missing field
				// yields null, which is handled below like an empty page.
				List<SystemMsg> systemMsgs = JSON.parseArray(object.getString("dataList"), SystemMsg.class);
				if (systemMsgs != null && systemMsgs.size() != 0) {
					getView().updateListView(systemMsgs, isRefresh);
					getView().completeLoading();
				} else {
					// An empty page rolls back the page step. A first-page refresh then shows the
					// blank state, while an empty next page leaves the list unchanged.
					mPageMemoHelper.restore();
					if (isRefresh) {
						getView().hideContentView();
						getView().showNoData(R.mipmap.common_img_blank_15);
					}
				}
			}
		});
		// Registered under the presenter as key, so RxApiManager can cancel it together with the
		// presenter's other requests.
		RxApiManager.get().add(this, s);
	}
}
