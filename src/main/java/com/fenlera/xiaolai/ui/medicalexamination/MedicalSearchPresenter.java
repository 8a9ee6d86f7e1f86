/*
 * Drives the medical search screen: it loads and clears the user's search history and runs paged
 * keyword searches for nearby shops, passing parsed results to the attached SearchView. Each of
 * the three requests first checks login and returns silently if that fails. It then sends a GET
 * carrying the user token through RetrofitClient and registers the returned Subscription with
 * RxApiManager under this presenter. A view must be attached before any call, because getView()
 * supplies both the context and the callbacks. History errors are toasted unless they carry the
 * no-network code, while search errors switch the view into dedicated states.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEShopBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalSearchHistory;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class MedicalSearchPresenter extends BasePresenterImpl<MedicalExaminationListContract.SearchView> implements MedicalExaminationListContract.SearchPresenter {

    @Override
    public void attachView(MedicalExaminationListContract.SearchView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void fecthHistory() {
        // A false result ends the call with no request and no view callback.
        boolean isLogin = UserInfoManager.getInstance().login(getView().getContext());
        if (!isLogin) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap();
        params.put("token", UserInfoManager.getInstance().getToken());
        Subscription s = RetrofitClient.getInstance(getView().getContext()).get("http://api.example/api-medical/app-api/UserSearchRecord/getUserSearchRecord", params, new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                // The response data is a JSON string holding an array, and the anonymous
                // TypeReference keeps the element type so each entry becomes a
                // MedicalSearchHistory.
                List<MedicalSearchHistory> result= (List<MedicalSearchHistory>) JSONObject.parseObject((String)response.getData(), new TypeReference<List<MedicalSearchHistory>>() {}.getType());
                MedicalSearchPresenter.this.getView().showHistory(result);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // 1002: no network
                if (e.code != ExceptionHandle.NETWORK_ERROR) {

                    // Only failures other than no-network are toasted, so a lost connection leaves
                    // the history area silent.
                    ToastUtils.showMessageLong(e.message);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
        // The subscription is registered with RxApiManager under this presenter as its key.
        RxApiManager.get().add(this, s);
    }

    @Override
    public void search(String keyword, int pageIndex, String lat, String lng, String cityCode) {
        boolean isLogin = UserInfoManager.getInstance().login(getView().getContext());
        if (!isLogin) {
            return;
        }
        Map<String,String> params=new ArrayMap();
        params.put("token",UserInfoManager.getInstance().getToken());
        params.put("pageIndex",pageIndex+"");
        // The page size is fixed at 10, and pageIndex goes out as a decimal string, so page 2
        // sends "2".
        params.put("pageSize","10");
        // TextUtils.isEmpty is true for both null and "", so a missing coordinate or city code
        // leaves its key out of the request.
        if (!TextUtils.isEmpty(lat)) {
            params.put("latitude", lat);
        }
        if (!TextUtils.isEmpty(lng)) {
            params.put("longitude", lng);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            params.put("cityCode", cityCode);
        }
        params.put("keyWord",keyword);
        Subscription s=RetrofitClient.getInstance(getView().getContext()).get("http://api.example/api-medical/app-api/medical/nearbyShop",params,new BaseSubscriber<String>(getView().getContext()){
            @Override
            public void onNext(BaseResponse response) {
                String result = (String) response.getData();
                JSONObject jsonObject = JSON.parseObject(result);
                // The data is a JSON object, and only its "dataList" field is read, as an array of
                // shop beans; any other fields are ignored.
                List<MedicalEShopBean.DataListBean> data=JSON.parseArray(jsonObject.getString("dataList"), MedicalEShopBean.DataListBean.class);
                getView().showResult(data);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Loading always ends first, whichever error branch follows.
                getView().completeLoading();
                if (pageIndex > 1) {
                    // Extra page failed: keep the loaded results visible.
                    getView().loadMoreFailed();
                    // On a later page (for example pageIndex 3) the error is toasted, and the
                    // early return skips hideContentView, so earlier pages stay on screen.
                    ToastUtils.showMessageLong(e.message);
                    return;
                }
                // On the first page, a no-network error shows the no-net state without a toast,
                // while any other error shows the error state and toasts its message.
                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().showNoNet();
                } else {
                    getView().showError();

                    ToastUtils.showMessageLong(e.message);
                }
                // Runs for both first-page branches, so the content view is hidden.
                getView().hideContentView();

            }

            @Override
            public void onCompleted() {


            }

            @Override
            public void onReStart() {

            }
        });
        RxApiManager.get().add(this,s);
    }

    @Override
    public void clearHistory() {
        boolean isLogin = UserInfoManager.getInstance().login(getView().getContext());
        if (!isLogin) {
            return;
        }
        ArrayMap<String, String> params = new ArrayMap();
        params.put("token", UserInfoManager.getInstance().getToken());
        Subscription s = RetrofitClient.getInstance(getView().getContext()).get("http://api.example/api-medical/app-api/UserSearchRecord/removeUserSearchRecord", params, new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                // The response body is not read, and any successful reply counts as cleared.
                MedicalSearchPresenter.this.getView().clearHistorySuccess();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                if (e.code != ExceptionHandle.NETWORK_ERROR) {

                    // As with fetching history, a no-network failure produces no message.
                    ToastUtils.showMessageLong(e.message);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
        RxApiManager.get().add(this, s);
    }
}
