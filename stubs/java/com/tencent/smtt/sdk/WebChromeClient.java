// Stand-in for the X5 browser's WebChromeClient (com.tencent.smtt.sdk).
package com.tencent.smtt.sdk;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
