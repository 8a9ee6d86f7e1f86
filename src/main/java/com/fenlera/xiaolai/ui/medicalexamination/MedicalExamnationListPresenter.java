/*
 * Loads the data for the medical-examination list screen over HTTP and pushes it into the
 * contract's View. fetchMedicalEHomeData first posts for the banner list and calls
 * fetchMedicalEList with the same page, refresh flag and location only when that succeeds, so a
 * failed banner request leaves the list unrequested. Both requests run only when
 * UserInfoManager.login returns true for the view's context. Each carries the user's token, parses
 * the string payload with fastjson, and hands its Subscription to RxApiManager keyed by this
 * presenter. Errors end the loading state; except for a failed later list page, they show the
 * no-network or page-fault view and hide the content.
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
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalExamBannerBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import rx.Subscription;

class MedicalExamnationListPresenter extends BasePresenterImpl<MedicalExaminationListContract.View> implements MedicalExaminationListContract.Presenter {
    @Override
    public void attachView(MedicalExaminationListContract.View mView) {
        super.attachView(mView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    /**
     * Requests banners with bizModule fixed to "1" and dateTime set to the current epoch
     * milliseconds as text. pageIndex, isPullDown and the location values are not sent here; they
     * are only passed on to the list request once the banners arrive.
     */
    @Override
    public void fetchMedicalEHomeData(int pageIndex, boolean isPullDown,String latitude, String longitude, String areaCode) {
        if (UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> params = new ArrayMap<>();
            params.put("token", UserInfoManager.getInstance().getToken());
            params.put("bizModule", "1");
            params.put("dateTime",new Date().getTime()+"");
            Subscription s = RetrofitClient.getInstance(getView().getContext())
                    .post("http://api.example/api-base/app-api/base/getBannerList", params, new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The response data is cast to String and must hold a JSON array. The
                            // TypeReference keeps the generic element type, so each element
                            // becomes a MedicalExamBannerBean.
                            List<MedicalExamBannerBean> bannerBeenList = JSONObject.parseObject((String) baseResponse.getData(), new TypeReference<List<MedicalExamBannerBean>>() {
                            }.getType());
                            getView().updateMedicalExamViews(bannerBeenList);
                            // The list request is chained here, so it starts only after the
                            // banners reach the view. isPullDown is passed on as the list's
                            // isRefresh flag.
                            fetchMedicalEList(pageIndex, isPullDown, latitude,longitude,areaCode);
                        }

                        @Override
                        public void onReStart() {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            // A banner failure hides the whole content, because the list request
                            // that would fill the page is never made.
                            getView().completeLoading();
                            // A network error shows the no-network view without a toast; any other
                            // failure shows the fault page and the error message.
                            if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                getView().getNoNetWork();
                            } else {
                                getView().getNoPageFault();
                                ToastUtils.showMessageLong(e.message);
                            }
                            getView().hideContentView();//隐藏整个内容
                        }
                    });
            RxApiManager.get().add(this, s);
        }
    }


    /**
     * Fetches one page of nearby shops with pageSize fixed at ten and pageIndex sent as text.
     * cityCode, latitude and longitude are added only when non-empty, so a request without
     * location carries just token, pageIndex and pageSize.
     */
    @Override
    public void fetchMedicalEList(int pageIndex, boolean isRefresh, String latitude, String longitude, String areaCode) {
        if (UserInfoManager.getInstance().login(getView().getContext())){
            Map<String,String> params=new ArrayMap<>();
            params.put("token",UserInfoManager.getInstance().getToken());
            params.put("pageIndex",pageIndex+"");
            params.put("pageSize","10");
            if (!TextUtils.isEmpty(areaCode)){
                params.put("cityCode", areaCode);
            }
            if (!TextUtils.isEmpty(latitude)){
                params.put("latitude",latitude+"");
            }
            if (!TextUtils.isEmpty(longitude)){
                params.put("longitude",longitude+"");
            }
            Subscription s = RetrofitClient.getInstance(getView().getContext())
                    .get("http://api.example/api-medical/app-api/medical/nearbyShop", params, new BaseSubscriber<String>(getView().getContext()) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            // The payload is an object whose dataList field holds the shop array.
                            // That field is read back as a string and parsed into DataListBean
                            // items, and isRefresh is forwarded unchanged with the list.
                            JSONObject jsonObject = JSON.parseObject((String) baseResponse.getData());
                            String list_json=jsonObject.getString("dataList");
                            List<MedicalEShopBean.DataListBean> list= JSON.parseArray(list_json, MedicalEShopBean.DataListBean.class);
                            getView().updateListView(list,isRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable e) {
                            getView().completeLoading();
                            // Only page 1 falls through to the full-page error handling below; any
                            // pageIndex of 2 or more ends in this branch.
                            if (pageIndex > 1) {
                                // Extra page failed: keep the loaded list visible.
                                getView().loadMoreFailed();
                                ToastUtils.showMessageLong(e.message);
                                return;
                            }
                            // A first-page failure is handled like the banner failure: the
                            // no-network view for network errors, otherwise the fault page plus
                            // the message, and then all content is hidden.
                            if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                getView().getNoNetWork();
                            } else {
                                getView().getNoPageFault();
                                ToastUtils.showMessageLong(e.message);
                            }
                            getView().hideContentView();//隐藏整个内容
                        }

                        @Override
                        public void onReStart() {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
            RxApiManager.get().add(this, s);
        }
    }
}
