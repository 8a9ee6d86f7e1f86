/*
 * Declares the view and presenter interfaces for the single-topic page; each presenter fetch
 * method answers through one of the view's show or error callbacks, which SingleTopicActivity
 * implements.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * 话题页
 */

public class SingleTopicContract {
    interface View extends BaseView {
        void showSingleTopic(MineTopicBean mineTopicBean);
        /**
         * flag carries the follow state from the server, or 0 when whetherSuccess is false.
         */
        void showAttentionSuccess(boolean whetherSuccess,int flag);
        void showItemClickZanSuccess(boolean isLike);
        void showPersonalInfor(TopicDetailsBean topicDetailsBean);

        void getNoNetWork();

        void getNoPageFault();
    }
    //话题列表
    interface Presenter extends BasePresenter<View> {
        void fetchSingleTopic(String topicId, int pageIndex);

        void fetchSetWhetherAttention(String attentionedId, int flag);

        void fetchItemClickZan(String dynId, String dynUserId, boolean isLike);

        void fetchPersonalInfor(String userId);
    }
}
