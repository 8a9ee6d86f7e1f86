/*
 * Adds versionId, appId, deviceType and token to every outgoing request before it proceeds. A form
 * body is rebuilt with its own fields followed by the common ones; any other request, including
 * one with no body, gets them as query parameters. The values are read on each call, so a new
 * token is used on the next request.
 */
package com.fenlera.xiaolai.http.interceptor;

import android.support.annotation.NonNull;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.util.BaseUtils;
import com.fenlera.xiaolai.util.VersonUtils;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the fields every request of the app carries (versionId, appId, deviceType, token): to a
 * form body as fields, otherwise to the query.
 */
public class CommonRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        // Built on every call, so a changed login token or app version is picked up at once.
        String[][] common = {
                {"versionId", String.valueOf(VersonUtils.getVersionCode(BaseUtils.getContext()))},
                {"appId", "1000"},
                {"deviceType", "ANDROID"},
                {"token", UserInfoManager.getInstance().getToken()}};
        if (request.body() instanceof FormBody) {
            FormBody body = (FormBody) request.body();
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < body.size(); i++) {
                // The existing fields are copied as already encoded, so they are not encoded a
                // second time.
                builder.addEncoded(body.encodedName(i), body.encodedValue(i));
            }
            for (String[] field : common) {
                // Appended, not replaced: if the body already has a field with the same name, both
                // are sent.
                builder.add(field[0], field[1]);
            }
            // Keeps the original method and swaps only the body, so a POST stays a POST.
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else {
            // Requests with no body, a JSON body or a multipart body all take this branch and
            // carry the fields in the URL.
            HttpUrl.Builder url = request.url().newBuilder();
            for (String[] field : common) {
                url.addQueryParameter(field[0], field[1]);
            }
            request = request.newBuilder().url(url.build()).build();
        }
        return chain.proceed(request);
    }
}
