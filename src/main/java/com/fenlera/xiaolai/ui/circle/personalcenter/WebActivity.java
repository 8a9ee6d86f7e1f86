/*
 * Shows a web page in an X5 WebView, with the address and title taken from the launching intent. A
 * scheme is added to the address if it has none. A session token is added when HeaderWebViewClient
 * counts the host as the app's own. Version, device and app-id parameters are added last, and the
 * page loads with JavaScript and zoom enabled. url and name are saved to and restored from the
 * state bundle through WebActivityAutoSaveState.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.mvp.BaseBar2Activity;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.HeaderWebViewClient;
import com.fenlera.xiaolai.util.HeaderX5WebViewClient;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.VersonUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class WebActivity extends BaseBar2Activity {
  /**
   * Intent extra keys that callers use for the address and the title.
   */
  public static final String MURL = "web_url";
  public static final String MNAME = "web_name";
  /**
   * Static switch for restoring saved state in onCreate; while it is true, a non-null saved bundle
   * is applied.
   */
  private static boolean __prototype_z_enable_save_state = true;

  @BindView(R.id.web)
  WebView web;
  @BindView(R.id.progressBar2)
  ProgressBar progressBar2;
  @AutoRestore String url = "";
  @AutoRestore String name ="";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // State is restored before super.onCreate, and the intent extras read just after it set url
    // and name again.
    if (__prototype_z_enable_save_state && savedInstanceState != null) {
      WebActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }
    super.onCreate(savedInstanceState);
    url = getIntent().getStringExtra(MURL);
    name = getIntent().getStringExtra(MNAME);
    setTitle(name);
    initView();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void initView() {
    // Prefix a scheme only when the address has none; only the app's own hosts get the token
    Uri.Builder builder =
        Uri.parse(url.contains("http://") || url.contains("https://") ? url : "http://" + url)
            .buildUpon();
    // The host test runs before the version parameters are added, so when the token is added it
    // comes first in the appended query.
    if (HeaderWebViewClient.isAppHost(builder.build().toString())) {
      builder.appendQueryParameter("token", UserInfoManager.getInstance().getToken());
    }
    // Uri.Builder appends these after any query the address already has; it does not replace
    // existing parameters of the same name.
    Uri uri =
        builder
            .appendQueryParameter(
                "versionId", String.valueOf(VersonUtils.getVersionCode(MyApplication.getContext())))
            .appendQueryParameter("deviceType", "ANDROID")
            .appendQueryParameter("appId", "1000")
            .build();
    LogUtils.i("加载网页：" + name + "\n" + "地址：" + uri.toString());
    web.setWebViewClient(
        new HeaderX5WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(
              com.tencent.smtt.sdk.WebView webView, String s) {
            // Returning false lets the WebView load every followed link itself.
            return false;
          }
        });
    WebSettings settings = web.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setAppCacheEnabled(true);
    // With LOAD_CACHE_ELSE_NETWORK, a cached copy is used whenever one exists, even a stale one;
    // the network is used only when there is none.
    settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    settings.setSupportZoom(true);
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    // 缩放控件
    settings.setDisplayZoomControls(true);
    settings.setDefaultFontSize(16);
    web.loadUrl(uri.toString());
    web.setWebChromeClient(
        new com.tencent.smtt.sdk.WebChromeClient() {

          @Override
          public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
            // At 100 the bar is hidden, and nothing in this class shows it again, so later
            // progress updates an invisible bar.
            if (i == 100) {
              progressBar2.setVisibility(android.view.View.GONE);
            } else {
              progressBar2.setProgress(i);
            }
            super.onProgressChanged(webView, i);
          }
        });
  }

  @Override
  protected void onDestroy() {
    // The WebView is destroyed before super.onDestroy, while the activity still exists.
    web.destroy();
    super.onDestroy();
  }

  @Override
  public int getLayout() {
    return R.layout.activity_web;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The fields are written into the bundle before the base class saves its own state.
    WebActivityAutoSaveState.onSaveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }
}
