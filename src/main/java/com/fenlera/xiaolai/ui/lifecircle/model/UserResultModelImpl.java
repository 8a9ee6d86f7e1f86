/*
 * Sends user search and follow requests to the moments service. Each request is built as a string
 * parameter map that holds the current token. Each subscription is kept in RxApiManager under this
 * instance, so cancel() stops all pending ones together.
 */
package com.fenlera.xiaolai.ui.lifecircle.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.lifecircle.UserResultContract;

import java.util.Map;

import rx.Subscription;

public class UserResultModelImpl extends UserResultContract implements UserResultModel {

    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * 获取搜索用户
     */
    @Override
    public void getUserResultNetword(Context context, String keyword, int pageIndex, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("keyword", keyword);
        map.put("pageIndex", pageIndex+"");
        // Search pages hold thirty users, three times the topic page size; the keyword is put in
        // the map as given, with no trimming.
        map.put("pageSize", "30");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-moment/app-api/common/searchUser", map, listen);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void setAttentionNetword(Context context, int userId, int flag, BaseSubscriber listen) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId+"");
        // userId and flag go out unchanged as decimal strings, so this code sets no limit on the
        // values flag may take.
        map.put("flag", flag+"");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.example/api-moment/app-api/user/setAttentionUser", map, listen);
        RxApiManager.get().add(this, subscription);
    }
}
