/*
 * Runs login in two stages. First comes the HTTP login through LoginModel, whose JSON data is
 * parsed into LoginInfo and passed to LoginHelper with this presenter as the TIMCallBack. Then the
 * IM login result arrives at onError or onSuccess. Only onSuccess can report success to the view,
 * while an HTTP error closes the loading state at once.
 */
package com.fenlera.xiaolai.ui.login;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.LoginInfo;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.im.TimLoginHelper;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.helper.LoginHelper;
import com.fenlera.xiaolai.ui.login.model.LoginModel;
import com.fenlera.xiaolai.ui.login.model.LoginModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;
import com.tencent.imsdk.TIMCallBack;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter, TIMCallBack {

    private LoginModel loginModel;

    private static final String TAG = LoginPresenter.class.getSimpleName();

    @Override
    public void attachView(LoginContract.View view) {
        super.attachView(view);
        // The model is created on attach and cancelled in detachView, so its requests are tied to
        // the view's lifetime.
        loginModel = new LoginModelImpl();
    }


    /**
     * 登录
     *
     * @param phone    手机号
     * @param password 密码
     */
    @Override
    public void upDataLoginView(String phone, String password) {
        loginModel.setLoginNetwork(getView().getContext(), phone, password, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                //缓存用户信息的地方
                String data = (String) baseResponse.getData();
                // data is cast to String before parsing, so the response must carry the user JSON
                // as text.
                LoginInfo loginInfo = JSON.parseObject(data, LoginInfo.class);
                    LoginHelper.getInstance().initLogin(loginInfo,LoginPresenter.this);

            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().closeLoading(false);
                ToastUtils.showMessageLong(e.message);

            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void detachView() {
        loginModel.cancel();
        super.detachView();
    }

    /**
     * 腾讯会消息回调
     */
    @Override
    public void onError(int i, String s) {
        //端登录失败
        getView().closeLoadingView();
        TimLoginHelper.getInstance().onError(i, s);
    }

    @Override
    public void onSuccess() {
        // 端登录成功
        if (TimLoginHelper.getInstance().onSuccess()){
            // closeLoading(true) runs only when TimLoginHelper reports success; closeLoadingView
            // follows either way, so the overlay is hidden in both cases.
            getView().closeLoading(true);
        }
        getView().closeLoadingView();
    }
}
