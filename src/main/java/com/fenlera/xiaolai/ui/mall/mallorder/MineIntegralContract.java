/*
 * Pairs the points screen's view, which shows either the user's own balance or the managed balance
 * as text, with a presenter that fetches each one.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

public class MineIntegralContract {
    interface View extends BaseView {

        void showMineIntegralData(String data);

        void showIntegralManager(String data);
    }

    interface Presenter extends BasePresenter<View> {

        void fetchMineIntegral();

        void fetchIntegralManager();
    }
}
