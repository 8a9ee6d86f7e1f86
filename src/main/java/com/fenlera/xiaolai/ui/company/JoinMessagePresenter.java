/*
 * Loads join requests 20 per page and accepts single requests. mPageIndex holds the next page to
 * request: a refresh resets it to 1, and each successful page is shown with the current index
 * before it is incremented. On a successful accept, the given record object is marked ACCEPTED in
 * place and posted in an OnJoinStatusEvent for screens listening on EventBus.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.OnJoinStatusEvent;
import com.fenlera.xiaolai.constant.StaffJoinStatus;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import org.greenrobot.eventbus.EventBus;

class JoinMessagePresenter extends BaseStatePresenterImpl<JoinMessageContract.View>
    implements JoinMessageContract.Presenter {

    /**
     * For example, a refresh requests page 1 and leaves 2; the next load-more requests page 2 and
     * leaves 3.
     */
    private int mPageIndex = 1;

    @Override
    public void start() {
        getJoinMessageList(true);
    }

    @Override
    public void getJoinMessageList(boolean isRefresh) {
        if (isRefresh) mPageIndex = 1;
        getApiStore().getCompanyJoinMessageList(mPageIndex, 20, new StateSubscriber<BasePageBean<JoinMessageRecord>>(getView()) {
            @Override
            protected void onResponse() {
                super.onResponse();
                // Runs on every response, after the superclass handling, so the pull-down
                // indicator always stops.
                getView().completeRefreshing();
            }

            @Override
            protected void onSuccess(BasePageBean<JoinMessageRecord> result) {
                // The view gets the index of the page just loaded; only after that is the counter
                // advanced.
                getView().showMessageList(result.getDataList(), mPageIndex, result.getPageCount());
                mPageIndex++;
            }
        });
    }

    @Override
    public void acceptStaffJoin(final JoinMessageRecord msgRecord) {
        getApiStore().acceptStaffJoin(msgRecord.getAcrId(), new ProgressSubscriber<Object>(getView()){
            @Override
            protected void onSuccess(Object result) {
                // The caller's record is changed in place before it is posted.
                msgRecord.setStatus(StaffJoinStatus.ACCEPTED);
                EventBus.getDefault().post(new OnJoinStatusEvent(msgRecord));
            }
        });
    }
}
