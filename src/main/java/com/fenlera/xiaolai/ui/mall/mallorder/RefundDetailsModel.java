package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Context;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

/**
 * Desc  退款申请进度M层接口定义类
 */

public interface RefundDetailsModel extends BaseModel {

    /**
     * 获取退款详情
     *
     * @param context
     * @param orderId
     * @param goodsId
     * @param groupId
     * @param subscriber
     */
    void getRefundDetails(Context context, String orderId, String goodsId, String groupId, BaseSubscriber subscriber);


    /**
     * 取消退款申请
     *
     * @param context
     * @param afterId
     * @param subscriber
     */
    void cancelRefund(Context context, String afterId, BaseSubscriber subscriber);

}
