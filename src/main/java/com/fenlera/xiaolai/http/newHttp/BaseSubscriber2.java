/*
 * Unwraps BaseResponse2 envelopes for RxJava subscribers. Each onNext or onError first calls
 * onResponse, the hook subclasses use to end loading UI. A 200 with data reaches both onSuccess
 * overloads. Empty data, other codes and transport errors become ResponseThrowable values for
 * onFailed, which by default toasts the message.
 */
package com.fenlera.xiaolai.http.newHttp;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.util.BaseUtils;
import com.fenlera.xiaolai.util.MyTextUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import rx.Subscriber;

public abstract class BaseSubscriber2<T> extends Subscriber<BaseResponse2<T>> {

    private String mResponseTimestamp = "";
    private String mMessage = "";

    protected abstract void onSuccess(T data);

    /**
     * Optional hook that receives the whole envelope, called right after onSuccess(data).
     */
    protected void onSuccess(BaseResponse2<T> response) {

    }

    @Override
    public void onCompleted() {
    }

    protected void onResponse() {

    }

    /**
     * 对错误的处理
     */
    protected void onFailed(ExceptionHandle.ResponseThrowable e) {
        ToastUtils.showMessageShort(e.message);
    }

    @Override
    public void onNext(BaseResponse2<T> response) {
        onResponse();
        // Saved for any code, so the getters reflect the latest envelope even when it failed.
        mResponseTimestamp = response.getTimestamp();
        mMessage = response.getMessage();
        if (response.getCode() == 200) {
            if (response.getData() != null) {
                onSuccess(response.getData());
                onSuccess(response);
            } else {
                // A 200 with null data is treated as a failure with code 400.
                onFailed(new ExceptionHandle.ResponseThrowable(400, "返回数据为空"));
            }
        } else {
            handleResponseError(response.getCode(), response.getMessage());
        }
    }

    public String getResponseTimestamp() {
        return mResponseTimestamp == null ? "" : mResponseTimestamp;
    }

    public String getMessage() {
        return mMessage == null ? "" : mMessage;
    }

    /**
     * Example: 10001 resets the session, and 2 passes the message on as the update URL. A code
     * such as 500 goes to onFailed with code 500 and the text whichNotEmpty picks from the message
     * and a fixed fallback.
     */
    private void handleResponseError(int code, String message) {
        switch (code) {
            case 10001:
                onTokenInvalid();
                break;
            case 2:
                onForceUpdate(message);
                break;
            default:
                String errorMessage = MyTextUtils.whichNotEmpty(new String[]{message, "请求错误"}).toString();
                onFailed(new ExceptionHandle.ResponseThrowable(code, errorMessage));
        }
    }

    @Override
    public void onError(Throwable e) {
        onResponse();
        onFailed(ExceptionHandle.handleException(e));
    }


    //登录失效
    protected void onTokenInvalid() {
        // Clears user data, cancels every registered CompositeSubscription so pending calls stop,
        // then opens the login screen.
        UserInfoManager.getInstance()
                .reset();
        RxApiManager2.get()
                .cancelAll();
        UINavUtils.gotoLoginActivity(BaseUtils.getContext());
    }

    //版本号过低，强制更新
    protected void onForceUpdate(String url) {
        UINavUtils.gotoUpdate(BaseUtils.getContext(), url, true);
    }
}
