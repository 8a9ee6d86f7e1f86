/*
 * Saves the personal signature. The token and the text go into a form map posted to the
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
import com.fenlera.xiaolai.ui.personalcenter.IndividualitySignatureContract;

import java.util.Map;

import rx.Subscription;

/**
 * @Description:  修改个性签名
 */
public class IndividualitySignatureModelImpl extends IndividualitySignatureContract implements IndividualitySignatureModel {

    /**
     *  取消订阅
     */
    @Override
    public void cancel() {
        RxApiManager.get().cancel(this);
    }

    /**  修改个性签名
     * @param context 数据源
     * @param signature 修改的个性签名信息
     * @param listen  回调接口
     */
    @Override
    public void setIndividualitySignatureNetword(Context context, String signature, BaseSubscriber listen) {
        Map<String, String> postMap = new ArrayMap<>();
        postMap.put("token", UserInfoManager.getInstance().getToken());
        // The signature travels under the key description, not signature; the same endpoint takes
        // nickName from EditNicknameModelImpl, so the key chosen decides which profile field the
        // request carries.
        postMap.put("description",signature);
        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://appapi.example/api-ucenter/app-api/user/saveUserInfo",postMap,listen);
        RxApiManager.get().add(this, subscription);
    }
}
