/*
 * Declares four order-detail calls, each keyed by order id: load details, remind delivery, confirm
 * receipt of goods, and fetch pay parameters.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MallOrderDetailsModel extends BaseModel {

    void getOrderDetailsNetword(Context context, String orderId, BaseSubscriber subscriber);
    void getRemindDeliveryNetword(Context context, String orderId, BaseSubscriber subscriber);
    void getConfirmGoodsNetword(Context context, String orderId, BaseSubscriber subscriber);
    /**
     * Takes orderIds as one String, not a list.
     */
    void getOrderPayParamsNetword(Context context, String orderIds,
                                   BaseSubscriber subscriber);
}
