/*
 * Declares the city picker's two roles: a presenter with three fetches, and a view that receives
 * their results, including a separate call for an empty history.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.bean.mall.CityHistory;
import com.fenlera.xiaolai.bean.mall.HotCity;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class CityContract {

    interface CityView extends BaseView {

        void showHistoryCities(List<CityHistory> cityHistories);

        /**
         * Called instead of showHistoryCities when the history list is null or empty.
         */
        void whenHistoryEmpty();

        void showHotCities(List<HotCity> hotCities);

        void showCities(List<CityFromServer.CityBean> cities);

    }

    interface CityPresenter extends BasePresenter<CityView> {

        void fetchCities();

        void fetchHistoryCities();

        void fetchHotCities();

    }

}
