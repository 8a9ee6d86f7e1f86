/*
 * Mediates between the area picker screen and CityAreaSelectModel. attachView must run first,
 * because it creates the model that both fetch methods and detachView use. fetchCitySelectData
 * parses the response into CitySelectBean items for the view and shows a progress dialog while it
 * runs. fetchEditCitySelect saves a location and reports that same string back on success.
 * detachView cancels the requests the model registered.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.cityselect.model.CityAreaSelectModel;
import com.fenlera.xiaolai.ui.circle.cityselect.model.CityAreaSelectModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAreaSelectPresenter extends BasePresenterImpl<CityAreaSelectContract.View> implements CityAreaSelectContract.Presenter {
    CityAreaSelectModel cityAreaSelectModel;
    private List<CitySelectBean> citySelectBeanList;
    @Override
    public void attachView(CityAreaSelectContract.View view) {
        super.attachView(view);
        cityAreaSelectModel = new CityAreaSelectModelImpl();
        citySelectBeanList = new ArrayList<>();
    }
    @Override
    public void fetchCitySelectData(String parentCityCode) {
        cityAreaSelectModel.getCityAreaSelectNetword(getView().getContext(), parentCityCode, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to String, so the list must arrive as JSON text.
                // fastjson maps each array element to a CitySelectBean.
                citySelectBeanList = JSONArray.parseArray((String) baseResponse.getData(),
                        CitySelectBean.class);
                getView().showCitySelectData(citySelectBeanList);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(responseThrowable.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }
    @Override
    public void fetchEditCitySelect(String location){
        cityAreaSelectModel.setCityAreaSelectNetword(getView().getContext(), location, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
               // The view gets back the location it sent, not anything read from the response
               // body.
               getView().showEditCitySelectData(location);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A failed save only shows a toast. The screen stays open, so the user can pick
                // again.
                ToastUtils.showMessageLong(responseThrowable.message);

            }
        });
    }
    @Override
    public void detachView() {
        super.detachView();
        // Cancels the subscriptions this model registered with RxApiManager under itself, after
        // the view is detached.
        cityAreaSelectModel.cancel();
    }
}
