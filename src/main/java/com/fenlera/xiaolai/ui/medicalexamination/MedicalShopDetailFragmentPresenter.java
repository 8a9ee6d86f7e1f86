/*
 * Loads one page of a category's products for the fragment list and reports the outcome back to
 * that view. A request is sent only when the UserInfoManager login check passes; otherwise the
 * call returns with no request and no view callback. The response data is a JSON object whose
 * dataList array becomes the bean list. That list is passed on with the caller's isPullDown flag,
 * so the fragment knows whether to replace or append.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class MedicalShopDetailFragmentPresenter extends BasePresenterImpl<MedicalShopDetailContract.fragmentView> implements MedicalShopDetailContract.FragmentPresent{
    @Override
    public void attachView(MedicalShopDetailContract.fragmentView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    @Override
    public void fecthCateGoods(int pageIndex,String cateId, final boolean isPullDown) {
        if (UserInfoManager.getInstance().login(getView().getContext())){
            Map<String,String> params = new ArrayMap<>();
            params.put("token",UserInfoManager.getInstance().getToken());
            params.put("pageIndex",pageIndex+"");
            // Pages are fixed at 10 items; pageIndex is sent as given, 1 for the first page.
            params.put("pageSize","10");
            params.put("cateId",cateId);
            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).get("http://api.example/api-medical/app-api/medical/getMedicalProductList", params,
                    new BaseSubscriber<String>(getView().getContext()) {


                       @Override
                       public void onNext(BaseResponse entity) {
                           JSONObject json = JSON.parseObject((String) entity.getData());
                           // If dataList is absent the list may be null, which showGoods treats
                           // like an empty page.
                           List<MedicalEBean> list = JSON.parseArray(json.getString("dataList"),MedicalEBean.class);
                           getView().showGoods(list,isPullDown);
                       }

                       @Override
                       public void onError(ExceptionHandle.ResponseThrowable e) {
                           // Loading ends first; only non-network errors add a toast with the
                           // error message, and the content view is hidden either way.
                           getView().completeLoading();
                           // 1002: no network
                           if(e.code == ExceptionHandle.NETWORK_ERROR){
                               getView().showNonet();
                           }else {
                               getView().showFail();
                               ToastUtils.showMessageShort(e.message);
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
            // The subscription is registered with RxApiManager, keyed by this presenter.
            RxApiManager.get().add(this, subscription);
        }
    }
}
