/*
 * Subscribes to raw response strings, parses each into a `BaseResponse`, and routes it by code.
 * Code 200 goes to `onNext(BaseResponse)`. Code 10001 clears the session, cancels tracked requests
 * and opens login. Code 2 opens the upgrade screen. Every other code becomes
 * `onError(ResponseThrowable)`. `onResponse` runs first on both success and error paths, so
 * subclasses can end loading UI there. Transport errors are converted by
 * `ExceptionHandle.handleException` unless they already are a `ResponseThrowable`.
 */
package com.fenlera.xiaolai.http;

import android.content.Context;
import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.mvp.BaseView;
import com.fenlera.xiaolai.util.UINavUtils;

import rx.Subscriber;

public abstract class BaseSubscriber<T> extends Subscriber<String> {

    private Context mContext;
    /**
     * Per instance: after the first 10001 this subscriber will not open the login screen again.
     */
    private boolean mInvalidToken = false;

    protected BaseSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onStart() {
        // The subclass hook runs before the base start logic, ahead of any emission.
        onReStart();
        super.onStart();
    }

    public abstract void onReStart();

    public void onResponse() {
    }

    @Override
    public void onError(Throwable e) {
        onResponse();
        if (e != null && e instanceof ExceptionHandle.ResponseThrowable) {
            onError((ExceptionHandle.ResponseThrowable) e);
        } else {
            onError(ExceptionHandle.handleException(e));
        }
    }

    public abstract void onError(ExceptionHandle.ResponseThrowable ex);

    @Override
    public void onNext(String responseData) {
        onResponse();
        // Text that is not JSON yields code -1 with an empty message, so it reaches the final
        // branch as "请求错误".
        BaseResponse responseBean = ResponseParserUtils.parseResponse(responseData, String.class, false);
        if (responseBean.getCode() == 200) {
            onNext(responseBean);
        } else if (responseBean.getCode() == 10001) { // 登录过期
            // The user session is reset and all tracked requests are cancelled before navigating,
            // so other pending calls do not also react to the expired token.
            UserInfoManager.getInstance().reset();
            RxApiManager.get().cancelAll();
            if (mContext instanceof BaseView) {
                ((BaseView) mContext).disProgressDialog();
            }

            // Checked before the flag is set, so only the first expiry seen here navigates.
            if (!isInvalidToken()) {
                UINavUtils.gotoLoginActivity(mContext);
            }
            mInvalidToken = true;

            String message = responseBean.getMessage();
            RuntimeException exception;
            if (!TextUtils.isEmpty(message)) {
                exception = new RuntimeException(message);
            } else {
                exception = new RuntimeException("登录过期");
            }
            ExceptionHandle.ResponseThrowable err = new ExceptionHandle.ResponseThrowable(exception, responseBean.getCode());
            err.message = exception.getMessage();
            onError(err);
        } else if (responseBean.getCode() == 2) { // 软件需要升级
            UINavUtils.gotoUpdate(mContext, responseBean.getMessage(), true);

            // Code 2 reaches `onError` with an empty message, since the upgrade screen already
            // shows the server text.
            RuntimeException exception = new RuntimeException("");
            ExceptionHandle.ResponseThrowable err = new ExceptionHandle.ResponseThrowable(exception, responseBean.getCode());
            err.message = exception.getMessage();
            onError(err);
        } else {
            String message = responseBean.getMessage();
            RuntimeException exception;
            if (!TextUtils.isEmpty(message)) {
                exception = new RuntimeException(message);
            } else {
                exception = new RuntimeException("请求错误");
            }
            ExceptionHandle.ResponseThrowable err = new ExceptionHandle.ResponseThrowable(exception, responseBean.getCode());
            err.message = exception.getMessage();
            onError(err);
        }
    }

    public abstract void onNext(BaseResponse<String> response);

    public boolean isInvalidToken() {
        return mInvalidToken;
    }
}
