/*
 * Builds form parameters for the two mall API endpoints and starts each request through
 * RetrofitClient with the caller's subscriber. Each returned Subscription is registered with
 * RxApiManager under this instance, so cancel drops every request this model started.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.util.StringUtils;

import java.util.Map;

import rx.Subscription;

public class MallRecommendModelImpl extends MallRecommendContract implements MallRecommendModel{

  @Override
  public void cancel() {
    // Cancels all subscriptions registered under this instance, including any still in flight.
    RxApiManager.get().cancel(this);
  }

  @Override
  public void fetchContentClassDetail(Context context, String plantClassId, BaseSubscriber baseSubscriber) {
    Map<String, String> map = new ArrayMap<>();
    map.put("classId", plantClassId);
    Subscription initMap = RetrofitClient.getInstance(context).initMap("http://shopapi.example/api-mall/app-api/mall/getContentClassDetail", map, baseSubscriber);
    RxApiManager.get().add(this, initMap);
  }

  @Override
  public void fetchGoodsContainedInContentClass(Context context, String classId, boolean isPullDown, PageMemoHelper mPageMemoHelper, BaseSubscriber baseSubscriber) {
    Map<String, String> map = new ArrayMap<>();
    // Tells the paging helper whether this is a fresh load or a next-page load before its position
    // is read for pageIndex.
    if (isPullDown)
      mPageMemoHelper.updateRefreshStatus(true);
    else
      mPageMemoHelper.updateRefreshStatus(false);
    map.put("classId", classId);
    map.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
    // The page size is fixed at 10 items per request.
    map.put("pageSize", "10");
    Subscription initMap = RetrofitClient.getInstance(context).initMap("http://shopapi.example/api-mall/app-api/mall/getGoodsContainedInContentClass", map, baseSubscriber);
    RxApiManager.get().add(this, initMap);
  }
}
