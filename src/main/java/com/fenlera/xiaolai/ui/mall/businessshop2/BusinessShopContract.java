/*
 * Defines the contract between a business shop screen and its presenter. The presenter loads shop
 * info, a paged goods list filtered by group and sort order, and the shop's category groups, then
 * hands each result to the matching show method on the view.
 */
package com.fenlera.xiaolai.ui.mall.businessshop2;

import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

interface BusinessShopContract {

    /**
     * These int values are passed to getGoodList as the sort order, and from there into the goods
     * request. LATEST is the default.
     */
    @interface ShopGoodOrder {
        int LATEST = 0; // 最新，默认的
        int SALE = 1;   // 销量
        int PRICE_DESC = 2; // 降序
        int PRICE_ASC = 3;  // 升序
    }

    interface IView extends BaseStateView {
        void showShopInfo(BusinessShopBean businessShop);

        void showShopCategoryList(List<ShopGroupBean> groupList);
        /**
         * pageInd is the 1-based page number that data came from.
         */
        void showShopGoodsList(List<ShopGoods> data, int pageInd, int pageCount);
    }

    interface IPresenter extends BaseStatePresenter<IView> {
        void getShopInfo();
        void getGoodList(String groupId, @ShopGoodOrder int type);
        void loadMore();
        void getShopCategoryList();
    }

}
