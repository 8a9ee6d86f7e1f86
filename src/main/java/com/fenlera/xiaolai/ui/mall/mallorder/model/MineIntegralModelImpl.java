/*
 * Issues the points-account requests through RetrofitClient.get, each carrying the current user
 * token. Every returned Subscription is registered in RxApiManager under this instance so cancel()
 * can reach it. The balance and company-balance calls build a fresh map that holds only the token.
 * The record call instead adds the token to the map the caller built, so paging or filter keys
 * come from the caller.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.mallorder.MineIntegralContract;

import java.util.Map;

import rx.Subscription;

public class MineIntegralModelImpl extends MineIntegralContract implements MineIntegralModel{
    @Override
    public void cancel() {
        // Same key as every add() below.
        RxApiManager.get().cancel(MineIntegralModelImpl.this);
    }

    @Override
    public void getMineIntegralNetword(Context context,  BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();

        map.put("token", UserInfoManager.getInstance().getToken());

        Subscription subscription = RetrofitClient.getInstance(context).get(
                "http://api.shop.example/api-laipay/app-api/account/getLaipayAccountFund", map, subscriber);

        RxApiManager.get().add(MineIntegralModelImpl.this, subscription);
    }

    @Override
    public void getIntegralRecord(Context context, Map<String, String> map, BaseSubscriber subscriber) {

        // Writes into the caller's map: an existing token entry is replaced, the map must accept
        // put, and a null map throws NullPointerException before any request is made.
        map.put("token", UserInfoManager.getInstance().getToken());

        Subscription subscription = RetrofitClient.getInstance(context).get(
                "http://api.shop.example/api-laipay/app-api/account/getLaipayBalanceRecord", map, subscriber);

        RxApiManager.get().add(MineIntegralModelImpl.this, subscription);
    }

    @Override
    public void getIntegralManagerNetword(Context context, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();

        map.put("token", UserInfoManager.getInstance().getToken());

        Subscription subscription = RetrofitClient.getInstance(context).get(
                "http://api.shop.example/api-laipay/app-api/account/getCorpLaipayBalance", map, subscriber);

        RxApiManager.get().add(MineIntegralModelImpl.this, subscription);
    }
}
