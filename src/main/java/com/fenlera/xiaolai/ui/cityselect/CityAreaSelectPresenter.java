/*
 * Drives the area picker by asking CityAreaSelectModel for a city code's areas and by saving a
 * chosen location. Each request passes a BaseSubscriber whose callbacks run the progress dialog,
 * show errors as toasts and hand data back to the view. attachView must run before either fetch
 * because it creates the model, and detachView cancels the model's work.
 */
package com.fenlera.xiaolai.ui.cityselect;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.cityselect.model.CityAreaSelectModel;
import com.fenlera.xiaolai.ui.cityselect.model.CityAreaSelectModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CityAreaSelectPresenter extends BasePresenterImpl<CityAreaSelectContract.View> implements CityAreaSelectContract.Presenter {
    private List<CitySelectBean> citySelectBeanList;
    CityAreaSelectModel cityAreaSelectModel;
    @Override
    public void attachView(CityAreaSelectContract.View view) {
        super.attachView(view);
        // The model is created on each attach, so a fetch made before attachView would find no
        // model.
        cityAreaSelectModel = new CityAreaSelectModelImpl();
        citySelectBeanList = new ArrayList<>();
    }

    @Override
    public void fetchCitySelectData(String cityCode) {
        cityAreaSelectModel.getCityAreaSelectNetword(getView().getContext(), cityCode, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to a String holding a JSON array and parsed into
                // CitySelectBean objects.
                citySelectBeanList = JSONArray.parseArray((String) baseResponse.getData(), CitySelectBean.class);
                getView().showCitySelectData(citySelectBeanList);
            }

            @Override
            public void onReStart() {
                // The dialog shows on restart and is hidden on both error and completion, so it
                // closes whichever way the load ends.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void fetchEditCitySelect(String location) {
        cityAreaSelectModel.setCityAreaSelectNetword(getView().getContext(), location, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Hands the view the location that was sent, not anything read from the response.
                getView().showEditCitySelectData(location);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The save opens no progress dialog, so a failure only shows a toast.
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void detachView() {
        // Here the view is detached before the model is cancelled; CitySelectPresenter uses the
        // opposite order.
        super.detachView();
        cityAreaSelectModel.cancel();
    }
}
