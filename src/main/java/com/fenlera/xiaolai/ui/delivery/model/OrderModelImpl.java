/*
 * Sends order requests through the inherited addGetRequest and addPostRequest, passing a relative
 * path and a parameter map. Each map starts with the session token from UserInfoManager. Cancel,
 * delete, confirm receipt and placing an order use POST. The order list, detail, shop info and
 * default address use GET.
 */
package com.fenlera.xiaolai.ui.delivery.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

public class OrderModelImpl extends BaseModelImp implements OrderModel {

    public OrderModelImpl(Context context) {
        // The Context is handed to BaseModelImp. Unlike DeliveryDetailModelImpl, the methods here
        // take no Context of their own.
        super(context);
    }

    @Override
    public void cancelOrder(int orderId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", String.valueOf(orderId));
        addPostRequest("/api-dish/app-api/dishOrder/cancleOrder", map, subscriber);
    }

    @Override
    public void deleteOrder(int orderId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", String.valueOf(orderId));
        addPostRequest("/api-dish/app-api/dishOrder/deleteOrder", map, subscriber);
    }

    @Override
    public void confirmOrder(int orderId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", String.valueOf(orderId));
        // confirmOrder posts to the receipt endpoint, not to dishOrder/confirmOrder, which
        // confirmPay uses to place an order.
        addPostRequest("/api-dish/app-api/dishOrder/receiptOrder", map, subscriber);
    }

    @Override
    public void fetchOrderList(int pageIndex, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("pageIndex", String.valueOf(pageIndex));
        // Pages hold 20 orders. pageIndex is sent as passed, with no check for zero or negative
        // values.
        map.put("pageSize", "20");
        addGetRequest("/api-dish/app-api/dishOrder/getPagingListOfDishes", map, subscriber);
    }

    @Override
    public void fetchOrderDetail(int orderId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", String.valueOf(orderId));
        addGetRequest("/api-dish/app-api/dishOrder/getDishesDetail", map, subscriber);
    }

    @Override
    public void fetchShopInfo(int shopId, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("shopId", String.valueOf(shopId));
        // This is the same shop endpoint as DeliveryDetailModelImpl.getDeliveryDetailNetword, but
        // it goes through addGetRequest with a relative path.
        addGetRequest("/api-dish/app-api/shop/getShopIndex", map, subscriber);
    }

    @Override
    public void confirmPay(int shopId, String username, String mobile, String address, String remark, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("shopId", String.valueOf(shopId));
        // Receiver fields are put as given. A null username, mobile, address or remark is not
        // filtered here.
        map.put("buyerUsername", username);
        map.put("mobile", mobile);
        map.put("address", address);
        map.put("buyerMessage", remark);
        addPostRequest("/api-dish/app-api/dishOrder/confirmOrder", map, subscriber);
    }

    @Override
    public void fetchDefaultReceiver(BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // The default address comes from the user-center service, so the path starts with
        // api-ucenter rather than api-dish.
        addGetRequest("/api-ucenter/app-api/address/getDefaultAddress", map, subscriber);
    }

}
