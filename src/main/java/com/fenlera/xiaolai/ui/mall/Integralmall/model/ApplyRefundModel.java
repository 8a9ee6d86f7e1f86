/*
 * Declares the model call that asks the mall server to refund an order, reporting the result
 * through a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface ApplyRefundModel extends BaseModel{

  void getApplyRefundNetword(Context context, String orderId, String applyType, BaseSubscriber bs);
}
