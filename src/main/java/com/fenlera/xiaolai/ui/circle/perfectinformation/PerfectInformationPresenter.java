/*
 * Submits the registration bean through PerfectInformationModel, reports the result to the view,
 * then copies the new nickname to the IM profile. The model gets a BaseSubscriber whose callbacks
 * show the progress dialog on restart, hide it on error or completion and toast the error message.
 * On success the view is told first and the nickname update follows.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.perfectinformation.model.PerfectInformationModel;
import com.fenlera.xiaolai.ui.circle.perfectinformation.model.PerfectInformationModelImpl;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

public class PerfectInformationPresenter extends BasePresenterImpl<PerfectInformationContract.View> implements PerfectInformationContract.Presenter {
    private static final String TAG = "PerfectInformationPrese";
    private PerfectInformationBean perfectInformationBean;
    private PerfectInformationModel perfectInformationModel;

    @Override
    public void attachView(PerfectInformationContract.View view) {
        super.attachView(view);
        // The model is created here, so upDataInformation needs attachView to have run first.
        perfectInformationBean = new PerfectInformationBean();
        perfectInformationModel = new PerfectInformationModelImpl();
    }

    @Override
    public void upDataInformation(PerfectInformationBean perfectInformationBean) {
        perfectInformationModel.upDataPerfectInformationNetword(getView().getContext(), perfectInformationBean, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().upDataInformationSuccess();
                // Uses the method's parameter, not the field of the same name, so the nickname is
                // the one just submitted.
                updateTimUserName(perfectInformationBean.getNickName());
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
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    /**
     * 修改昵称
     */
    private void updateTimUserName(String userName) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(userName);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failed nickname update is only logged; the view has already been told of
                // success and has moved on.
                LogUtils.e(TAG, "modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "modifyProfile succ");
            }
        });
    }
}
