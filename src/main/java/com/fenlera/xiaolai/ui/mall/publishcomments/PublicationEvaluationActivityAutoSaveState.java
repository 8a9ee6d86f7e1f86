/*
 * Copies the activity's shopId and orderId into a Bundle under the keys "shopId" and "orderId",
 * and reads them back the same way. The goods list is not stored here, so after recreation it
 * comes only from the intent.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.os.Bundle;

public class PublicationEvaluationActivityAutoSaveState {
  static void onSaveInstanceState(PublicationEvaluationActivity source, Bundle outState) {
    outState.putString("shopId", source.shopId);
    outState.putString("orderId", source.orderId);
  }

  static void onRestoreInstanceState(PublicationEvaluationActivity target, Bundle
    savedInstanceState) {
    target.shopId= savedInstanceState.getString("shopId");
    target.orderId= savedInstanceState.getString("orderId");
  }
}
