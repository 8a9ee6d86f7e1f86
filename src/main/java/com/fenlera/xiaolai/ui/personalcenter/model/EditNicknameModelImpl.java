/*
 * Saves a new nickname. The token and the nickname go into a form map that is posted to the
 * saveUserInfo endpoint, and the returned subscription is registered under this instance so
 * cancel() can stop it.
 */
package com.fenlera.xiaolai.ui.personalcenter.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.personalcenter.EditNicknameContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  修改昵称
 */
public class EditNicknameModelImpl extends EditNicknameContract implements EditNicknameModel {


    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }


    /**  修改昵称
     * @param context 数据源
     * @param nickname  修改的昵称
     * @param listen  回调接口
     */
    @Override
    public void setEditNicknameNetword(Context context, String nickname, BaseSubscriber listen) {

        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // Only the nickName field is sent besides the token; IndividualitySignatureModelImpl posts
        // to the same endpoint with a description field instead.
        postMap.put("nickName",nickname);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-ucenter/app-api/user/saveUserInfo",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
