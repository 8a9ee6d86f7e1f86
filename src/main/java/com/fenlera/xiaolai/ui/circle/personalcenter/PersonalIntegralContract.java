package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.bean.mall.BalanceBean;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

/**
 * Points account: the balance with its income and expense totals, and the filtered record list.
 */
public class PersonalIntegralContract {

    interface View extends BaseStateView {

        void showMineIntegralData(BalanceBean bean);

        /**
         * isRefresh true replaces the rows, false appends them.
         */
        void showIntegralManager(List<BalanceRecord> list, boolean isRefresh);

        void showNoList(int resId);
    }

    interface Presenter extends BaseStatePresenter<View> {

        void fetchAccountFund();

        /**
         * startTime/endTime 0 = unbounded; yearAndMonth {year, month} or null; sourceType 0 all,
         * 1 income, 2 expense.
         */
        void fetchBalanceRecord(long startTime, long endTime, String[] yearAndMonth, int sourceType, boolean isRefresh);
    }
}
