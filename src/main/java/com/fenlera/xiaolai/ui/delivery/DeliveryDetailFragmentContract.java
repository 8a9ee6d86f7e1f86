/*
 * Pairs the goods-list fragment with its presenter: the presenter fetches a shop's goods by id and
 * hands the categories to showListData.
 */
package com.fenlera.xiaolai.ui.delivery;

import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

/**
 * @描述 外卖流程 商品列表 Contract
 */

public class DeliveryDetailFragmentContract {

    interface View extends BaseView {
        void showListData(List<DeliveryShopGood> shopGoodList);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchListData(int shopId);
    }
}
