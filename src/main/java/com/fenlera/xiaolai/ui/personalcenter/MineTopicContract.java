/*
 * Defines the topic screen's calls: the activity calls fetchMineTopicData or fetchHotTopicData
 * with a one-based page number, and the presenter replies through the matching show method or one
 * of the two error callbacks.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MineTopicContract {
    interface View extends BaseView {
        //获取个人话题
        void showMineTopicData(MineTopicBean mineTopicBean);

        //获取热门话题
        void showHotTopicData(MineTopicBean mineTopicBean);

        //提示没有网络
        void getNoNetWork();

        //提示服务器异常
        void getNoPageFault();
    }

    interface Presenter extends BasePresenter<MineTopicContract.View> {
        //获取个人话题
        void fetchMineTopicData(int pageIndex);

        //获取热门话题
        void fetchHotTopicData(int pageIndex);
    }
}
