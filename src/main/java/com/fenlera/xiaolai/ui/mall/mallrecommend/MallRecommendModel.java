/*
 * Declares the two network fetches, each reporting through the given subscriber. The goods fetch
 * also takes the paging helper that supplies the page index.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.content.Context;

import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MallRecommendModel extends BaseModel {
  void fetchContentClassDetail(Context context, String plantClassId, BaseSubscriber baseSubscriber);
  void fetchGoodsContainedInContentClass(Context context, String classId, boolean isPullDown, PageMemoHelper mPageMemoHelper, BaseSubscriber baseSubscriber);
}
