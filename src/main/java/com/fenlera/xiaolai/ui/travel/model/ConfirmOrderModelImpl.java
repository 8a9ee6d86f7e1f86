/*
 * Builds request parameters for product details, order confirmation and payment parameters, and
 * picks an endpoint from the type code. It sends each request through RetrofitClient and registers
 * the subscription with RxApiManager under this instance, so cancel can stop all of them together.
 * Types 1 and 2 choose their own endpoints, and any other value falls through to the third. Every
 * request carries the user's token.
 */
package com.fenlera.xiaolai.ui.travel.model;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.TrainOrderBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.ui.travel.ConfirmOrderContract;
import com.fenlera.xiaolai.util.LogUtils;

import java.util.Map;

import rx.Subscription;

public class ConfirmOrderModelImpl extends ConfirmOrderContract implements ConfirmOrderModel {

    @Override
    public void getProductDetails(Context context,String productId, int type, BaseSubscriber subscriber) {
        String url;
        Subscription subscription;
        // Product details use a get request with only the token and productId.
        Map<String,String>map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("productId",productId);

        // A type of 0, 3 or any other value outside 1 and 2 selects the third endpoint.
        if (type == 1) {
            //培训
            url = "http://api.example/api-training/app-api/trainProduct/getProductDetail";
        }else if(type == 2) {
            //医疗
            url = "http://api.example/api-medical/app-api/medical/getProductDetail";
        } else {
            //旅游
            url = "http://api.example/api-tour/app-api/tourProduct/getProductDetail";
        }
        subscription = RetrofitClient.getInstance(context).get(url,map,
                subscriber);
        // Registering under this instance ties the subscription to this model's cancel.
        RxApiManager.get().add(this,subscription);
    }

    @Override
    public void cancel() {
        // Cancels every subscription added under this model.
        RxApiManager.get().cancel(this);
    }

    @Override
    public void makeSureOrderNetword(Context context,TrainOrderBean trainOrderBean, BaseSubscriber subscriber) {
        // The map is raw, so values from any getter can be put into it.
        Map map = new ArrayMap<>();
        Subscription subscription;
        map.put("token", UserInfoManager.getInstance().getToken());
        String url;
        // goodsCount is sent only for type 0, not for type 1 or any other value.
        if (trainOrderBean.getType() == 0){
            map.put("goodsCount",trainOrderBean.getGoodsCount());
        }
        // Every type except 2 sends the product and contact fields under these names. Type 2 sends
        // the same data under its own names further down.
        if (trainOrderBean.getType() != 2) {
            map.put("productId", trainOrderBean.getProductId());
            map.put("goodsDesc", trainOrderBean.getGoodsDesc());
            map.put("goTime", "" + trainOrderBean.getGoTime());
            map.put("contactName", trainOrderBean.getContactName());
            map.put("contactMobile", trainOrderBean.getContactMobile());
        }
        // Email and the remark are sent only when they are non-empty, and their key names change
        // for type 2.
        if (!TextUtils.isEmpty(trainOrderBean.getContactEmail())) {
            if (trainOrderBean.getType() == 2) {
                map.put("email", trainOrderBean.getContactEmail());
            } else {
                map.put("contactEmail", trainOrderBean.getContactEmail());
            }
        }
        if (!TextUtils.isEmpty(trainOrderBean.getContactDesc())) {
            if (trainOrderBean.getType() == 2) {
                map.put("buyerMessage",trainOrderBean.getContactDesc());
            } else {
                map.put("contactDesc", trainOrderBean.getContactDesc());
            }
        }
        if (trainOrderBean.getType() == 1){
            url = "http://api.example/api-training/app-api/order/generateOrder";
        }else if (trainOrderBean.getType() == 2){
            // For example, a type-2 map holds token, proId, goodsDesc, goodsTime, buyerUsername
            // and mobile, plus email and buyerMessage when those are set.
            map.put("proId",trainOrderBean.getProductId());
            map.put("goodsDesc", trainOrderBean.getGoodsDesc());
            map.put("goodsTime", "" + trainOrderBean.getGoTime());
            map.put("buyerUsername", trainOrderBean.getContactName());
            map.put("mobile", trainOrderBean.getContactMobile());
            url = "http://api.example/api-medical/app-api/medicalOrder/confirmOrder";
        }else {
            url = "http://api.example/api-tour/app-api/order/generateOrder";
        }
        LogUtils.e("url",url);
        LogUtils.e("productId",trainOrderBean.getProductId());
        LogUtils.e("goodDesc",trainOrderBean.getGoodsDesc());
        LogUtils.e("gotime",""+trainOrderBean.getGoTime());
        LogUtils.e("contact_name",trainOrderBean.getContactName());
        LogUtils.e("contact_mobile",trainOrderBean.getContactMobile());
        // Unlike getProductDetails, confirmation goes through initMap rather than get.
        subscription = RetrofitClient.getInstance(context).initMap(url, map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void getOrderPayParamsNetword(Context context, String orderId, int type, BaseSubscriber subscriber) {
        Map<String, String> map = new ArrayMap<>();
        Subscription subscription;
        map.put("token", UserInfoManager.getInstance().getToken());
        // orderIds carries whatever string the caller passes; the presenter passes the id wrapped
        // in brackets.
        map.put("orderIds", orderId);

        String url;
        if(type ==1){
            url = "http://api.example/api-training/app-api/order/getOrderPayParams";
        }else if(type ==2){
            url = "http://api.example/api-health/app-api/order/getOrderPayParams";
        }else {
            url = "http://api.example/api-tour/app-api/order/getOrderPayParams";
        }
        LogUtils.e("url_getOrderPayParmsNetWord",url);
        subscription = RetrofitClient.getInstance(context).initMap(url, map,
                subscriber);
        RxApiManager.get().add(this, subscription);
    }
}
