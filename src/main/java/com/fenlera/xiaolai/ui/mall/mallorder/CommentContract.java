/*
 * Defines the presenter and view interfaces for the mall comment list. The presenter fetches one
 * page of comments by goods id, page number and type, and the view shows the data or a no-network
 * or fault state.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.CommentContentBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class CommentContract {
    interface Presenter extends BasePresenter<View> {

        void  fetchCommentContent(String goodsId, int page, int type);
    }

    interface View extends BaseView {
        /**
         * 显示商城评论接口数据
         */
        void showCommentContentData(CommentContentBean bean);

        /**
         * 显示商城无网络界面
         */
        void getNoNetWork();

        /**
         * 加载页面异常界面
         */
        void getNoPageFault();
 }
}
