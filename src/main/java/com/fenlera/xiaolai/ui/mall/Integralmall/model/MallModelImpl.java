/*
 * Fetches mall home data in two styles. The deprecated methods call RetrofitClient.get with a full
 * address and the caller's Context, and register the subscription with RxApiManager themselves.
 * The newer ones pass a server-relative path to the inherited addGetRequest, built on the Context
 * given to the constructor. Every request carries the current user token.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

import rx.Subscription;

public class MallModelImpl extends BaseModelImp implements MallModel {

  public MallModelImpl(Context context) {
    super(context);
  }

  @Override
  public void getBannerImageListNetword(Context context, BaseSubscriber bs) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    Subscription subscription = RetrofitClient.getInstance(context)
        .get("http://mallapi.example/api-mall/app-api/mall/getMallBanner", map, bs);
    RxApiManager.get().add(this, subscription);
  }

  @Override
  public void fetchMallData(BaseSubscriber<String> bs) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    // Path only: the base address is left to addGetRequest, unlike the full addresses in the
    // deprecated calls.
    addGetRequest("/api-mall/app-api/mall/getMallHome", map, bs);
  }

  @Override
  public void getHotAndRecommendNetword(Context context, int pageIndex, BaseSubscriber bs) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("pageIndex", pageIndex + "");
    // The deprecated list is fetched ten items per page; pageIndex is sent as text, so 2 becomes
    // "2".
    map.put("pageSize", "10");
    Subscription subscription = RetrofitClient.getInstance(context)
        .get("http://mallapi.example/api-mall/app-api/common/getHotAndRecommend", map, bs);
    RxApiManager.get().add(this, subscription);
  }

  @Override
  public void loadRecommendCategory(int pageIndex, BaseSubscriber<String> bs) {
    Map<String, String> map = new ArrayMap<>();
    map.put("token", UserInfoManager.getInstance().getToken());
    map.put("pageIndex", String.valueOf(pageIndex));
    // Categories come six per page, a smaller page than the deprecated hot list uses.
    map.put("pageSize", "6");
    addGetRequest("/api-mall/app-api/mall/getMoreFrontCategory", map, bs);
  }
}
