/*
 * Links the category screen's presenter and view. The presenter fetches details for a first-level
 * category id. The view receives first-level categories and second-level details on top of the
 * base state handling.
 */
package com.fenlera.xiaolai.ui.mall.shopcategory;

import com.fenlera.xiaolai.bean.mall.GoodsCategoryData;
import com.fenlera.xiaolai.bean.mall.GoodsFirstCategory;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

class ShopCategoryContract {

    interface Presenter extends BaseStatePresenter<View> {

        void fetchDetail(int categoryFrontId);
    }

    interface View extends BaseStateView {

        void updateCategory(List<GoodsFirstCategory> data);

        void updateDetail(List<GoodsCategoryData> data);
    }
}
