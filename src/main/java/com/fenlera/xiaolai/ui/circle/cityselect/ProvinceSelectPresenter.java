/*
 * Loads one level of locations for ProvinceSelectFragment, keyed by the parent code given at
 * construction, and pushes the list to the view.
 */
package com.fenlera.xiaolai.ui.circle.cityselect;

import com.fenlera.xiaolai.bean.CitySelectBean;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import java.util.List;

public class ProvinceSelectPresenter extends BaseStatePresenterImpl<ProvinceSelectContract.View> implements ProvinceSelectContract.Presenter {

    /**
     * Null for the province level; passed unchanged to getCitySelectData.
     */
    private String parentCityCode;

    ProvinceSelectPresenter(String parentCityCode) {
        this.parentCityCode = parentCityCode;
    }

    @Override
    public void start() {
        // The waiting state is shown before the request starts; the StateSubscriber is given the
        // same view.
        getView().toWaiting();
        fetchCitySelectData();
    }

    @Override
    public void fetchCitySelectData() {
        getApiStore().getCitySelectData(parentCityCode, new StateSubscriber<List<CitySelectBean>>(getView()) {
            @Override
            protected void onSuccess(List<CitySelectBean> cities) {
                getView().showCitySelectData(cities);
            }
        });
    }

}
