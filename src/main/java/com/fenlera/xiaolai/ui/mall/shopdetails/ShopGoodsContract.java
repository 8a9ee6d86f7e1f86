/*
 * Declares the shop goods contract. The presenter fetches a left-side list for a shop and a paged
 * right-side list by shop id, page index and page size. The view receives each list to display it.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import com.fenlera.xiaolai.bean.mall.ShopGoodsLeft;
import com.fenlera.xiaolai.bean.mall.ShopGoodsRight;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class ShopGoodsContract {

    interface Presenter extends BasePresenter<View> {
        void fecthLeftList(String shopId);
        void frcthListById(String shopId,int pageIndex,int pageSize);
    }

    interface View extends BaseView {
        void updateShopInfoViews(ShopGoodsRight right);

        void updateShopInfoLeft(List<ShopGoodsLeft> right);
    }
}
