/*
 * Loads one shop's details for the view. fetchShopInfo posts the user's token and the shop id as a
 * form map, then parses the response's data string into a ShopInfoBean and hands it to
 * updateShopInfoViews. On failure it ends loading, hides the content and shows either the
 * no-network page or the page-fault page. The subscription is registered with RxApiManager under
 * this presenter. getView() must return an attached view when the call starts, because its context
 * builds both the client and the subscriber.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.ShopInfoBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.Map;

import rx.Subscription;

/**
 * Package: com.fenlera.xiaolai.ui.mall.shopdetails
 * Project: xiaolai
 * <p>
 * Description: SHOP INFO PRESENTER
 */
class ShopInfoPresenter extends BasePresenterImpl<ShopInfoContract.View> implements ShopInfoContract.Presenter {
    @Override
    public void fetchShopInfo(String shopId) {
        Map<String,String> map= new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("shopId",shopId);
        Subscription subscribe = RetrofitClient.getInstance(getView().getContext())
                .post("https://mall-api.example/api-mall/app-api/shop/getShopDetail", map, new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The data payload is cast to String and parsed as JSON into ShopInfoBean,
                        // so it must arrive as a JSON text.
                        ShopInfoBean shopInfoBean = JSONObject.parseObject((String) baseResponse.getData(), ShopInfoBean.class);
                        getView().updateShopInfoViews(shopInfoBean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        // Loading is ended and the content hidden before choosing which error page
                        // to show.
                        getView().completeLoading();
                        getView().hideContentView();
                        // NETWORK_ERROR: 网络错误
                        if (ex.code== ExceptionHandle.NETWORK_ERROR){
                            getView().showNoNetWork();
                        }else {
                            getView().showPageFault();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // On the success path the loading state ends here, after onNext has filled
                        // the views.
                        getView().completeLoading();
                    }

                    @Override
                    public void onReStart() {

                    }
                });
        // Registered with this presenter as the key, together with the subscription.
        RxApiManager.get().add(this,subscribe);
    }
}
