/*
 * Pairs the calls the activity makes on its presenter with the view callback that delivers
 * results; the view also receives label clicks.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import com.fenlera.xiaolai.bean.CommentGoods;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class CommentsContract {
    interface Presenter extends BasePresenter<View> {

        void fetchComments(boolean isRefresh);

        void setGoodsId(String goodsID);

        void setType(int type);

    }

    interface View extends BaseView, CommentsListListener {
        void showCommentsList(CommentGoods commentGoods, boolean isRefresh);
    }
}
