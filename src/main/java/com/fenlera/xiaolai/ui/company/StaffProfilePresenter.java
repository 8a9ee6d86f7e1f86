/*
 * Holds the request state for one staff profile screen and turns view actions into API calls.
 * start checks that there is something to show, loads the profile, and picks the view's layout
 * from the mode and from whether the user ID belongs to the current user. Accepting a join and
 * removing a member both report success to the view and post an EventBus event so other screens
 * can update their copies.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.company.JoinMessageRecord;
import com.fenlera.xiaolai.bean.company.OnJoinStatusEvent;
import com.fenlera.xiaolai.constant.StaffJoinStatus;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.bean.event.StaffChangeEvent;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

import org.greenrobot.eventbus.EventBus;

class StaffProfilePresenter extends BaseStatePresenterImpl<StaffProfileContract.View>
        implements StaffProfileContract.Presenter {

    private @StaffProfileActivity.Type int mType;
    @NonNull
    private String mUserId;
    @NonNull
    private String mCompanyId;
    @Nullable
    private JoinMessageRecord mJoinMessageRecord;

    StaffProfilePresenter(@StaffProfileActivity.Type int type,
                          @NonNull String userId,
                          @NonNull String companyId,
                          @Nullable JoinMessageRecord joinMessageRecord) {
        mType = type;
        mCompanyId = companyId;
        mUserId = userId;
        mJoinMessageRecord = joinMessageRecord;

    }

    @Override
    public void getStaffProfile() {
        getApiStore().getStaffProfile(mUserId, new StateSubscriber<StaffInfo>(getView()) {
            @Override
            protected void onSuccess(StaffInfo staffInfo) {
                getView().showStaffProfile(staffInfo);
            }
        });
    }

    @Override
    public void acceptJoin() {
        // Without a join record there is no request ID to accept, so the call does nothing.
        if (mJoinMessageRecord == null) {
            return;
        }
        getApiStore().acceptStaffJoin(mJoinMessageRecord.getAcrId(), new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().acceptSuccess();
                // The shared record is marked accepted after the view switches, and the event
                // carries that same updated object.
                mJoinMessageRecord.setStatus(StaffJoinStatus.ACCEPTED);
                EventBus.getDefault().post(new OnJoinStatusEvent(mJoinMessageRecord));
            }
        });
    }

    @Override
    public void removeStaff() {
        getApiStore().removeStaff(mCompanyId, mUserId, new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                // Posted before removeSuccess closes the screen; the event carries the removed
                // user's ID.
                EventBus.getDefault().post(new StaffChangeEvent(mUserId));
                getView().removeSuccess();
            }
        });
    }

    @Override
    public void start() {
        // Fails only when the user ID is empty and there is also no join record; either one is
        // enough to continue.
        if (TextUtils.isEmpty(mUserId) && mJoinMessageRecord == null) {
            getView().showTips("数据有误");
            getView().whenProfileError();
            return;
        }
        getStaffProfile();
        // The layout choice does not wait for the profile response; it depends only on the mode
        // and mUserId.
        int type = mType;
        if (type == StaffProfileActivity.Type.PROFILE) {
            if (UserInfoManager.getInstance().isMe(mUserId)) {
                getView().whenMyProfile();
            } else {
                getView().whenUserProfile();
            }
        } else {
            getView().whenResolveJoin();
        }
    }
}
