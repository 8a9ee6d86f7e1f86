/*
 * Loads the address list, deletes addresses and sets the default address through
 * DeliveryAddressModelImpl, and passes each result back to the view. attachView must run first,
 * because it creates the model that every request uses. Each request first calls UserInfoManager's
 * login with the view's context, and no request is sent when that returns false. The view is
 * changed only after a request succeeds, apart from the list fetch, whose errors switch the view
 * to a no-network or no-data state.
 */
package com.fenlera.xiaolai.ui.circle.deliveryaddress;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.AddressBean;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.editdeliveryaddress.DeliveryAddressModelImpl;

import java.util.List;

class DeliveryAddressPresenter extends BasePresenterImpl<DeliveryAddressContract.View>
        implements DeliveryAddressContract.Presenter {

    private DeliveryAddressModelImpl mDeliveryAddressModel;
    
    @Override
    public void attachView(DeliveryAddressContract.View view) {
        // The model gets the view's context, so the view must be able to supply a context at
        // attach time.
        mDeliveryAddressModel = new DeliveryAddressModelImpl(view.getContext());
        
        addModel(mDeliveryAddressModel);
        
        super.attachView(view);
    }

    @Override
    public void clickBaseButton(View v) {
        // Opens the add address screen through the view.
        getView().navToEditAddress();
    }

    @Override
    public void fetchDeliveryAddress() {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            ArrayMap<String, Object> queryParams = new ArrayMap<>();
            queryParams.put("token", UserInfoManager.getInstance().getToken());
            mDeliveryAddressModel.getAddressList(new SimpleSubscriber<BaseResponse<String>>(getView(), false) {
                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    // The response data is a JSON array string, which fastjson parses into
                    // AddressBean objects.
                    List<AddressBean> data = JSON.parseArray(stringBaseResponse.getData(), AddressBean.class);
                    // A null or empty list ends loading, shows the blank image and shows a button
                    // labelled "+ 添加地址" in place of the list.
                    if (data != null && data.size() != 0) {
                        getView().updateListView(data, true);
                        getView().completeLoading();
                        getView().hideNoData();
                    }else {
                        getView().completeLoading();
                        getView().showNoData(R.mipmap.common_img_blank_2);
                        getView().showButton("+ " + "添加地址");
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    getView().completeLoading();
                    // 1002: 无网络
                    if (e.code == ExceptionHandle.NETWORK_ERROR) {
                        getView().showNoNetWork();
                    } else {
                        getView().showNoData(R.mipmap.common_img_blank_2);
                    }
                }
            });
        }
    }

    @Override
    public void deleteAddressById(long addressId) {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            mDeliveryAddressModel.deleteAddress(addressId, new SimpleSubscriber<BaseResponse<String>>(getView()) {
                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    // The row is removed only after the server reports success, using the
                    // addressId captured from the method argument.
                    getView().deleteAddressViewById(addressId);
                }
            });
        }
    }

    @Override
    public void setDefaultAddress(long addressId) {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            mDeliveryAddressModel.setDefaultAddress(addressId, new SimpleSubscriber<BaseResponse<String>>(getView()) {
                @Override
                public void onNext(BaseResponse<String> stringBaseResponse) {
                    // The default flags change on screen only after the server accepts the new
                    // default.
                    getView().updateDefaultAddressView(addressId);
                }
            });
        }
    }
}
