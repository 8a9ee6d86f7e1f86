/*
 * Runs the login screen's network work: password or code login, registration, sending a
 * verification code, and fetching the about-us record. Login and registration both parse the
 * response data into a LoginInfo and pass it to LoginHelper.initLogin, with this presenter as the
 * TIMCallBack. The onSuccess and onError callbacks then finish the flow on the view. The LoginOr
 * flag, stored by upDataLoginView or fetchRegistration before the request, is what onSuccess reads
 * to pick the view callback. attachView creates both models, so it must run before any request
 * method, and detachView cancels them.
 */
package com.fenlera.xiaolai.ui.login;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.LoginBean;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.bean.UpdataBean;
import com.fenlera.xiaolai.helper.LoginHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.login.model.LoginModel;
import com.fenlera.xiaolai.ui.login.model.LoginModelImpl;
import com.fenlera.xiaolai.ui.login.model.RegistrationModel;
import com.fenlera.xiaolai.ui.login.model.RegistrationModelImpl;
import com.fenlera.xiaolai.util.SharedPreferencesUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.VersonUtils;
import com.tencent.imsdk.TIMCallBack;
import com.umeng.analytics.MobclickAgent;

public class LoginComplexPresenter extends BasePresenterImpl<LoginComplexContract.View>
        implements LoginComplexContract.Presenter, TIMCallBack {
    private static final String TAG = "LoginPresenter";
    private LoginModel loginModel;
    private RegistrationModel registrationModel;
    /**
     * Shared by the request methods and the later TIM callback; if two requests overlap, the one
     * started last decides what onSuccess does.
     */
    private boolean LoginOr = true;//是否是登录

    @Override
    public void attachView(LoginComplexContract.View view) {
        super.attachView(view);
        // Models are created here, so every request method depends on attachView having run first.
        loginModel = new LoginModelImpl();
        registrationModel = new RegistrationModelImpl();
    }

    @Override
    public void upDataLoginView(String phone, String code, boolean loginOr) {
        LoginOr = loginOr;
        loginModel.setLoginNetwork(getView().getContext(), phone, code, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is treated as a JSON string and parsed into LoginInfo.
                LoginInfo info = JSON.parseObject((String) baseResponse.getData(), LoginInfo.class);
                // The outcome arrives later, through this presenter's onSuccess or onError, not as
                // a return value.
                LoginHelper.getInstance().initLogin(info, LoginComplexPresenter.this);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // closeLoading(false) tells the view the login did not succeed; the server's
                // message is then shown as a toast.
                getView().closeLoading(false);
                ToastUtils.showMessageLong(responseThrowable.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void fetchAboutUs() {
        // The app's version code is sent as a string; the parsed UpdataBean goes straight to the
        // view.
        registrationModel.fetchAboutUs(getView().getContext(), String.valueOf(VersonUtils.getVersionCode(getView().getContext())), new SimpleSubscriber(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                UpdataBean updataBean = JSONObject.parseObject((String) response.getData(), UpdataBean.class);
                LoginComplexPresenter.this.getView().aboutUsLoaded(updataBean);
            }
        });
    }

    @Override
    public void fetchValidateCode(String phone) {
        registrationModel.getVerificationCodeNetword(getView().getContext(), phone, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // Error code 10002 shows the already-registered warning and resets the countdown;
                // any other code shows the server message and calls falseValidateCode.
                if (responseThrowable.code == 10002) {
                    ToastUtils.showMessageLong(R.string.registration_phone_has_registered_warning);
                    getView().resetCountDownViews();
                } else {
                    ToastUtils.showMessageLong(responseThrowable.message);
                    getView().falseValidateCode();
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void fetchRegistration(final LoginBean loginBean, boolean loginOr) {
        LoginOr = loginOr;
        registrationModel.upDataRegistrationNetword(getView().getContext(), loginBean, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                // A failed registration only hides the progress dialog and shows the server
                // message.
                getView().disProgressDialog();
                ToastUtils.showMessageLong(responseThrowable.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // A cast or parse failure is caught and printed, so the view gets no callback on
                // that path.
                try {
                    LoginInfo info = JSON.parseObject((String) baseResponse.getData(), LoginInfo.class);
                    LoginHelper.getInstance().initLogin(info, LoginComplexPresenter.this);
                    // The phone is saved as soon as initLogin has been called, before its TIM
                    // callback reports success or failure.
                    SharedPreferencesUtils.saveData("phone", loginBean.getPhone());
                    ToastUtils.showResponseMessage(baseResponse);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onReStart() {
                // This is the only request in this class whose onReStart shows the progress
                // dialog.
                getView().showProgressDialog();
            }
        });
    }

    @Override
    public void detachView() {
        // Both models are cancelled first; only then does the base class detach the view.
        loginModel.cancel();
        registrationModel.cancel();
        super.detachView();
    }

    @Override
    public void onError(int i, String s) {
        // On a TIM sign-in error, both the loading view and the progress dialog are closed, and
        // the error is passed on to TimLoginHelper.
        getView().closeLoadingView();
        getView().disProgressDialog();
        TimLoginHelper.getInstance().onError(i, s);
    }

    @Override
    public void onSuccess() {
        // The analytics sign-in and the screen callback run only when TimLoginHelper.onSuccess
        // returns true; the dialogs below close either way.
        if (TimLoginHelper.getInstance().onSuccess()) {
            MobclickAgent.onProfileSignIn(UserInfoManager.getInstance().getUserId());
            // For example, upDataLoginView(phone, code, true) ends in closeLoading(true), while
            // fetchRegistration(bean, false) ends in successRegistration().
            if (LoginOr) {
                getView().closeLoading(true);
            } else {
                getView().successRegistration();
            }
        }
        getView().disProgressDialog();
        getView().closeLoadingView();
    }
}
