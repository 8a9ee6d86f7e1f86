/*
 * Sends the user page requests, each as a form map that starts with the current token read at call
 * time. Every method builds its map, posts it through RetrofitClient and adds the subscription to
 * RxApiManager keyed by this model, which is the key cancel hands back. No response is handled
 * here; each result goes to the BaseSubscriber the caller passed in.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.lifecircle.PersonalDetailsContract;

import java.util.Map;

import rx.Subscription;

/**
 * desc：生活圈     用户   主页
 */

public class PersonalDetailsModelImpl extends PersonalDetailsContract implements PersonalDetailsModel {
    /**
     * Passes the same key that every request method uses when adding its subscription.
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    @Override
    public void getPersonalDetailsNetword(Context context, int pageIndex, String userId, BaseSubscriber listen) {
        // Pages through one user's items ten at a time; pageIndex is sent as text, such as "2" for
        // the second page.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", "10");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/getUserMomDynamic", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getPersonalInfoNetword(Context context, String userId, BaseSubscriber listen) {
        // Asks for a single user's summary using only the token and userId.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/getUserInfo", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setAttentionNetword(Context context, int attentionedId, int flag, BaseSubscriber listen) {
        // The target id goes under the key userId as text, and flag is forwarded unchanged, so
        // attentionedId 42 with flag 1 sends userId "42" and flag "1".
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", attentionedId+"");
        map.put("flag", flag+"");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/setAttentionUser", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setToBlackNetword(Context context, String blackUserId, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Concatenating with an empty string leaves a non-null String unchanged and turns null
        // into "null"; flag is always "1" for this request.
        map.put("blackUserId", blackUserId+"");
        map.put("flag", "1");
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/setToBlack", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setTipOffUserNetword(Context context, String userId, BaseSubscriber listen) {
        // Reports one user, sending just the token and that userId.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/tipOffUser", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setItemClickZan(Context context, String dynId, String dynUserId, boolean falg, BaseSubscriber listen) {
        // Same mapping as the other setItemClickZan methods: falg true sends "1" and false sends
        // "2", next to the item and owner ids.
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("dynId", dynId);
        map.put("flag", falg ? "1" : "2");
        map.put("dynUserId", dynUserId);
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/moments/setMomentsGood", map, listen);
        RxApiManager.get().add(this, subscription);
    }

}
