/*
 * Requests one page of plant content from the mall API with the user's token, a page index and a
 * fixed page size of 10. The PageMemoHelper is told whether this is a first-page request before
 * its position is read. Each subscription is registered with RxApiManager under this model, and
 * cancel passes the same model to RxApiManager.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.util.StringUtils;

import java.util.Map;

import rx.Subscription;

public class PlantCommunityModelImpl extends PlantCommunityContract implements PlantCommunityModel {

  @Override
  public void cancel() {
    RxApiManager.get().cancel(this);
  }

  @Override
  public void fetchPlantList(Context context, boolean isFirstPage, PageMemoHelper pageMemoHelper,
      BaseSubscriber baseSubscriber) {
    Map<String, String> map = new ArrayMap<>();
    // This runs before getPosition is read below, so any change updateRefreshStatus makes to the
    // position is included in this request.
    if (isFirstPage) {
      pageMemoHelper.updateRefreshStatus(true);
    } else {
      pageMemoHelper.updateRefreshStatus(false);
    }
    map.put("token", UserInfoManager.getInstance().getToken());
    // pageIndex is the helper's position formatted as a string, and pageSize stays at 10 items for
    // every page.
    map.put("pageIndex", StringUtils.formatInt(pageMemoHelper.getPosition()));
    map.put("pageSize", "10");
    Subscription subscription = RetrofitClient
        .getInstance(context)
        .initMap("http://api.example/api-mall/app-api/mcao/pageMCaoContentList", map, baseSubscriber);
    RxApiManager.get().add(this, subscription);

  }
}
