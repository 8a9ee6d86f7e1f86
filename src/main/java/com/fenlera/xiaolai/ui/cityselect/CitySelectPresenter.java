/*
 * Drives the first-level picker by loading the top-level list through CitySelectModel and saving a
 * chosen name through that model's setCityAreaSelectNetword. Each request passes a BaseSubscriber
 * whose callbacks toggle the progress dialog for the list load, show errors as toasts and forward
 * results to the view. attachView creates the model and must run first, and detachView cancels the
 * model's work.
 */
package com.fenlera.xiaolai.ui.cityselect;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.cityselect.model.CitySelectModel;
import com.fenlera.xiaolai.ui.cityselect.model.CitySelectModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CitySelectPresenter extends BasePresenterImpl<CitySelectContract.View> implements CitySelectContract.Presenter {
    private CitySelectModel citySelectModel;
    private List<CitySelectBean> citySelectBeanList;

    @Override
    public void attachView(CitySelectContract.View view) {
        super.attachView(view);
        citySelectBeanList = new ArrayList<>();
        // The model exists only after attach, so any fetch made earlier would find it null.
        citySelectModel = new CitySelectModelImpl();
    }

    @Override
    public void fetchCitySelectData() {
        citySelectModel.getCitySelectNetword(getView().getContext(), new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to a String holding a JSON array and parsed into
                // CitySelectBean objects.
                citySelectBeanList = JSONArray.parseArray((String) baseResponse.getData(), CitySelectBean.class);
                getView().showCitySelectData(citySelectBeanList);
            }

            @Override
            public void onReStart() {
                // The dialog shows on restart and is hidden on error and on completion, so it
                // closes however the load ends.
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
        citySelectModel.setCityAreaSelectNetword(getView().getContext(), location, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Passes back the name that was sent; the view then posts the event and finishes.
                getView().showEditCitySelectData(location);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The save opens no dialog, so a failure only shows a toast.
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void detachView() {
        // The model's work is cancelled first, and only then is the view detached.
        citySelectModel.cancel();
        super.detachView();
    }
}
