/*
 * Loads the profile and carries out avatar changes for the profile screen, reporting back through
 * the view. The model and bean are created in attachView, so attachView must run before any other
 * call. The avatar upload runs in stages: upDataFile uploads off the main thread, then the first
 * returned file id goes to upDataHead and its URL to the Tencent IM profile. The progress dialog
 * opened by upDataFile is closed by upDataHead or by an upload error. detachView cancels the
 * model's requests and any running upload.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.PersonalDataBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.PersonalDataModel;
import com.fenlera.xiaolai.ui.personalcenter.model.PersonalDataModelImpl;
import com.fenlera.xiaolai.ui.publishcircle.PublishCirclePresenter;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonalDataPresenter extends BasePresenterImpl<PersonalDataContract.View> implements PersonalDataContract.Presenter {

    private final static String TAG = "PersonalDataPresenter";
    private PersonalDataModel personalDataModel;
    private PersonalDataBean personalDataBean;
    /**
     * Kept so detachView can stop an upload that is still running.
     */
    private Subscription uploadSubscription;

    @Override
    public void attachView(PersonalDataContract.View view) {
        super.attachView(view);
        personalDataBean = new PersonalDataBean();
        personalDataModel = new PersonalDataModelImpl();
    }

    @Override
    public void fetchPersonalData() {

        // The dialog shows on restart and closes on completion or error; the context comes from
        // getView(), so the view must be attached.
        personalDataModel.getPersonalDataNetword(getView().getContext(), new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse t) {
                // The response data is expected to be a JSON string; it is parsed into a
                // PersonalDataBean and handed to the view.
                personalDataBean = JSONObject.parseObject((String) t.getData(), PersonalDataBean.class);
                getView().showPersonalData(personalDataBean);
            }
        });
    }

    @Override
    public void upDataFile(List<Uri> imageUriList) {
        // Reuses the upload task from the circle-publishing presenter with the given URIs.
        PublishCirclePresenter.UploadFileTask uploadFileTask = new PublishCirclePresenter.UploadFileTask(getView().getContext(), imageUriList);
        // The work runs and is unsubscribed on the io scheduler, while the callbacks come back on
        // the main thread.
        uploadSubscription = Observable.create(uploadFileTask)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Only an upload error closes the dialog here; on success it stays open
                        // until upDataHead finishes.
                        getView().disProgressDialog();
                        ToastUtils.showMessageLong(e.message);
                    }

                    @Override
                    public void onNext(BaseResponse t) {

                        String data = (String) t.getData();

                        // The data is a JSON array of FileResult and only its first entry is used:
                        // its id goes to upDataHead and its URL to the IM profile.
                        List<FileResult> fileList = JSON.parseArray(data, FileResult.class);
                        upDataHead(fileList.get(0).getFileId());
                        updateTimUserAvatar(fileList.get(0).getUrl());
                    }
                });

        // Shown after subscribing; because the callbacks are posted to the main thread, they run
        // after this line when upDataFile is called from the main thread.
        getView().showProgressDialog();
    }

    @Override
    public void upDataHead(String fileId) {
        // Any response passed to onNext counts as success and tells the view to show the new
        // avatar.
        personalDataModel.setUpdataHeadNetword(getView().getContext(), fileId, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse t) {
                getView().upDataSuccess();
            }
        });
    }

    @Override
    public void updateTimUserAvatar(String avatar) {    //更新头像
        // Only the face URL is set, and the result is just logged, so a failure never reaches the
        // view.
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setFaceUrl(avatar);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG,"modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG,"modifyProfile succ");
            }
        });
    }

    @Override
    public void updateTimUserName(String nickName) {    //更新昵称
        // Same pattern as the avatar update, but only the nickname is set.
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(nickName);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG,"modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG,"modifyProfile succ");
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the model's pending requests so that no callback reaches a detached view.
        personalDataModel.cancel();
        if (uploadSubscription != null) {
            uploadSubscription.unsubscribe();
            // Cleared so that a later detach does not unsubscribe it again.
            uploadSubscription = null;
        }
    }

}
