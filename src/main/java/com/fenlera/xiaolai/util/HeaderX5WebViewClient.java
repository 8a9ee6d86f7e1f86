/*
 * Does the same request interception as HeaderWebViewClient, but for the X5 WebView classes. GET
 * loads are refetched through OkHttp with the app headers, and the body stream is returned as the
 * response. The token is sent only to hosts that HeaderWebViewClient.isAppHost accepts. Non-GET
 * requests and any failure return null, so the X5 WebView loads them itself.
 */
package com.fenlera.xiaolai.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.Nullable;

import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderX5WebViewClient extends WebViewClient {

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      String url) {
        // This entry point has no method, so every url reaching it is fetched as a GET.
        return getNewResponse(url);
    }
    /**
     * android 5.0 以上会走这个
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      WebResourceRequest request) {
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return getNewResponse(request.getUrl().toString());
    }

    private static WebResourceResponse getNewResponse(String url) {
        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder()
                    .url(url.trim());
            // Shares the host check with the standard client, so both clients send the token to
            // the same hosts.
            if (HeaderWebViewClient.isAppHost(url)) {
                builder.addHeader("token",  UserInfoManager.getInstance().getToken());
            }
            Request request = builder
                    .addHeader("deviceType", "ANDROID")
                    .addHeader("versionId", String.valueOf(VersonUtils.getVersionCode(MyApplication.getContext())))
                    .addHeader("appId", "1000")
                    .build();
            Response response = httpClient.newCall(request).execute();
            MediaType contentType = response.body().contentType();
            // A null content type gives a null MIME type. The encoding is the content type's
            // charset, else "utf-8".
            return new WebResourceResponse(
                    contentType != null ? contentType.type() + "/" + contentType.subtype() : null,
                    contentType != null && contentType.charset() != null ? contentType.charset().name() : "utf-8",
                    response.body().byteStream());

        } catch (Exception e) {
            // Any error returns null, leaving the X5 WebView to load the url on its own.
            return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false keeps navigation inside this WebView.
        return false;
    }
}
