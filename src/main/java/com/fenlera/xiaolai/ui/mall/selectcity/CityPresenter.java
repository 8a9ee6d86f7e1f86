/*
 * Implements the city picker's presenter. Each fetch asks CityModelImp for data and, on success,
 * parses the response's data string as a JSON array with fastjson and pushes the result to the
 * view. The model is only created in attachView, so the fetch methods must not run before the view
 * is attached. The full list is flattened from server groups. An empty history switches the view
 * to whenHistoryEmpty, while an empty hot list leaves the view untouched.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.bean.mall.CityHistory;
import com.fenlera.xiaolai.bean.mall.HotCity;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.selectcity.model.CityModelImp;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

class CityPresenter extends BasePresenterImpl<CityContract.CityView> implements CityContract.CityPresenter {
    private CityModelImp mCityModel;

    @Override
    public void attachView(CityContract.CityView view) {
        // Built from the view's context and handed to the base class before super.attachView runs.
        mCityModel = new CityModelImp(view.getContext());
        addModel(mCityModel);
        super.attachView(view);
    }

    @Override
    public void fetchCities() {
        mCityModel.fetchAllCities(new SimpleSubscriber(getView()) {
            @Override
            public void onNext(BaseResponse response) {
                // The payload is expected to be a JSON string; the cast fails on any other type.
                String data = (String) response.getData();
                List<CityFromServer> cities = JSON.parseArray(data, CityFromServer.class);
                List<CityFromServer.CityBean> allCities = new ArrayList<>();
                // Adds each group's cities in turn, so the flat list keeps the server's group
                // order, which CityActivity's letter positions rely on.
                for (CityFromServer cityFromServer : cities) {
                    allCities.addAll(cityFromServer.getCitys());
                }
                getView().showCities(allCities);
            }
        });
    }

    @Override
    public void fetchHistoryCities() {
        mCityModel.fetchHistoryCities(new SimpleSubscriber(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                String data = (String) response.getData();
                List<CityHistory> cityHistories = JSON.parseArray(data, CityHistory.class);
                // CollectionUtils.isEmpty is given both the null and empty cases; either one hides
                // the history section.
                if (!CollectionUtils.isEmpty(cityHistories)) {
                    getView().showHistoryCities(cityHistories);
                } else {
                    getView().whenHistoryEmpty();
                }
            }
        });
    }

    @Override
    public void fetchHotCities() {
        mCityModel.fetchHotCities(new SimpleSubscriber(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                String data = (String) response.getData();
                List<HotCity> hotCities = JSON.parseArray(data, HotCity.class);
                // When the list is empty nothing is called, and the hot grid stays empty.
                if (!CollectionUtils.isEmpty(hotCities)) {
                    getView().showHotCities(hotCities);
                }
            }
        });
    }

}
