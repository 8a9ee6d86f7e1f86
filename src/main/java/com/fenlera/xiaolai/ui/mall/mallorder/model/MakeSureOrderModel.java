/*
 * Declares the calls an order-confirmation presenter uses: two makeSureOrderNetword overloads,
 * confirmOrder, and lookups for shipping pay, the default address and order pay parameters. Each
 * answers through a BaseSubscriber.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

public interface MakeSureOrderModel extends BaseModel {


    void makeSureOrderNetword(Context context, String goodsId,String specificationId,
                              String addressId, String couponId,
                              BaseSubscriber subscriber);

    void getShippingPayNetword(Context context, String addressId,
                               BaseSubscriber subscriber);
    //默认收货地址接口
    void getDefaultAddressNetword(Context context,
                                  BaseSubscriber subscriber);


    /**
     * This overload is picked by its activity id and long goods id, and confirmOrder below takes
     * the same arguments.
     */
    void makeSureOrderNetword(Context context,String activityId,long goodsId,
                              BaseSubscriber<String> subscriber);

    void confirmOrder(Context context, String activityId, long goodsId,
                                        BaseSubscriber<String> subscriber);

    /**
     * Order ids come in as one String.
     */
    void getOrderPayParamsNetword(Context context, String orderIds,
                                  BaseSubscriber subscriber);
}
