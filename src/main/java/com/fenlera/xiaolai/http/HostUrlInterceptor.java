/*
 * An OkHttp interceptor that sends requests meant for the default host to a host stored in shared
 * preferences under HOST_URL. The stored value is read once in the constructor, so a changed
 * preference only takes effect in a new interceptor instance.
 */
package com.fenlera.xiaolai.http;

import android.support.annotation.NonNull;

import com.fenlera.xiaolai.util.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 域名替换拦截器
 */

public class HostUrlInterceptor implements Interceptor {

    /**
     * 调试的URL地址
     */

    private String mDebugUrl;

    /**
     * 判断是否替换URL
     */

    private boolean mNeedReplaceUrl;

    public HostUrlInterceptor() {
        mDebugUrl = (String) SharedPreferencesUtils.getData("HOST_URL", "api.shop.example");
        mNeedReplaceUrl = !mDebugUrl.equals("api.shop.example");
    }

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (mNeedReplaceUrl) {
            String url = request.url().toString();
            // String.replace rewrites every occurrence in the full URL, including path or query,
            // not only the host.
            url = url.replace("api.shop.example", mDebugUrl);
            request = request.newBuilder().url(url).build();
        }
        return chain.proceed(request);
    }
}
