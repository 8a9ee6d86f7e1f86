package com.fenlera.xiaolai.ui.medicalexamination.order.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

/**
 * The user's medical examination bookings, beside medicalOrder/confirmOrder: reads are GET, the
 * cancel is POST; every request carries the login token read at call time.
 */
public class OrderModelImpl extends BaseModelImp {

    public OrderModelImpl(Context context) {
        super(context);
    }

    public void fetchOrderList(int pageIndex, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("pageSize", "20");
        addGetRequest("/api-medical/app-api/medicalOrder/getOrderList", map, subscriber);
    }

    public void fetchOrderDetail(int orderId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", String.valueOf(orderId));
        addGetRequest("/api-medical/app-api/medicalOrder/getOrderDetail", map, subscriber);
    }

    public void cancelOrder(int orderId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", String.valueOf(orderId));
        addPostRequest("/api-medical/app-api/medicalOrder/cancelOrder", map, subscriber);
    }
}
