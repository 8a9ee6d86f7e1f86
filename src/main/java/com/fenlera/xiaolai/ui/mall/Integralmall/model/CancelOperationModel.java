/*
 * Declares two order requests, cancelling an order and withdrawing a refund request, each keyed by
 * order id and answered through a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface CancelOperationModel extends BaseModel{

  void cancelOperationNetword(Context context, String orderId, BaseSubscriber bs);
  void cancelRefundNetword(Context context, String orderId, BaseSubscriber bs);
}
