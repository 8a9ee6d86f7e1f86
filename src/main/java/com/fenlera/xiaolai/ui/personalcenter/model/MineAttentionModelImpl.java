/*
 * Follow-list model. One method loads a page of the users a given user follows; the other follows
 * or unfollows one user depending on a flag. Each puts the token first in a form map and hands it
 * with the caller's subscriber to RetrofitClient. The subscription is registered under this
 * instance so cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.MineAttentionContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:   关注 M层
 */
public class MineAttentionModelImpl  extends MineAttentionContract implements MineAttentionModel {


    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**
     * (T)我的关注接口
     * @param context 数据源
     * @param pageIndex  页数
     * @param userId  用户id
     * @param listen  回调接口
     */
    @Override
    public void getMineAttentionNetword(Context context, int pageIndex, String userId, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The caller picks whose list is loaded by passing an id, separate from the token.
        postMap.put("userId",userId);
        postMap.put("pageIndex",""+pageIndex);
        postMap.put("pageSize","10");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/getAttentionUser",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }

    /**
     *  (T)关注取消关注
     * @param context 数据源
     * @param attentionedId  取消关注的id
     * @param flag   标识
     * @param listen  回调接口
     */
    @Override
    public void setAttentionNetword(Context context, int attentionedId, int flag, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The followed id goes out under the key userId, and the flag goes out as text. For
        // example, id 42 with flag 1 sends userId "42" and flag "1". MineSearchModelImpl sends the
        // same pair to the same endpoint.
        postMap.put("userId",""+attentionedId);
        postMap.put("flag",""+flag);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/setAttentionUser",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
