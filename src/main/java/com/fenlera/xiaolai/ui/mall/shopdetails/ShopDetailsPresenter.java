/*
 * Loads a shop's home data for the shop page. fetchShopDetails checks the login and posts the
 * token and shop id to the shop-index endpoint. It parses the returned JSON into ShopHomeData and
 * hands the result to the view. On error it ends the loading state and shows either a no-network
 * screen or a page-fault screen. The subscription is registered with RxApiManager under this
 * presenter.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.ShopHomeData;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Subscription;

class ShopDetailsPresenter extends BasePresenterImpl<ShopDetailsContract.View> implements ShopDetailsContract.Presenter{

  @Override
  public void fetchShopDetails(String shopId) {
    // When the login check returns false, the request is skipped entirely and the view receives no
    // loading-end or error call from here.
    if(!UserInfoManager.getInstance().login(getView().getContext())){
      return;
    }
    Map<String,String> params = new ArrayMap<>();
    params.put("token", UserInfoManager.getInstance().getToken());
    params.put("shopId",shopId);
    Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("https://api.mall-service.example/api-mall/app-api/shop/getShopIndex", params,
        new BaseSubscriber<String>(getView().getContext()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        // The response data is cast to a String holding JSON, so a payload of any other type
        // throws ClassCastException here.
        ShopHomeData bean = JSON.parseObject((String)baseResponse.getData(),ShopHomeData.class);
        getView().updateShopViews(bean);
      }

          @Override
          public void onError(ExceptionHandle.ResponseThrowable e) {
        getView().completeLoading();
        // Content is hidden before the error screen is chosen, so no stale shop data stays visible
        // behind it.
        getView().hideContentView();
        // NETWORK_ERROR: network error
        if(e.code == ExceptionHandle.NETWORK_ERROR){
          getView().showNoNetWork();
        }
        else {
          getView().showPageFault();
        }
          }

      @Override
      public void onCompleted() {
            getView().completeLoading();
      }

      @Override
      public void onReStart() {
            
          }
    });
      RxApiManager.get().add(this, subscription);
  }


}
