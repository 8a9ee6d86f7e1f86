/*
 * Contract between the join-message screen and its presenter: the view takes pages of records with
 * their index and page count plus a stop-refreshing signal, and the presenter loads pages and
 * accepts requests.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenter;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateView;

import java.util.List;

interface JoinMessageContract {

    interface View extends BaseStateView {

        void showMessageList(List<JoinMessageRecord> data, int pageIndex, int pageCount);

        void completeRefreshing();
    }

    interface Presenter extends BaseStatePresenter<View> {

        void getJoinMessageList(boolean isRefresh);

        void acceptStaffJoin(JoinMessageRecord msgRecord);
    }
}
