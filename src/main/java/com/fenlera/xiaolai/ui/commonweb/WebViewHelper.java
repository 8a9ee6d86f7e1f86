/*
 * Configures one WebView for in-app browsing and clears its stored data. initWebView enables file
 * and content access, the HTML5 app cache in a private app directory, DOM storage, databases, form
 * saving and JavaScript. The other methods remove the cache, the cookies, or the saved form and
 * login data, and onDestroy tears the view down after use.
 */
package com.fenlera.xiaolai.ui.commonweb;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;

/**
 * 功能描述：WebView 工作帮助类
 * 1. 初始化 Webview 中的设置参数
 */
public class WebViewHelper {

    /**
     * Name of the private app directory, created by getDir if absent, that holds the HTML5 app
     * cache.
     */
    private static final String APP_CACHE_DIRECTORY = "webview_appcache";

    private WebView webview;

    WebViewHelper(WebView webview) {
        this.webview = webview;
    }


    public void clearWebViewCache() {
        if (webview != null) {
            // 清除整个缓存，包括磁盘文件
            webview.clearCache(true);
        }
    }

    public static void clearWebViewFormData(Context context) {
        if (context != null) {
            WebViewDatabase webViewDatabase = WebViewDatabase.getInstance(context);
            // 删除表单数据
            webViewDatabase.clearFormData();
            // 删除 http 验证的用户名密码
            webViewDatabase.clearHttpAuthUsernamePassword();
            // Limited to API level 18 and below, matching the password setting in initWebView.
            if (Build.VERSION.SDK_INT <= 18) {
                // 删除表单登录的用户名密码
                webViewDatabase.clearUsernamePassword();
            }
        }
    }

    public void clearWebViewAllCache() {
        // 暂未实现
    }

    public void clearWebViewCookies() {
        // The sync manager must exist before getInstance is called two lines below; sync then
        // flushes the cookie removal to storage.
        CookieSyncManager.createInstance(webview.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        // Does nothing when the helper was built with a null view.
        if (webview == null) return;
        WebSettings webSettings = webview.getSettings();
        String webAppCachePath = webview.getContext().getDir(APP_CACHE_DIRECTORY, Context.MODE_PRIVATE).getAbsolutePath();
        // 设置WebView支持访问文件
        webSettings.setAllowFileAccess(true);
        // 设置是否可以加载Content URL
        webSettings.setAllowContentAccess(true);
        // 设置网页在加载的时候缓存方式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // HTML5 Application Cache 的路径及开启
        webSettings.setAppCachePath(webAppCachePath);
        webSettings.setAppCacheEnabled(true);
        // 启用 HTML5 的 localStorage 和数据库
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        // 不保存密码
        if (Build.VERSION.SDK_INT <= 18) {
            webSettings.setSavePassword(false);
        }
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许JavaScript执行window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public void onDestroy() {
        // Child views are removed before destroy releases the WebView, which must not be used
        // afterwards.
        webview.removeAllViews();

        webview.destroy();
    }
}
