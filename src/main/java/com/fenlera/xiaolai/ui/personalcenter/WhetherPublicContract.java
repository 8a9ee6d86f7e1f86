/*
 * Pairs the settings screen with its presenter: each fetch call starts a request, and on success
 * the presenter calls the matching show method back on the view.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class WhetherPublicContract {
    interface View extends BaseView {

        void showWhetherPublic();
        
        void showSexData();
    }

    interface Presenter extends BasePresenter<WhetherPublicContract.View> {

        void fetchWhetherPublic(int whoComment,int whoSend,int isOpenAttention);
        
        void fetchSexData(int sex);
    }
}
