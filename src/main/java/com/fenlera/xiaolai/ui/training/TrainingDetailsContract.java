package com.fenlera.xiaolai.ui.training;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * The training product page: its HTML detail, then booking.
 */
public class TrainingDetailsContract {

    interface View extends BaseView {
        //课程详情网页
        void showHtml(String html);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchHtml(String productId);
    }
}
