/*
 * Sends every request of the order-list screen: a paged list by status and the per-order actions
 * remind, confirm receipt, pay parameters, logistics, extend receipt, cancel and delete. Each
 * method builds a fresh map that starts with the current user token, adds the order key it needs,
 * and passes the map and subscriber to RetrofitClient. The list and the receipt extension go
 * through get, and the rest go through initMap. Each returned Subscription is added to
 * RxApiManager under this instance, so cancel() reaches them with one key.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.mall.mallorder.order.MallOrderListContract;

import java.util.Map;

import rx.Subscription;

public class OrderModelImpl extends MallOrderListContract implements OrderModel{
    @Override
    public void cancel() {
        // One key covers all eight request methods below, since each one adds its subscription
        // under this instance.
        RxApiManager.get().cancel(OrderModelImpl.this);
    }

    @Override
    public void getOrderListNetword(Context context, int pageIndex, int status, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Page and status ints become decimal strings, for example pageIndex 1 and status 3 are
        // sent as "1" and "3". The page size is fixed, so a caller cannot ask for more rows per
        // page.
        map.put("pageIndex", pageIndex+"");
        map.put("status",status+"");
        map.put("pageSize","10");//一页十条数据
        // The list uses get, while the single-order actions mostly use initMap; delayReceive is
        // the other get call.
        Subscription subscription = RetrofitClient.getInstance(context).get(
                "http://api.shop.example/api-mall/app-api/order/getPagingListOfOrder", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void getRemindDeliveryNetword(Context context, String orderId, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        // Same map and endpoint as the reminder in MallOrderDetailsModelImpl, but tracked under
        // this model's key, so only this model's cancel() reaches it.
        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/remindOrderById", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void getConfirmGoodsNetword(Context context, String orderId, BaseSubscriber subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/confimOrderById", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void getOrderPayParamsNetword(Context context, String orderIds, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // orderIds is sent unchanged as one string under the plural key.
        map.put("orderIds", orderIds);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/getOrderPayParams", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void getExpress(Context context, String orderNo, BaseSubscriber<String> subscriber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // Keyed by order number, not id; the map holds only the token and orderNo.
        map.put("orderNo", orderNo);

        Subscription subscription = RetrofitClient.getInstance(context).initMap("http://api.shop.example/api-mall/app-api/LogisticsController/getLogisticsByOrderNo", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void delayReceive(Context context, String orderId, BaseSubscriber<String> subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        // Uses get, like the list call and unlike the other per-order actions.
        Subscription subscription = RetrofitClient.getInstance(context).get(
                "http://api.shop.example/api-mall/app-api/order/extendReceiving", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void cancelOrder(Context context, String orderId, String cancelExplain, BaseSubscriber<String> subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);
        // The cancel explanation travels alongside the order id as its own field.
        map.put("cancelExplain", cancelExplain);

        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/cancelOrderById", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }

    @Override
    public void deleteOrder(Context context, String orderId, BaseSubscriber<String> subscriber) {

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("orderId", orderId);

        // Deletion, like cancellation, goes through initMap with the token and order id.
        Subscription subscription = RetrofitClient.getInstance(context).initMap(
                "http://api.shop.example/api-mall/app-api/order/deleteOrderById", map, subscriber);

        RxApiManager.get().add(OrderModelImpl.this, subscription);
    }
}
