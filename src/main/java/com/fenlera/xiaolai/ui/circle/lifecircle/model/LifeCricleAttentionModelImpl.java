/*
 * Serves the attention tab by building parameter maps, posting them with RetrofitClient.initMap
 * and registering each Subscription with RxApiManager under this instance, so cancel stops them
 * all. The two list fetches share paging state through the caller's PageMemoHelper. Each one first
 * passes the refresh flag to updateRefreshStatus and then reads getPosition as the page index, so
 * that call order must be kept. The follow and like calls check login first and send nothing when
 * it fails. In that case the subscriber is never called, so callers must not wait on it to reset
 * their UI.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.util.StringUtils;

import java.util.Map;

import rx.Subscription;

public class LifeCricleAttentionModelImpl implements LifeCricleAttentionModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getMoreRecommendUser(Context context, String timestamp, boolean refresh, PageMemoHelper memoHelper, BaseSubscriber subscriber) {
        // This runs before getPosition is read, so any change it makes to the position on refresh
        // is what goes into pageIndex.
        memoHelper.updateRefreshStatus(refresh);
        Map<String, String> params = new ArrayMap<>();
        // This request carries no token and no timestamp. It sends only the page index from
        // memoHelper and a fixed size of 10.
        params.put("pageIndex", StringUtils.formatInt(memoHelper.getPosition()));
        params.put("pageSize", "10");
        Subscription subscription = RetrofitClient
                .getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/getMoreRecommendUser", params, subscriber);
        RxApiManager.get().add(this, subscription);

    }

    @Override
    public void fetchAttentionData(Context context, String timestamp, boolean refresh, PageMemoHelper memoHelper, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        // Both branches pass the same value as refresh, so the paging state is updated exactly as
        // in getMoreRecommendUser.
        if (refresh) {
            memoHelper.updateRefreshStatus(true);
        } else {
            memoHelper.updateRefreshStatus(false);
        }
        // TextUtils.isEmpty covers both null and "", so with no stored token the request is still
        // sent, just without a token parameter.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            params.put("token", UserInfoManager.getInstance().getToken());
        }
        params.put("pageIndex", StringUtils.formatInt(memoHelper.getPosition()));
        params.put("pageSize", "10");
        // timestamp is passed through unchanged next to the page index; it is the only caller
        // value besides paging that reaches this endpoint.
        params.put("timestamp", timestamp);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("https://api.example/api-moment/app-api/moments/getDynamicOfMyAttention", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void fetchFollowUser(Context context, String followUserId, boolean follow, BaseSubscriber subscriber) {
        // When login returns false the method returns before building any request, so the
        // subscriber receives neither success nor error.
        if (!UserInfoManager.getInstance().login(context))
            return;

        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("userId", followUserId);
        // follow true sends "1" and false sends "2", the same mapping that likeDynamic uses for
        // flag.
        params.put("flag", follow ? "1" : "2");

        Subscription subscription = RetrofitClient
                .getInstance(context)
                .initMap("https://api.example/api-moment/app-api/user/setAttentionUser", params, subscriber);

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void likeDynamic(Context context, String dynId, String dynuserId, boolean flag, BaseSubscriber subscriber) {
        // This uses the same login guard as fetchFollowUser: a failed check means no request and
        // no callback.
        if (!UserInfoManager.getInstance().login(context))
            return;
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("dynId", dynId);
        params.put("flag", flag == true ? "1" : "2");
        params.put("dynUserId", dynuserId);
        Subscription subscription = RetrofitClient
                .getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/setMomentsGood", params, subscriber);

        RxApiManager.get().add(this, subscription);
    }

}
