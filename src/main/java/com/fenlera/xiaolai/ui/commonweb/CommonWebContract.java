/*
 * Declares the progress and URL-loading methods the web screen's view must provide to its
 * presenter, which adds no methods of its own.
 */
package com.fenlera.xiaolai.ui.commonweb;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

class CommonWebContract {
    interface View extends BaseView {
        void hideProgress();

        void loadUrl(String url);

        void showProgress();

        void updateProgressView(int progress);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
