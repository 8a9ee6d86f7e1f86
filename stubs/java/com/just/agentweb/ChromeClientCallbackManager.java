// Stand-in for AgentWeb's ChromeClientCallbackManager (com.just.agentweb).
package com.just.agentweb;

import android.webkit.WebView;

public class ChromeClientCallbackManager {
    public interface ReceivedTitleCallback {
        void onReceivedTitle(WebView view, String title);
    }
}
