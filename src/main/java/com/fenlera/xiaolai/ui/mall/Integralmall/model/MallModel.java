/*
 * Declares the mall home screen requests: banner and hot-and-recommend calls marked deprecated,
 * and their replacements, a home-data fetch and a paged recommended-category load that need no
 * Context.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MallModel extends BaseModel {

  @Deprecated
  void getBannerImageListNetword(Context context, BaseSubscriber bs);

  void fetchMallData(BaseSubscriber<String> bs);

  @Deprecated
  void getHotAndRecommendNetword(Context context, int pageIndex, BaseSubscriber bs);

  void loadRecommendCategory(int pageIndex, BaseSubscriber<String> bs);
}
