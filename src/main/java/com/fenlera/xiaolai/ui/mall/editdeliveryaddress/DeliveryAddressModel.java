/*
 * Declares the delivery-address calls a model must provide; none returns a value, and each takes
 * its inputs plus a BaseSubscriber of String that receives the outcome.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;

import java.util.Map;

public interface DeliveryAddressModel extends BaseModel {

    void updateAddress(Map<String, String> param, BaseSubscriber<String> subscriber);

    void getAddressList( BaseSubscriber<String> subscriber);

    void deleteAddress(long addressId, BaseSubscriber<String> subscriber);

    void setDefaultAddress(long addressId, BaseSubscriber<String> subscriber);

    void getAddressDetail(long addressId, BaseSubscriber<String> subscriber);

    void getDefaultAddress( BaseSubscriber<String> subscriber);

    /**
     * Keyed by an int parent, unlike the address calls, which take a long address id.
     */
    void getCity( int parent, BaseSubscriber<String> subscriber);
}
