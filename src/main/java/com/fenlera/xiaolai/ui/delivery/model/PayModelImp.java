/*
 * Talks to the LaiPay service through the inherited request helpers. It uses a GET for the account
 * status and two POSTs to one gateway path that differ only by their method value.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

public class PayModelImp extends BaseModelImp implements PayModel {

    public PayModelImp(Context context) {
        super(context);
    }

    @Override
    public void getLaiPayStatus(BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        addGetRequest("/api-laipay/app-api/account/getLaipayStatus", map, subscriber);
    }

    @Override
    public void checkPayOrder(String token, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The token parameter is not the session token. It is sent as signParams, while the
        // session token comes from UserInfoManager.
        map.put("signParams", token);
        map.put("method", "laipay.trade.pay.check");
        addPostRequest("/api-laipay/app-api/pay/v2/gateway", map, subscriber);
    }

    @Override
    public void payOrder(String token, String paystyle, String password, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("signParams", token);
        map.put("password", password);
        // This goes to the same gateway as checkPayOrder. The method value selects payment, and
        // paystyle is sent as channel along with the password.
        map.put("method", "laipay.trade.app.pay");
        map.put("channel", paystyle);

        addPostRequest("/api-laipay/app-api/pay/v2/gateway", map, subscriber);
    }


}
