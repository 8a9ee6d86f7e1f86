/*
 * Loads a shop's goods for the list fragment. When the user passes the login check, it posts the
 * token and shop id, parses the returned data string into categories of goods, and passes them to
 * the view. Failures switch the view to a no-network or page-fault state. The subscription is
 * registered with RxApiManager under this presenter.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Subscription;

public class DeliveryDetailFragmentPresenter extends BasePresenterImpl<DeliveryDetailFragmentContract.View>
        implements DeliveryDetailFragmentContract.Presenter {

    @Override
    public void fetchListData(int shopId) {
        // Nothing is requested when the login check returns false, so the view then gets none of
        // the callbacks below.
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            String  token = UserInfoManager.getInstance().getToken();
            // Both values are sent as string fields; the shop id becomes text by concatenation.
            map.put("token",token);
            map.put("shopId",""+shopId);

            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post(
                    "https://api.example/api-dish/app-api/shop/getShopDish",
                    map,
                    new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The payload is taken to be a JSON string. The anonymous
                            // TypeReference subclass keeps the generic list type for fastjson, and
                            // a null or empty result is handled in showListData.
                            String data = (String)baseResponse.getData();
                            List<DeliveryShopGood> delivery = JSONObject.parseObject(data, new TypeReference<List<DeliveryShopGood>>() {}.getType());
                            getView().showListData(delivery);
                        }

                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable t) {
                            getView().completeLoading();
                            // Only the network error code shows the no-network state; every other
                            // failure shows the page fault, and the content is hidden either way.
                            if (t.code == ExceptionHandle.NETWORK_ERROR) {
                                getView().showNoNetWork();
                            } else {
                                getView().showPageFault();
                            }
                            getView().hideContentView();
                        }

                        @Override
                        public void onCompleted() {
                            getView().completeLoading();
                        }
                    }
            );
            RxApiManager.get().add(this, subscription);
        }
    }
}
