/*
 * Data-source contract for the plant list: a single paged fetch that tracks its page position in a
 * PageMemoHelper and delivers the reply to the given subscriber.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.content.Context;

import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface PlantCommunityModel extends BaseModel {

  /**
   * 获取种草列表
   */
  void fetchPlantList(Context context, boolean isFirstPage, PageMemoHelper pageMemoHelper,
      BaseSubscriber baseSubscriber);

}
