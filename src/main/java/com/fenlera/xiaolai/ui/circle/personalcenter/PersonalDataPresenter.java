package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.net.Uri;

import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.task.UploadImageTask;
import com.fenlera.xiaolai.util.LogUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.List;

/**
 * Loads the profile and uploads and binds the avatar. Also pushes nickname and avatar to the IM
 * profile. (The older ui.personalcenter copy, moved onto the state MVP and ApiStore.)
 */
public class PersonalDataPresenter extends BaseStatePresenterImpl<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    private final static String TAG = "PersonalDataPresenter";

    @Override
    public void start() {
        fetchPersonalData();
    }

    @Override
    public void fetchPersonalData() {
        getApiStore().getPersonalData(new StateSubscriber<PersonalDataBean>(getView()) {
            @Override
            protected void onSuccess(PersonalDataBean personalDataBean) {
                getView().showPersonalData(personalDataBean);
            }
        });
    }

    @Override
    public void upDataFile(List<Uri> imageUriList) {
        // Only the first uploaded file is used, since one cropped image is sent.
        new UploadImageTask(getView().getContext(), imageUriList).run(getView(), list -> upDataHead(list.get(0)));
    }

    @Override
    public void upDataHead(FileResult fileResult) {
        getApiStore().updateUserAvatar(fileResult.getFileId(), new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object o) {
                getView().upDataSuccess(fileResult.getUrl());
                updateTimUserAvatar(fileResult.getUrl());
            }
        });
    }

    @Override
    public void updateTimUserAvatar(String avatar) {    //更新头像
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setFaceUrl(avatar);
        modifyTimProfile(param);
    }

    @Override
    public void updateTimUserName(String nickName) {    //更新昵称
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(nickName);
        modifyTimProfile(param);
    }

    private void modifyTimProfile(TIMFriendshipManager.ModifyUserProfileParam param) {
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // IM profile failures are only logged. The screen is not told.
                LogUtils.e(TAG, "modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "modifyProfile succ");
            }
        });
    }
}
