/*
 * Pairs the topic list view with its presenter. The presenter fetches one page by index, and the
 * view then gets the page data, a no-network state or a page-fault state.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class TopicContract {
    interface View extends BaseView {
        void showTopicData(MineTopicBean mineTopicBean);

        void getNoNetWork();

        void getNoPageFault();
    }


    interface Presenter extends BasePresenter<View> {
        void fetchTopicData(int pageIndex);
    }
}
