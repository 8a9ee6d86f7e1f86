/*
 * Presenter for the password reset screen that forwards code requests and reset submissions to
 * ForgetPasswordModelImpl and turns their callbacks into view calls. The model exists only after
 * attachView and is cancelled in detachView, so fetch calls belong between the two. A successful
 * reset logs the user in through LoginHelper. This presenter also serves as that login's IM
 * callback and shows success only once TimLoginHelper accepts it.
 */
package com.fenlera.xiaolai.ui.login;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.helper.LoginHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.login.model.ForgetPasswordModel;
import com.fenlera.xiaolai.ui.login.model.ForgetPasswordModelImpl;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;

public class ForgetPasswordPresenter extends BasePresenterImpl<ForgetPasswordContract.View>
    implements ForgetPasswordContract.Presenter , TIMCallBack {
    private static final String TAG = "ForgetPasswordPresenter";

    ForgetPasswordModel forgetPasswordModel;

    @Override
    public void attachView(ForgetPasswordContract.View view) {
        super.attachView(view);
        forgetPasswordModel = new ForgetPasswordModelImpl();
    }



    @Override
    public void fetchValidateCode(String phone) {
        // Only failures matter here: every error calls falseValidateCode so the activity stops its
        // countdown.
        forgetPasswordModel.getVerificationCodeNetword(getView().getContext(), phone, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {

            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                // Error 10003 gets a fixed not-registered message and clears the activity's static
                // flag; other codes show the server message.
                if(throwable.code == 10003){
                    ForgetPasswordActivity.getVerification = false;
                    ToastUtils.showMessageShort("该手机号并未注册");
                }else{
                    ToastUtils.showMessageShort(throwable.message);
                }
                getView().falseValidateCode();
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void fetchForgetPassword(LoginBean loginBean) {
        forgetPasswordModel.upDataForgetPasswordNetword(getView().getContext(), loginBean, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                try {
                    // The data field is expected to be a JSON string. A non-string value or bad
                    // JSON is caught and only printed, so no login starts and no message shows.
                    LoginInfo loginInfo = JSON.parseObject((String)(response.getData()), LoginInfo.class);
                    // Passing this as the callback routes the IM login result to onError and
                    // onSuccess below.
                    LoginHelper.getInstance().initLogin(loginInfo,ForgetPasswordPresenter.this);
                    SharedPreferencesUtils.saveData("phone",loginBean.getPhone());
                    ToastUtils.showResponseMessage(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReStart() {
                // The progress dialog shows when the request starts and closes on both error and
                // completion.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(throwable.message);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }


    @Override
    public void detachView() {
        // Cancels the model's pending work before the view is detached.
        forgetPasswordModel.cancel();
        super.detachView();
    }

    /**
     * 登陆失败回调
     *
     * @param code 错误码
     * @param desc 错误描述
     */
    @Override
    public void onError(int code, String desc) {
        // Errors are handed to TimLoginHelper, and the view gets no call here.
        TimLoginHelper.getInstance().onError(code,desc);
    }

    /**
     * 登陆成功回调
     */
    @Override
    public void onSuccess() {
        // The view is told only when TimLoginHelper reports true from its own success handling.
        if(TimLoginHelper.getInstance().onSuccess()) {
            getView().showSuccess();
        }
    }

}
