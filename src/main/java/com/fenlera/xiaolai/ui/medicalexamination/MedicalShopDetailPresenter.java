/*
 * Fetches the data for a shop page by shop id: the shop's detail and its list of product
 * categories, each by its own POST request. Both calls run only when the UserInfoManager check
 * passes, send the stored token with the shop id, and register their subscription with
 * RxApiManager under this presenter. Results reach the view as a parsed bean through
 * showShopDetail or as a category list through initTab. Failures end loading, pick the no-network
 * or fault page, and hide the content view. The two requests are independent, so either may finish
 * first.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalShopCateBean;
import com.fenlera.xiaolai.bean.medicalexamnation.ShopDetaiBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class MedicalShopDetailPresenter extends BasePresenterImpl<MedicalShopDetailContract.View> implements MedicalShopDetailContract.Presenter {
    @Override
    public void attachView(MedicalShopDetailContract.View view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void fecthShopDetail(String shopId) {
        // When the check fails nothing is sent and the view gets no callback, so its loading state
        // stays as it was.
        if (UserInfoManager.getInstance().login(getView().getContext())){
            Map<String,String> params = new ArrayMap<>();
            params.put("token",UserInfoManager.getInstance().getToken());
            params.put("shopId",shopId);
            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("https://api.example/api-medical/app-api/medical/getShopIndex",params,
                    new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse entity) {
                            // The data field is a JSON string holding a single object, mapped
                            // straight onto ShopDetaiBean.
                            ShopDetaiBean bean = JSON.parseObject((String) entity.getData(),ShopDetaiBean.class);
                            getView().showShopDetail(bean);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            // Unlike the category-goods presenter, errors here show no toast; only
                            // the page state changes.
                            getView().completeLoading();
                            // 1002: no network
                            if(e.code == ExceptionHandle.NETWORK_ERROR){
                                getView().showNoNetWork();
                            }else {
                                getView().showPageFault();
                            }
                            getView().hideContentView();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onReStart() {

                        }
                    });
            RxApiManager.get().add(this, subscription);
        }
    }

    @Override
    public void fetchCategory(String shopId) {
        if (UserInfoManager.getInstance().login(getView().getContext())){
            Map<String,String> params = new ArrayMap<>();
            params.put("token",UserInfoManager.getInstance().getToken());
            params.put("shopId",shopId);
            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("https://api.example/api-medical/app-api/medical/getMedicalCategory",params,
                    new BaseSubscriber<String>(getView().getContext()){
                        @Override
                        public void onNext(BaseResponse entity) {
                            // The data is a JSON array; the anonymous TypeReference subclass keeps
                            // the element type, which a plain List class token would lose to
                            // erasure, so each entry becomes a MedicalShopCateBean.
                            List<MedicalShopCateBean> cateList = JSONObject.parseObject((String) entity.getData(),
                                    new TypeReference<List<MedicalShopCateBean>>(){}.getType());
                            getView().initTab(cateList);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            getView().completeLoading();
                            // 1002: no network
                            if(e.code == ExceptionHandle.NETWORK_ERROR){
                                getView().showNoNetWork();
                            }else {
                                getView().showPageFault();
                            }
                            getView().hideContentView();
                        }

                        @Override
                        public void onReStart() {

                        }
                    });
            // Registered like the detail request, so both subscriptions sit under the same
            // presenter key.
            RxApiManager.get().add(this,subscription);

        }
    }
}
