/*
 * Loads the travel home page in two chained POST requests made with the user's token: the first
 * returns banners and recommendations, and only on its success is the second, the hot product
 * list, sent. Each result goes to a view callback, with the "no data" callbacks used when a list
 * is empty. Both requests stop the loading state and show a no network or page fault screen on
 * error, and the hot list success is the only place that ends loading on success.
 */
package com.fenlera.xiaolai.ui.travel;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.travel.HotTravel;
import com.fenlera.xiaolai.bean.travel.TravelHomeData;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class TravelPresenter extends BasePresenterImpl<TravelContract.View> implements TravelContract.Presenter {

    @Override
    public void fetchTravelHomeData() {
        // When login returns false no request is sent and no view method is called.
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                    .post("http://api.tour-app.example/api-tour/app-api/tourHome/getBannerAndRecomend", map,
                            new BaseSubscriber<String>(getView().getContext()) {
                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    // The response data is itself a JSON string, parsed here into
                                    // the banner and recommendation lists.
                                    TravelHomeData data = JSON.parseObject(stringBaseResponse.getData(), TravelHomeData.class);
                                    // update data
                                    if (!CollectionUtils.isEmpty(data.getRecommen())) {
                                        getView().showRecommend(data.getRecommen());
                                    } else {
                                        getView().whenNoRecommend();
                                    }

                                    if (!CollectionUtils.isEmpty(data.getBanner())) {
                                        getView().showBanner(data.getBanner());
                                    } else {
                                        getView().whenNoBanner();
                                    }
                                    // Chaining here means the hot list never loads if the home
                                    // data request fails.
                                    fetchHotTravels();
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    getView().completeLoading();
                                    // A network error gets the no network screen; every other
                                    // error code gets the page fault screen, and the content is
                                    // hidden either way.
                                    if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                        getView().showNoNetWork();
                                    } else {
                                        getView().showPageFault();
                                    }
                                    getView().hideContentView();

                                }

                                @Override
                                public void onReStart() {

                                }
                            });
            // Registers the subscription under this presenter with RxApiManager.
            RxApiManager.get().add(this, subscription);
        }
    }

    @Override
    public void fetchHotTravels() {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            // Always the first page of 20, and the view is told to refresh, so each load replaces
            // the list rather than appending.
            map.put("pageIndex", "1");
            map.put("pageSize", "20");
            Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                    .post("http://api.tour-app.example/api-tour/app-api/tourProduct/getTourProduct", map,
                            new BaseSubscriber<String>(getView().getContext()) {
                                @Override
                                public void onNext(BaseResponse<String> stringBaseResponse) {
                                    // The data string holds an object whose dataList field is the
                                    // product array, so parsing takes two steps.
                                    JSONObject json=JSON.parseObject(stringBaseResponse.getData());
                                    String dataList=json.getString("dataList");
                                    List<HotTravel> data = JSON.parseArray(dataList, HotTravel.class);
                                    // update data
                                    getView().updateHotTravelProductListView(data, true);
                                    // Loading ends only after the rows are in the adapter.
                                    getView().completeLoading();
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                    // Same error handling as the home request, so a hot list
                                    // failure also hides the content already shown.
                                    getView().completeLoading();
                                    if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                        getView().showNoNetWork();
                                    } else {
                                        getView().showPageFault();
                                    }
                                    getView().hideContentView();

                                }

                                @Override
                                public void onReStart() {

                                }
                            });
            RxApiManager.get().add(this, subscription);
        }
    }
}
