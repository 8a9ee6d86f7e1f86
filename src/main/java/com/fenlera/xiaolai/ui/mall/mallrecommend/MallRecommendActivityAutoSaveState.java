package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.os.Bundle;

/**
 * Save and restore must use the same keys. A missing key restores null.
 */
public class MallRecommendActivityAutoSaveState {

  /**
   * 存储状态，将需要保存状态的参数都存在 bundle 中
   *
   * @param activity
   * @param bundle
   */
  static void onSaveInstanceState(final MallRecommendActivity activity, Bundle bundle) {
    bundle.putString("classId", activity.classId);
    bundle.putString("title", activity.title);
  }

  /**
   * 恢复状态，从 bundle 中取出状态，再次赋值给需要保存状态的参数
   *
   * @param activity
   * @param bundle
   */
  static void onRestoreInstanceState(final MallRecommendActivity activity, Bundle bundle) {
    activity.classId = bundle.getString("classId");
    activity.title = bundle.getString("title");
  }
}
