/*
 * Declares the city search roles: a presenter that looks up cities by text and saves a chosen one,
 * and a view that shows matches, an empty state, or the saved city.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class CitySearchContract {

    interface CitySearchView extends BaseView {

        void showCities(List<CityFromServer.CityBean> cities);

        void whenEmpty();

        void saveHistorySuccess(CityFromServer.CityBean city);

    }

    interface CitySearchPresenter extends BasePresenter<CitySearchView> {

        /**
         * Receives the non-blank text from the search box and answers through showCities or
         * whenEmpty.
         */
        void fetchCities(String city);

        /**
         * Success is reported through saveHistorySuccess with the saved city, which the view then
         * returns to its caller.
         */
        void saveHistory(CityFromServer.CityBean city);

    }

}
