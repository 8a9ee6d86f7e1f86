/*
 * Pairs a goods detail view, which is filled from one GoodsInfo, with a presenter that loads that
 * GoodsInfo and adds a chosen spec to the cart.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import com.fenlera.xiaolai.bean.mall.GoodsInfo;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

class GoodsInfoContract {
    interface View extends BaseStateView {
        void updateGoodsInfoViews(GoodsInfo goodsInfo);
    }

    interface Presenter extends BaseStatePresenter<View> {
        void fetchGoodsInfoById();

        void addGoodsToCart(String specSkuId, int quantity, String remark);
    }
}
