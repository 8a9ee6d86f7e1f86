/*
 * Declares the about screen's view, which adds nothing to the base view, and a presenter that
 * fetches about data for a version id.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

/**
 * 关于我们
 *
 */
public class AboutUsContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
        void fetchAboutUs(String versionId);
    }
}
