/*
 * Groups the MVP interfaces for the shop detail screen and its pages. One View/Presenter pair is
 * used by MedicalShopDetailActivity and MedicalShopDetailPresenter. A fragment pair loads goods
 * for a single category, and a photo pair declares no methods. Each presenter attaches to its
 * matching view through BasePresenter.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalShopCateBean;
import com.fenlera.xiaolai.bean.medicalexamnation.ShopDetaiBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class MedicalShopDetailContract {
    interface View extends BaseView {
        void showShopDetail(ShopDetaiBean detail);

        /**
         * The activity defers this until showShopDetail has run, because the tabs need the
         * detail's first image.
         */
        void initTab(List<MedicalShopCateBean> cates);
    }

    /**
     * The activity calls both fetch methods from onCreate with the same shop id.
     */
    interface Presenter extends BasePresenter<View> {
        //查详情
        void fecthShopDetail(String shopId);

        //查分类
        void fetchCategory(String shopId);
    }

    interface fragmentView extends BaseView {

        void showGoods(List<MedicalEBean> goods,boolean allColls);

        void showNonet();

        void showFail();
    }

    interface FragmentPresent extends BasePresenter<fragmentView>{
        /**
         * cateId is an int, while the activity hands each fragment its category id as a decimal
         * string under "CATE_id".
         */
        void fecthCateGoods(int cateId, String key, boolean isFavorite);
    }

    interface  PhotoPresenter extends BasePresenter<PhototView>{}
    interface PhototView extends BaseView{}
}
