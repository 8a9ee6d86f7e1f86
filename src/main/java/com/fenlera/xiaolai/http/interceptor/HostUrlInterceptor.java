/*
 * Rewrites each outgoing request's URL when the HOST_URL preference holds a host other than the
 * default literal, sending the call to that host instead.
 */
package com.fenlera.xiaolai.http.interceptor;

import android.support.annotation.NonNull;

import com.fenlera.xiaolai.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostUrlInterceptor implements Interceptor {
    /**
     * Read once when the interceptor is constructed, so later preference changes only affect a new
     * instance.
     */
    private String mDebugUrl = (String) SharedPreferencesUtils.getData("HOST_URL", "api.sample.example");
    private boolean mNeedReplaceUrl = !mDebugUrl.equals("api.sample.example");

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mNeedReplaceUrl) {
            String originUrl = request.url()
                    .toString();
            Request newRequest = request.newBuilder()
                    .url(originUrl.replace("api.sample.example", mDebugUrl))
                    .build();
            return chain.proceed(newRequest);
        }
        return chain.proceed(request);
    }
}
