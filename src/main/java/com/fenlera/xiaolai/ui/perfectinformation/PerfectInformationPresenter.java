/*
 * Sends the user's profile details to the server through a model and reports the outcome to the
 * attached view. A progress dialog is shown when the request starts and closed on error or
 * completion. On success the nickname from the same bean is also pushed to the Tencent IM profile.
 * Failures there are only logged.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PerfectInformationBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.PerfectInformationModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.PerfectInformationModelImpl;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;

public class PerfectInformationPresenter extends BasePresenterImpl<PerfectInformationContract.View> implements PerfectInformationContract.Presenter {
    private static final String TAG = "PerfectInformationPrese";
    private PerfectInformationBean perfectInformationBean;
    private PerfectInformationModel perfectInformationModel;

    /**
     * Both objects are created anew on every attach, so upDataInformation needs attachView to have
     * run first.
     */
    @Override
    public void attachView(PerfectInformationContract.View view) {
        super.attachView(view);
        perfectInformationBean = new PerfectInformationBean();
        perfectInformationModel = new PerfectInformationModelImpl();
    }

    @Override
    public void upDataInformation(final PerfectInformationBean perfectInformationBean) {
        perfectInformationModel.upDataPerfectInformationNetword(getView().getContext(), perfectInformationBean, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The view is told of success before the IM nickname update starts, and that
                // update does not block or affect the screen.
                getView().upDataInformationSuccess();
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
     * Changes only the nickname field of the IM profile; the result is written to the log and
     * never reaches the view or the user.
     */
    private void updateTimUserName(String nickName) {
        TIMFriendshipManager.ModifyUserProfileParam param = new TIMFriendshipManager.ModifyUserProfileParam();
        param.setNickname(nickName);
        TIMFriendshipManager.getInstance().modifyProfile(param, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e(TAG, "modifyProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e(TAG, "modifyProfile succ");
            }
        });
    }
}
