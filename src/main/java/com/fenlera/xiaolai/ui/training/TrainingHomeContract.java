/*
 * States what the course home screen and its presenter exchange. The presenter fetches banner
 * items and pages of courses; the view receives the results or one of two failure signals.
 */
package com.fenlera.xiaolai.ui.training;

import com.fenlera.xiaolai.bean.TrainingBannerBean;
import com.fenlera.xiaolai.bean.TrainingBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class TrainingHomeContract {
    interface View extends BaseView {

        //轮播图
        void showTrainingBannerData(List<TrainingBannerBean> data);

        //课程列表
        void showTrainingData(TrainingBean bean);

        //无网络情况
        void getNoNetWork();

        //无页面情况
        void getNoPageFault();
    }

    interface Presenter extends BasePresenter<View> {
        //轮播图
        void fetchTrainingBanner();

        //课程列表
        void fetchTraining(int pageIndex);
    }
}
