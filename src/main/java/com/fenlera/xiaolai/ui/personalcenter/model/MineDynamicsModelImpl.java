/*
 * Model for the user's own posts. One method loads a page of them; the other sets or clears a like
 * on one post. Both build a form map led by the token and start the request through RetrofitClient
 * with the caller's subscriber. The subscription is registered under this instance so cancel() can
 * stop it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.MineDynamicsContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  我的动态M层
 */
public class MineDynamicsModelImpl extends MineDynamicsContract implements MineDynamicsModel {

    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }


    /**
     * 我的动态
     * @param context 数据源
     * @param pageIndext  页数
     * @param listen  回调接口
     */
    @Override
    public void getMineDynamicsNetword(Context context, int pageIndext, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The parameter pageIndext is sent under the key pageIndex, with a page size of 10.
        postMap.put("pageIndex", pageIndext+"");
        postMap.put("pageSize","10");
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/user/getMyMomDynamic",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }

    /**
     * (T)点赞
     * @param context 数据源
     * @param setPraiseID  动态id
     * @param dynUserId   被赞的用户id
     * @param isLike   点赞或者取消点赞
     * @param listen  回调接口
     */
    @Override
    public void setItemClickZan(Context context, String setPraiseID, String dynUserId, boolean isLike, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        postMap.put("dynId", setPraiseID);
        // The boolean becomes the text flag: true sends "1" and false sends "2".
        postMap.put("flag", isLike ? "1" : "2");
        // The owner of the post is sent along with the post id.
        postMap.put("dynUserId", dynUserId);

        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-moment/app-api/moments/setMomentsGood",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
