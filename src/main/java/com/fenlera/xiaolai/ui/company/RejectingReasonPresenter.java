/*
 * Sends a refusal for one join request with the given reason. On success it marks the record
 * REFUSED and posts an OnJoinStatusEvent so a list listening on EventBus can update its row, then
 * tells the view. start does nothing, so no request runs until refuseJoin.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.OnJoinStatusEvent;
import com.fenlera.xiaolai.constant.StaffJoinStatus;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import org.greenrobot.eventbus.EventBus;

class RejectingReasonPresenter extends BaseStatePresenterImpl<RejectingReasonContract.View>
    implements RejectingReasonContract.Presenter {

    /**
     * The record from the launching intent; it is changed in place when the refusal succeeds.
     */
    private JoinMessageRecord mJoinMessageRecord;

    RejectingReasonPresenter(JoinMessageRecord joinMessageRecord) {
        mJoinMessageRecord = joinMessageRecord;
    }

    @Override
    public void start() {

    }

    @Override
    public void refuseJoin(String reason) {
        getApiStore().refuseStaffJoin(mJoinMessageRecord.getAcrId(), reason, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object result) {
                mJoinMessageRecord.setStatus(StaffJoinStatus.REFUSED);
                // The event is posted before refuseSuccess finishes the activity.
                EventBus.getDefault().post(new OnJoinStatusEvent(mJoinMessageRecord));
                getView().refuseSuccess();
            }
        });
    }
}
