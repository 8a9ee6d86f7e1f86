/*
 * Declares the view and presenter pair for a paged topic list: the presenter fetches a page by
 * index, and the view shows it or reports a network or server failure.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class TopicContract {
    interface View extends BaseView {
        void showTopicData(MineTopicBean mineTopicBean);
        void getNoNetWork();
        void getNoPageFault();
    }
    //话题列表
    interface Presenter extends BasePresenter<View> {
        void fetchTopicData(int pageIndex);
    }
}
