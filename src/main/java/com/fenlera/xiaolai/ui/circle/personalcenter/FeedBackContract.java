/*
 * Declares the feedback screen's contract: the view's showFeedBack ends the screen, and the
 * presenter offers fetchFeedBack and upDataFile, each taking a FeedBackBean.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class FeedBackContract {
    interface View extends BaseView {
        void showFeedBack();
    }

    interface Presenter extends BasePresenter<View> {
        void fetchFeedBack(FeedBackBean feedBackBean);

        void upDataFile(FeedBackBean feedBackBean);
    }
}
