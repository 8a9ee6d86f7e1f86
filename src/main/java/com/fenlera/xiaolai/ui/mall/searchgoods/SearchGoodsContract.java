/*
 * Declares the contract between the goods-search screen and its presenter. The presenter loads hot
 * terms and search history, clears history, and runs paged goods searches. The view shows each
 * result and ends the pull-to-refresh. searchGoods starts a search at its first page, and
 * loadMoreGoods continues the most recent search.
 */
package com.fenlera.xiaolai.ui.mall.searchgoods;

import com.fenlera.xiaolai.bean.mall.SearchHistoryAndHot;
import com.fenlera.xiaolai.bean.mall.SearchShopInfo;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class SearchGoodsContract {

    /**
     * showGoods receives the page just loaded and the total page count, so the view can tell
     * whether more pages remain.
     */
    interface View extends BaseStateView {

        /**
         * @Description 展示搜索历史和热门数据
         */
        void showHotAndHistory(SearchHistoryAndHot hot, boolean clearHistory);

        /**
         * @Description 展示店铺信息
         */
        void showShop(SearchShopInfo info);

        /**
         * @Description 显示下拉刷新的结果(需要结束下拉刷新)
         */
        void completeRefresh();

        /**
         * @Description 展示商店商品列表
         */
        void showGoods(List<ShopGoods> goodsList, int pageIndex, int pageTotal);
    }

    /**
     * loadMoreGoods takes no arguments and relies on the keyword and type stored by the last
     * searchGoods call.
     */
    interface Presenter extends BaseStatePresenter<SearchGoodsContract.View> {

        /**
         * @Description 获取热门搜索历史
         */
        void getSearchHistoryAndHot();

        /**
         * @Description 清空搜索历史
         */
        void clearSearchHistory();

        /**
         * @Description 加载更多商品
         */
        void loadMoreGoods();

        /**
         * @Description 搜索商品
         */
        void searchGoods(String keyword, int type);
    }
}
