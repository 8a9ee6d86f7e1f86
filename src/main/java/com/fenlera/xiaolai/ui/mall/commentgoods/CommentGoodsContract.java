/*
 * Declares the comment-submission contract for an order: the presenter submits comments directly
 * or uploads their images first, and the view can navigate back.
 */
package com.fenlera.xiaolai.ui.mall.commentgoods;

import com.fenlera.xiaolai.bean.mall.SubmitComment;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class CommentGoodsContract {

    interface Presenter extends BasePresenter<View> {
        void submitGoodsComments(String orderId, List<SubmitComment> submitComments);

        void submitImageAndComments(String orderId, List<CommentGoodsActivity.CommentItem> commentItemList);

    }

    interface View extends BaseView {

        void navBack();

    }

}
