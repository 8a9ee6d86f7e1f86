/*
 * View helpers: detaching a view from its parent, and applying common settings to a Tencent X5
 * WebView.
 */
package com.fenlera.xiaolai.util;

import android.view.View;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class WidgetUtils {

    public static void removeFromParent(View view) {
        // A parent that is not a ViewGroup, or no parent at all, leaves the view untouched.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /**
     * Common settings of an in-app page: JavaScript on, page fitted to the width.
     */
    public static void initX5WebView(WebView webView, boolean supportZoom) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(supportZoom);
        // Zoom gestures follow supportZoom, but the on-screen zoom buttons are hidden in either
        // case.
        settings.setDisplayZoomControls(false);
    }
}
