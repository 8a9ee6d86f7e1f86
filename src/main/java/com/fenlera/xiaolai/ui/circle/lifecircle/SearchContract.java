/*
 * Pairs the search screen's presenter requests for hot words, history and history deletion with
 * the view callbacks that return each result. History comes back as plain strings, while hot words
 * come back as beans.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.fenlera.xiaolai.bean.HotSearchBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class SearchContract {

     interface Presenter extends BasePresenter<View> {
         void fetchHotSearch();

          void fetchHistorySearch();

          void fetchDelHistorySearch();
    }

     interface View extends BaseView {
         void showHotSearch(List<HotSearchBean> searchBeans);

         void showHistorySearch(List<String> searchBeans);

         void showDelHistorySuccess();
    }
}
