/*
 * Routes a WebView's GET loads through OkHttp so that app headers can be attached. Both
 * shouldInterceptRequest overloads call getNewResponse, which fetches the url synchronously and
 * returns the body stream as the WebView's response. deviceType, versionId and appId go on every
 * intercepted request, while the token goes only where isAppHost agrees. Returning null, for
 * non-GET requests or on any failure, leaves the WebView to load the request itself.
 */
package com.fenlera.xiaolai.util;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.Nullable;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;

import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderWebViewClient extends WebViewClient{

    /** The domain every backend host of the app is under. */
    private static final String APP_DOMAIN = ".example";

    /** Whether the url is on one of the app's own hosts, the only ones sent the user's token. */
    public static boolean isAppHost(String url) {
        // Unparseable or non-http(s) urls parse to null and give false. Only the host is tested,
        // so a path or query ending in the domain does not count.
        HttpUrl httpUrl = HttpUrl.parse(url.trim());
        return httpUrl != null && httpUrl.host().endsWith(APP_DOMAIN);
    }

    @Override
    @Nullable
    public WebResourceResponse shouldInterceptRequest(WebView view,
                                                      String url) {
        // This older entry point carries no method, so every url reaching it is fetched as a GET.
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
        // getNewResponse only builds GETs without a body, so other methods are left to the
        // WebView.
        if (!"GET".equalsIgnoreCase(request.getMethod())) {
            return null;
        }
        return getNewResponse(request.getUrl().toString());
    }

    private static WebResourceResponse getNewResponse(String url) {
        try {
            // A new client is made per request; execute() blocks until the response arrives.
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder builder = new Request.Builder()
                    .url(url.trim());
            if (isAppHost(url)) {
                builder.addHeader("token",  UserInfoManager.getInstance().getToken());
            }
            Request request = builder
                    .addHeader("deviceType", "ANDROID")
                    .addHeader("versionId", String.valueOf(VersonUtils.getVersionCode(MyApplication.getContext())))
                    .addHeader("appId", "1000")
                    .build();
            Response response = httpClient.newCall(request).execute();
            MediaType contentType = response.body().contentType();
            // The MIME type drops parameters, so "text/html; charset=gbk" gives "text/html" and
            // the encoding "gbk". With no charset, the encoding is "utf-8".
            String mime = contentType != null ? contentType.type() + "/" + contentType.subtype() : null;
            Charset charset = contentType != null ? contentType.charset() : null;
            return new WebResourceResponse(mime,
                    charset != null ? charset.name() : "utf-8",
                    response.body().byteStream());

        } catch (Exception e) {
            // Bad urls, network errors and missing bodies all end here, so the WebView falls back
            // to its own load.
            return null;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // false keeps every navigation inside this WebView.
        return false;
    }

}
