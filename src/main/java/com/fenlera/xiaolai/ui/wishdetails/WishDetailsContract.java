/*
 * Pairs the two sides of the wish details screen: the presenter's requests take the wish id, and
 * the view's callbacks carry the results back.
 */
package com.fenlera.xiaolai.ui.wishdetails;

import com.fenlera.xiaolai.bean.wish.WishCommentBean;
import com.fenlera.xiaolai.bean.wish.WishDetailsBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class WishDetailsContract {

    interface View extends BaseView {
        void updateWishViews(WishDetailsBean bean);
        void completePraise();
        /**
         * clearOld is passed through from fetchWishComments, so the view knows whether to replace
         * or extend its list.
         */
        void updateWishComments(List<WishCommentBean> list, boolean clearOld);
        void completePullRefresh();
        void completeComment();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchWishDetails(String wishId);
        void fetchWishComments(String wishId, boolean clearOld);
        void praiseWish(String wishId);
        void commentWish(String wishId, String content);
    }
}
