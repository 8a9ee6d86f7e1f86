package com.fenlera.xiaolai.ui.mall.shopdetails;

import com.fenlera.xiaolai.bean.mall.ShopInfoBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * Package: com.fenlera.xiaolai.ui.mall.shopdetails
 * Project: xiaolai
 * <p>
 * Description: SHOP INFO PART CONTACT
 */
class ShopInfoContract {
    interface View extends BaseView {

        /**
         * Called with the parsed shop details, and only from a successful response.
         */
        void updateShopInfoViews(ShopInfoBean shopInfoBean);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * shopId is sent unchanged as the "shopId" request field.
         */
        void fetchShopInfo(String shopId);
    }

}
