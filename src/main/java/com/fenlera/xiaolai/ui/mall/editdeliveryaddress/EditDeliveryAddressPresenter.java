/*
 * Turns an AddressBean into a flat map of string request parameters and passes it to the address
 * model's updateAddress. When the subscriber's onNext fires, the view's navBack receives the same
 * bean. attachView creates the model from the view's context and registers it with addModel before
 * the base attach, so submitAddress must run only after attachView.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.Map;

class EditDeliveryAddressPresenter extends BasePresenterImpl<EditDeliveryAddressContract.View> implements EditDeliveryAddressContract.Presenter {

    private DeliveryAddressModelImpl mDeliveryAddressModel;

    @Override
    public void attachView(EditDeliveryAddressContract.View view) {
        // A new model is built on every attach, using the view's context.
        mDeliveryAddressModel = new DeliveryAddressModelImpl(view.getContext());
        addModel(mDeliveryAddressModel);
        super.attachView(view);
    }

    @Override
    public void submitAddress(AddressBean address ) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // addressId is sent only when it is non-zero, so a zero id produces a request without that
        // key.
        if (address.getAddressId() != 0) {
            map.put("addressId", String.valueOf(address.getAddressId()));
        }
        map.put( "consignee", address.getConsignee() );
        map.put( "mobile", address.getMobile() );
        // Every request carries the same fixed country code and name.
        map.put("countryCode", "86");
        map.put("countryName", "中国");
        // Each of the eight region keys is always present and holds an empty string when the
        // bean's value is empty or null. For example, with no town picked, both townName and
        // townCode are sent as "".
        if (!TextUtils.isEmpty(address.getProvinceName())) {
            map.put("provinceName", address.getProvinceName());
        } else {
            map.put("provinceName", "");
        }

        if (!TextUtils.isEmpty(address.getProvinceCode())) {
            map.put("provinceCode", address.getProvinceCode());
        } else {
            map.put("provinceCode", "");
        }
        if (!TextUtils.isEmpty(address.getCityName())) {
            map.put("cityName", address.getCityName());
        } else {
            map.put("cityName", "");
        }
        if (!TextUtils.isEmpty(address.getCityCode())) {
            map.put("cityCode", address.getCityCode());
        } else {
            map.put("cityCode", "");
        }
        if (!TextUtils.isEmpty(address.getDistrictName())) {
            map.put("districtName", address.getDistrictName());
        } else {
            map.put("districtName", "");
        }
        if (!TextUtils.isEmpty(address.getDistrictCode())) {
            map.put("districtCode", address.getDistrictCode());
        } else {
            map.put("districtCode", "");
        }
        if (!TextUtils.isEmpty(address.getTownName())) {
            map.put("townName", address.getTownName());
        } else {
            map.put("townName", "");
        }
        if (!TextUtils.isEmpty(address.getTownCode())) {
            map.put("townCode", address.getTownCode());
        } else {
            map.put("townCode", "");
        }
        // Unlike the region fields, detail, consignee and mobile are put in unchanged, with no
        // empty-string fallback.
        map.put("detail", address.getDetail());
        // zipCode is left out entirely when empty, rather than sent as "".
        if (!TextUtils.isEmpty(address.getZipCode())) {
            map.put("zipCode", address.getZipCode());
        }
        // Only onNext is overridden; errors are handled by SimpleSubscriber, and on an error the
        // view is not told to navigate.
        mDeliveryAddressModel.updateAddress( map, new SimpleSubscriber( getView() ) {
            @Override
            public void onNext(BaseResponse response) {
                // Returns the bean that was submitted, not data from the response.
                EditDeliveryAddressPresenter.this.getView().navBack(address);
            }
        } );
    }
}
