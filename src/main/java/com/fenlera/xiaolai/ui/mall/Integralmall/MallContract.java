/*
 * Contract for the mall home screen. The presenter locates the city, applies a city code to the
 * category adapter, loads the home data and pages in more categories. The view receives the home
 * data, the extra categories and the chosen city, plus one signal for a failed locate and one for
 * other errors.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;
import com.fenlera.xiaolai.ui.mall.Integralmall.adapter.MallClassificationAdapter;

import java.util.List;

class MallContract {

    interface Presenter extends BasePresenter<View>{

        void fetchGpsCity();

        void handleLocationInfo(MallClassificationAdapter classificationAdapter, String cityCode);

        void loadRecommendCategory();

        void startFetch();
    }

    interface View extends BaseView{

        void showLoadMoreCategory(List<MallHomeBean.CategoryFrontBean.DataListBean> dataBeans);

        void setMallData(MallHomeBean mallHomeBean);

        void showCity(String cityName, String adCode);

        void somethingWrong();

        void whenLocateFailed();
    }
}
