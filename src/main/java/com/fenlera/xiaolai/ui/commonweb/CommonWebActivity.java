/*
 * Opens a web page inside the app from a URL given as an intent extra, or restored from saved
 * state after recreation, and finishes at once when no URL is present. onCreate configures the
 * WebView through WebViewHelper, attaches the page and chrome clients, then loads the URL; the
 * clients drive a progress bar and the screen title. Links with http or https schemes load in the
 * same view, except for one fixed URL. Depending on the navigation type extra, that URL opens a
 * travel or medical-exam order confirmation screen with the PRODUCT_ID extra.
 */
package com.fenlera.xiaolai.ui.commonweb;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.HeaderWebViewClient;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.UINavUtils;

/**
 * 功能描述：通用的内部浏览的Activity
 */
public class CommonWebActivity extends MVPBaseActivity<CommonWebContract.View, CommonWebPresenter> implements CommonWebContract.View {

    private static final String TAG = "CommonWebActivity";
    @BindView(R.id.progress)
    ProgressBar pgbProgress;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * The target URL and navigation type survive recreation through onSaveInstanceState, under the
     * same keys as the intent extras.
     */
    private String mWebUrl;
    private String mNavType;
    public static final String EXTRA_WEB_URL = "webUrl";
    public static final String EXTRA_NAV_TYPE = "navType";
    /**
     * Values of EXTRA_NAV_TYPE that choose which order-confirmation screen the fixed URL leads to.
     */
    public static final String NAV_TYPE_TRAVEL_ORDER = "navTravelOrder";
    public static final String NAV_TYPE_ME_ORDER = "navMedicalExamOrder";

    private WebViewHelper mWebViewHelper;
    @Override
    protected int getLayout() {
        return R.layout.activity_common_web;
    }

    @Override
    public CommonWebPresenter createPresenter() {
        return new CommonWebPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, so values come from the intent; after recreation the
        // saved copies are used instead.
        if(savedInstanceState==null){
            mWebUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
            mNavType = getIntent().getStringExtra(EXTRA_NAV_TYPE);
        }else{
            mWebUrl = savedInstanceState.getString(EXTRA_WEB_URL);
            mNavType = savedInstanceState.getString(EXTRA_NAV_TYPE);
        }
        // A null or empty URL ends the activity before initWebView runs, so mWebViewHelper stays
        // null and onDestroy skips it.
        if (TextUtils.isEmpty(mWebUrl)) {
            finish();
            return;
        }

        initWebView();

        loadUrl(mWebUrl);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString(EXTRA_WEB_URL, mWebUrl);
        outState.putString(EXTRA_NAV_TYPE, mNavType);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate returned early for a missing URL.
        if (mWebViewHelper != null) {
            mWebViewHelper.onDestroy();
        }
        super.onDestroy();
    }

    private void initWebView() {
        mWebViewHelper = new WebViewHelper(webview);
        mWebViewHelper.initWebView();
        // Set after the helper's settings so that page events reach this activity's progress bar
        // and title.
        webview.setWebViewClient(mWebViewClient);
        webview.setWebChromeClient(mWebChromeClient);
    }

    @Override
    public void loadUrl(String webUrl) {
        webview.loadUrl(webUrl);
    }

    WebViewClient mWebViewClient = new HeaderWebViewClient() {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgress();
            LogUtils.d(TAG, "onPageStarted");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            hideProgress();
            LogUtils.d(TAG, "onPageFinished");
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            super.onReceivedClientCertRequest(view, request);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancels loading on any certificate error instead of proceeding.
            handler.cancel();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.d(TAG, "ChangedUrl" + url);
            boolean isOverride;
            // Returning true tells the WebView the activity handled the URL itself; false leaves
            // other schemes to the WebView's default handling.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (url.equals("http://www.company.example/")
                        && NAV_TYPE_TRAVEL_ORDER.equals(mNavType)) {
                    // The product id is read from the launching intent on each match and is null
                    // if that extra was not supplied.
                    String productId = getIntent().getStringExtra("PRODUCT_ID");
                    UINavUtils.navToConfirmTravelOrder(CommonWebActivity.this, productId);
                } else if (url.equals("http://www.company.example/")
                        && NAV_TYPE_ME_ORDER.equals(mNavType)) {
                    String productId = getIntent().getStringExtra("PRODUCT_ID");
                    UINavUtils.navToConfirmMEOrder(CommonWebActivity.this, productId);
                } else {
                    // Loading here keeps navigation inside this same WebView.
                    webview.loadUrl(url);
                }
                isOverride = true;
            } else {
                isOverride = false;
            }
            return isOverride;
        }
    };

    WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Uses the page's title as the screen title.
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            LogUtils.d(TAG, "onProgressChanged:" + newProgress);
            updateProgressView(newProgress);
        }
    };

    @Override
    public void updateProgressView(int progress) {
        // Page progress runs from 0 to 100, so the bar's maximum is fixed at 100.
        updateProgressView(progress, 100);
    }

    @Override
    public void hideProgress() {
        pgbProgress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showProgress() {
        pgbProgress.setVisibility(View.VISIBLE);
    }

    private void updateProgressView(int progress, int max) {
        // Makes the bar visible again even if onPageFinished has already hidden it.
        showProgress();
        pgbProgress.setMax(max);
        pgbProgress.setProgress(progress);
    }
}
