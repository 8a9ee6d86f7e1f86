/*
 * Pairs the search view, which receives hot search words, with the presenter that fetches them.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.fenlera.xiaolai.bean.HotSearchBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class SearchContract {

    interface View extends BaseView {
        void showHotSearch(List<HotSearchBean> hotSearchBeanList);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchHotSearch();
    }
}
