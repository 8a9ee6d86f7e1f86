/*
 * Presenter for the city search screen. attachView builds the city model on the view's context and
 * registers it before the base attach. fetchCities and saveHistory then pass the model a
 * subscriber bound to the view. Search results arrive as a JSON string in the response data and
 * are parsed into city beans; an empty result goes to whenEmpty instead of showCities.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.selectcity.model.CityModelImp;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.List;

class CitySearchPresenter extends BasePresenterImpl<CitySearchContract.CitySearchView> implements  CitySearchContract.CitySearchPresenter {



    /**
     * Created in attachView; fetchCities and saveHistory both use it, so attachView must have run
     * first or they throw a NullPointerException.
     */
    private CityModelImp mCityModel;

    @Override
    public void attachView(CitySearchContract.CitySearchView mvpView) {
        mCityModel = new CityModelImp(mvpView.getContext());
        addModel(mCityModel);

        super.attachView(mvpView);
    }

    @Override
    public void fetchCities(String text) {
        mCityModel.searchCities(text, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The cast expects getData to hold the raw JSON array text, which fastjson turns
                // into a list of city beans.
                List<CityFromServer.CityBean> list = JSON.parseArray((String) baseResponse.getData(), CityFromServer.CityBean.class);
                if (CollectionUtils.isEmpty(list)){
                    CitySearchPresenter.this.getView().whenEmpty();
                }else {
                    CitySearchPresenter.this.getView().showCities(list);
                }
            }
        });
    }

    @Override
    public void saveHistory(CityFromServer.CityBean cityBean) {
        mCityModel.saveHistory(cityBean.getCityName(), new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The bean passed to saveHistory is handed back unchanged, so the view gets the
                // same object the user picked.
                CitySearchPresenter.this.getView().saveHistorySuccess(cityBean);
            }
        });
    }
}
