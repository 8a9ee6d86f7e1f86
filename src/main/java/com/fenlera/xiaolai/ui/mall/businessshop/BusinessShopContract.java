/*
 * Declares the three roles of the shop page. The presenter loads shop info, groups and a paged
 * goods list. The model issues the matching requests and reports string payloads to a subscriber.
 * The view renders the results and toggles the empty state.
 */
package com.fenlera.xiaolai.ui.mall.businessshop;

import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class BusinessShopContract {

    interface View extends BaseView {
        void showShopInfo(BusinessShopBean bean);

        void showShopGroup(List<ShopGroupBean> list);

        /**
         * The presenter passes its isPullDown argument here unchanged as isLight.
         */
        void showShopGoodsList(List<ShopGoods> goods, boolean isLight);

        void showEmpty();

        void hideEmpty();

        void completeRefreshing();
    }

    interface Presenter extends BasePresenter<View> {
        void getShopInfo();

        void getShopGroup();

        /**
         * True asks for a refresh and false for the following page; the presenter tracks the page
         * number itself.
         */
        void getShopGoodsList(boolean isPullDown);
    }

    interface Model extends BaseModel {
        void fetchShopInfo(String shopId, BaseSubscriber<String> subscriber);

        /**
         * Each fetch takes the shop id explicitly, so the model keeps no shop state of its own.
         */
        void fetchShopGroup(String shopId, BaseSubscriber<String> subscriber);

        /**
         * @param shopId     店铺id
         * @param groupId    组id 全部是0
         * @param sort       排序方式
         * @param pageIndex  分页请求页码
         * @param subscriber 请求回调
         */
        void fetchShopGoodsList(String shopId, String groupId, String sort, String pageIndex, BaseSubscriber<String> subscriber);

    }
}
