/*
 * Declares the travel home page contract: the presenter fetches the home data and the hot
 * products, and the view receives the banner, recommendation and hot list results, with a separate
 * call for an empty banner or recommendation list.
 */
package com.fenlera.xiaolai.ui.travel;

import com.fenlera.xiaolai.bean.travel.HotTravel;
import com.fenlera.xiaolai.bean.travel.TravelHomeData;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class TravelContract {
    interface Presenter extends BasePresenter<View> {
        void fetchTravelHomeData();

        void fetchHotTravels();// 请求热门旅游商品
    }

    interface View extends BaseView {

        void showBanner(List<TravelHomeData.BannerBean> bannerApiBeanList);

        void whenNoBanner();

        void showRecommend(List<TravelHomeData.RecommenBean> recommenApiBeans);

        void whenNoRecommend();

        void updateHotTravelProductListView(List<HotTravel> hotTravels, boolean isRefresh);
    }
}
