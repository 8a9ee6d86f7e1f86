/*
 * Drives registration through RegistrationModel in two requests, one for a verification code and
 * one for the account, and then starts the IM login. The account response is parsed into LoginInfo
 * and passed to LoginHelper with this presenter as the TIMCallBack. The view therefore leaves the
 * screen only after onSuccess hears TimLoginHelper report success. A failed code request either
 * resets or ends the view's countdown, depending on the error code.
 */
package com.fenlera.xiaolai.ui.login;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.helper.LoginHelper;
import com.fenlera.xiaolai.ui.login.model.RegistrationModel;
import com.fenlera.xiaolai.ui.login.model.RegistrationModelImpl;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;

public class RegistrationPresenter extends BasePresenterImpl<RegistrationContract.View> implements RegistrationContract.Presenter, TIMCallBack {

    private RegistrationModel registrationModel;
    private static final String TAG = RegistrationPresenter.class.getSimpleName();

    @Override
    public void attachView(RegistrationContract.View view) {
        super.attachView(view);
        // Created on attach and cancelled in detachView, so pending requests end with the view.
        registrationModel = new RegistrationModelImpl();
    }

    /***
     * 获得验证码
     * @param phone 手机号
     */
    @Override
    public void fetchValidateCode(String phone) {
        registrationModel.getVerificationCodeNetword(getView().getContext(), phone, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {

            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                //如果发生了手机号已经注册的异常，认为是手机号已经注册了，停止计数器并设置为重新获取验证码
                if (e.code == 10002) {
                    ToastUtils.showMessageLong(R.string.registration_phone_has_registered_warning);
                    getView().resetCountDownViews();
                } else {
                    // Any other error code shows the server's message and ends the countdown
                    // instead of resetting it.
                    ToastUtils.showMessageLong(e.message);
                    getView().falseValidateCode();
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    /**
     * 注册
     * @param loginBean 注册信息
     */
    @Override
    public void fetchRegistration(LoginBean loginBean) {
        registrationModel.upDataRegistrationNetword(getView().getContext(), loginBean, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                //注册成功,缓存用户信息的地方
                try {
                    String data = (String) baseResponse.getData();
                    LoginInfo loginInfo = JSON.parseObject(data, LoginInfo.class);
                        LoginHelper.getInstance().initLogin(loginInfo,RegistrationPresenter.this);
                        // The phone is saved once initLogin returns, whichever IM callback
                        // follows.
                        SharedPreferencesUtils.saveData("phone", loginBean.getPhone());
                        //提示返回的消息
                        ToastUtils.showResponseMessage(baseResponse);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReStart() {
                // Shows a progress dialog on restart; onError and onCompleted both dismiss it.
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

    @Override
    public void detachView() {
        registrationModel.cancel();
        super.detachView();
    }

    /**
     * 腾讯会消息回调
     */
    @Override
    public void onError(int i, String s) {
        //端登录失败
        TimLoginHelper.getInstance().onError(i, s);
    }

    @Override
    public void onSuccess() {
        // 端登录成功
        if (TimLoginHelper.getInstance().onSuccess()){
            // successRegistration runs only when TimLoginHelper reports success; an IM failure
            // goes to TimLoginHelper.onError and leaves this screen open.
            getView().successRegistration();
        }

    }
}
