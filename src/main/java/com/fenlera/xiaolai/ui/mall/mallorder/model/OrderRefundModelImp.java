/*
 * Builds the after-sale requests for one order: applying for a refund, reading the negotiation
 * record, getting the largest refundable amount for an order group, reading an existing after-sale
 * entry, and sending the buyer's return shipment. Unlike the other models here, it takes its
 * Context once in the constructor. Each method passes only a relative path, a map and the
 * subscriber to the addPostRequest and addGetRequest helpers inherited from BaseModelImp.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.List;
import java.util.Map;

public class OrderRefundModelImp extends BaseModelImp implements OrderRefundModel {

    /**
     * Hands the Context to BaseModelImp; no method here takes one per call.
     */
    public OrderRefundModelImp(Context context) {
        super(context);
    }

    @Override
    public void buyerReturn(int afterId, String logisticsName, String logisticsNo, String senderPhone, String remark, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The int id goes out as a decimal string, for example 42 becomes "42".
        map.put("afterId", String.valueOf(afterId));
        map.put("logisticsName", logisticsName);
        map.put("logisticsNo", logisticsNo);
        map.put("senderPhone", senderPhone);
        map.put("remark", remark);
        addPostRequest("/api-mall/app-api/order/buyerReturn", map, subscriber);
    }

    @Override
    public void applyRefund(int applyType, String orderId, String refundAmount, String applyMobile, String refundDescribe, String applyReason, @Nullable List<String> images, String goodsId, String groupId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("applyType", String.valueOf(applyType));
        map.put("orderId", orderId);
        map.put("refundAmount", refundAmount);
        map.put("applyMobile", applyMobile);
        map.put("refundDescribe", refundDescribe);
        map.put("applyReason", applyReason);

        // Images are sent as one JSON string field, with each URL wrapped in an object, so a list
        // of a and b becomes [{"imageUrl":"a"},{"imageUrl":"b"}].
        JSONArray jsonArray = new JSONArray();
        // With null images nothing is added, and the field is sent as the empty array [].
        if (null != images) {
            for (String imgUrl : images) {
                JSONObject object = new JSONObject();
                object.put("imageUrl", imgUrl);
                jsonArray.add(object);
            }
        }
        map.put("images", jsonArray.toJSONString());
        map.put("goodsId", goodsId);
        map.put("groupId", groupId);

        addPostRequest("/api-mall/app-api/order/applyRefund", map, subscriber);
    }

    @Override
    public void getNegotiationRecord(String orderId, String goodsId, String groupId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);
        map.put("goodsId", goodsId);
        map.put("groupId", groupId);
        // This read call goes through addGetRequest; only buyerReturn and applyRefund use
        // addPostRequest.
        addGetRequest("/api-mall/app-api/order/viewNegotiationRecord", map, subscriber);
    }

    @Override
    public void getAvailableAmountOfApplication(String ogId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        // The only parameter is the order-group id.
        map.put("ogId", ogId);
        addGetRequest("/api-mall/app-api/order/getAvailableAmountOfApplication", map, subscriber);
    }

    @Override
    public void getRefundEdit(String afterId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        // afterId is a String here, while buyerReturn takes it as an int.
        map.put("afterId", afterId);
        addGetRequest("/api-mall/app-api/order/getGoodsAfterDetail", map, subscriber);
    }
}
