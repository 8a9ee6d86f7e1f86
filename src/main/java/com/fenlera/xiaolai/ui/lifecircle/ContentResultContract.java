/*
 * Declares what the content search screen and its presenter exchange: the presenter fetches one
 * page of results or sends a like toggle, and the view receives the parsed page, a failure signal
 * or the like outcome.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class ContentResultContract {


    interface View extends BaseView {
        void showContentResult(MineTopicBean mineTopicBean);
        void showContentResultFailed();
        void showItemClickZanSuccess(boolean isLike);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchContentResult(String content, int pageIndex);
        void fetchItemClickZan(String dynId,String dynUserId,boolean isLike);
    }
}
