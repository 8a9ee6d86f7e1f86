/*
 * Links the article screen with its presenter and model. Each model method takes an id and reports
 * through a BaseSubscriber of strings. The view receives the like state through showLike and the
 * goods list through showArticleGoods.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.mvp.BaseModel;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class PlantArticleDetailContract {

    interface View extends BaseView {
        void showLike(boolean like);

        void showArticleGoods(List<OrderGoodsBean> list);
    }

    interface Presenter extends BasePresenter<View> {
        void likeArticle();

        void queryIsLiked();

        void getArticleGoods();
    }

    interface Model extends BaseModel {

        void queryIsLiked(String contentId, BaseSubscriber<String> baseSubscriber);

        void likeArticle(String contentId, BaseSubscriber<String> baseSubscriber);

        void getArticleGoods(String contentId, BaseSubscriber<String> baseSubscriber);

    }

}
