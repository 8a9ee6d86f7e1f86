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

public class LifeCricleRecommendModelImpl implements LifeCricleRecommendModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void fetchCircleData(Context context, String timestamp, boolean refresh, PageMemoHelper memoHelper, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        // Records refresh on memoHelper first, because getPosition() below depends on it being
        // set.
        if (refresh) {
            memoHelper.updateRefreshStatus(true);
        } else {
            memoHelper.updateRefreshStatus(false);
        }
        // A token is sent only when non-empty. Without one, the request still goes out, just
        // without that key.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            params.put("token", UserInfoManager.getInstance().getToken());

        }
        params.put("pageIndex", StringUtils.formatInt(memoHelper.getPosition()));
        params.put("pageSize", "10");
        // timestamp is passed through unchecked.
        params.put("timestamp", timestamp);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/getRecommendDynamic", params, subscriber);

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void fetchHomeHotTopics(Context context, String flag, BaseSubscriber subscriber) {
        Map<String, String> params = new ArrayMap<>();
        // Same optional-token rule as fetchCircleData. flag is passed through unchanged.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            params.put("token", UserInfoManager.getInstance().getToken());
        }
        params.put("flag", flag);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/hotTopic", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void follow(Context context, String followUserId, boolean follow, BaseSubscriber subscriber) {
        // Returns with no request and no subscriber callback when login(context) is false.
        if (!UserInfoManager.getInstance().login(context))
            return;

        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("userId", followUserId);
        // follow true sends "1" and false sends "2".
        params.put("flag", follow ? "1" : "2");

        Subscription subscription = RetrofitClient
                .getInstance(context)
                .initMap("https://api.example/api-moment/app-api/user/setAttentionUser", params, subscriber);

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void likeDynamic(Context context, String dynId, String dynUserId, boolean flag, BaseSubscriber subscriber) {
        // Same login gate: when it fails, nothing is sent.
        if (!UserInfoManager.getInstance().login(context))
            return;
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("dynId", dynId);
        // true sends "1" and false sends "2".
        params.put("flag", flag == true ? "1" : "2");
        params.put("dynUserId", dynUserId);
        Subscription subscription = RetrofitClient
                .getInstance(context)
                .initMap("https://api.example/api-moment/app-api/moments/setMomentsGood", params, subscriber);

        RxApiManager.get().add(this, subscription);

    }

    @Override
    public void removeRecommend(Context context, String dynId, BaseSubscriber subscriber) {
        // Hiding a post needs a login. When that fails, the subscriber is never called.
        if (!UserInfoManager.getInstance().login(context))
            return;
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("dynId", dynId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/user/disincline", params, subscriber);
        RxApiManager.get().add(this, subscription);

    }

    @Override
    public void getUnreadMessageCount(Context context, BaseSubscriber<String> subscriber) {
        // The parameter map stays empty, and no token is added here.
        ArrayMap<String, String> params = new ArrayMap<>();

        // This goes through get() rather than initMap(), unlike every other call in this class.
        Subscription subscription = RetrofitClient
                .getInstance(context)
                .get("https://api.example//api-moment/app-api/user/getUnreadNum", params, subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
