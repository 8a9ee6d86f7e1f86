package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModelImp;

import java.util.Map;

public class DeliveryAddressModelImpl extends BaseModelImp implements DeliveryAddressModel {
    private static final String URL = "/api-mall/app-api/userAddress/";

    public DeliveryAddressModelImpl(Context context) {
        super(context);
    }

    @Override
    public void updateAddress(Map<String, String> param, BaseSubscriber<String> subscriber) {
        addPostRequest(URL + "updateAddress", param, subscriber);
    }

    @Override
    public void getAddressList(BaseSubscriber<String> subscriber) {
        addGetRequest(URL + "getAddressList", tokenMap(), subscriber);
    }

    @Override
    public void deleteAddress(long addressId, BaseSubscriber<String> subscriber) {
        addPostRequest(URL + "deleteAddress", idMap(addressId), subscriber);
    }

    @Override
    public void setDefaultAddress(long addressId, BaseSubscriber<String> subscriber) {
        addPostRequest(URL + "setDefaultAddress", idMap(addressId), subscriber);
    }

    @Override
    public void getAddressDetail(long addressId, BaseSubscriber<String> subscriber) {
        addGetRequest(URL + "getAddressDetail", idMap(addressId), subscriber);
    }

    @Override
    public void getDefaultAddress(BaseSubscriber<String> subscriber) {
        addGetRequest(URL + "getDefaultAddress", tokenMap(), subscriber);
    }

    @Override
    public void getCity(int parent, BaseSubscriber<String> subscriber) {
        Map<String, String> map = tokenMap();
        map.put("parentId", String.valueOf(parent));
        addGetRequest(URL + "getCityCodeListByparentId", map, subscriber);
    }

    private static Map<String, String> tokenMap() {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        return map;
    }

    private static Map<String, String> idMap(long addressId) {
        Map<String, String> map = tokenMap();
        map.put("addressId", String.valueOf(addressId));
        return map;
    }
}
