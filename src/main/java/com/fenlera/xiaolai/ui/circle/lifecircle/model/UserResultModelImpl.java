/*
 * Builds request parameters for two user endpoints, a paged keyword user search and a follow
 * toggle, and hands them with the caller's subscriber to the shared HTTP client. Each request
 * carries the stored token. Each subscription is registered with RxApiManager under this instance
 * as key, which is how cancel() reaches requests still pending.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.circle.lifecircle.UserResultContract;

import java.util.Map;

import rx.Subscription;

public class UserResultModelImpl extends UserResultContract implements UserResultModel {
	@Override
	public void cancel() {
		// Cancels whatever subscriptions the two request methods registered under this instance.
		RxApiManager.get().cancel(this);
	}

	@Override
	public void getUserResultNetword(Context context, String key, int pageIndex, BaseSubscriber subscriber) {
		Map<String, String> params = new ArrayMap<>();
		String token = UserInfoManager.getInstance().getToken();
		params.put("token", token);
		params.put("keyword", key);
		// Numbers go out as decimal strings, so page 2 is sent as "2". The page size is fixed at
		// 30 results.
		params.put("pageIndex", pageIndex + "");
		params.put("pageSize", "30");
		Subscription s = RetrofitClient.getInstance(context)
				.initMap("http://api.example/api-moment/app-api/common/searchUser", params, subscriber);
		// Without this registration, cancel() could not stop this request.
		RxApiManager.get().add(this, s);
	}

	@Override
	public void setAttentionNetword(Context context, int userId, int flag, BaseSubscriber subscriber) {
		Map<String, String> params = new ArrayMap<>();
		String token = UserInfoManager.getInstance().getToken();
		params.put("token", token);
		params.put("userId", userId + "");
		// The flag is forwarded unchanged as a string, so 1 becomes "1".
		params.put("flag", flag + "");
		Subscription s = RetrofitClient.getInstance(context)
				.initMap("http://api.example/api-moment/app-api/user/setAttentionUser", params, subscriber);
		RxApiManager.get().add(this, s);
	}
}
