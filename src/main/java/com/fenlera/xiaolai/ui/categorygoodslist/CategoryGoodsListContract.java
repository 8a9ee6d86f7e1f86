/*
 * Pairs the presenter's one request, getGoodList, where action true restarts at page 1, with the
 * view callbacks that receive a page and stop the refresh spinner.
 */
package com.fenlera.xiaolai.ui.categorygoodslist;

import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class CategoryGoodsListContract {
    interface Presenter extends BaseStatePresenter<View> {
        void getGoodList(int orderType, boolean action);
    }

    interface View extends BaseStateView {
        void showGoodList(List<ShopGoods> list, int pageIndex, int pageCount);

        void completeRefreshing();
    }
}
