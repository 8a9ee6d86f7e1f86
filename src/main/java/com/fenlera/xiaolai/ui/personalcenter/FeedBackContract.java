/*
 * Declares the feedback presenter's two entry points, upload-then-submit and submit-only, and the
 * view callback fired after a successful submit.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.FeedBackBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class FeedBackContract {
    interface Presenter extends BasePresenter<View> {
        void fetchFeedBack(FeedBackBean feedBackBean);

        void upDataFile(FeedBackBean feedBackBean);
    }

    interface View extends BaseView {
        void showFeedBack();
    }
}
