/*
 * Shows one of the app's policy pages in an AgentWeb view placed inside mWebContent. The address
 * comes from the "HTMLSTRING" intent extra, and the title from the "ISUSERPRIVACY" number. Both
 * are saved and restored through WebActivity2AutoSaveState.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBar2Activity;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.ChromeClientCallbackManager;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

public class WebActivity2 extends BaseBar2Activity {
  private static boolean __prototype_z_enable_save_state = true;

  @BindView(R.id.webContent)
  FrameLayout mWebContent;
  @AutoRestore String url = "http://api.app.example/api-app/app-api/app/view.html?contentId=6";
  /**
   * Selects the title: 0 gives user agreement, 1 privacy, 2 integral policy, and any other value
   * protocol1. It is 0 when the extra is absent.
   */
  @AutoRestore int isUserPrivacy = 0;
  /**
   * Ignores received page titles, so the title chosen in onCreate is never replaced.
   */
  private ChromeClientCallbackManager.ReceivedTitleCallback mReceivedTitleCallback =
      new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {}
      };

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    if (__prototype_z_enable_save_state && savedInstanceState != null) {
      WebActivity2AutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }
    super.onCreate(savedInstanceState);
    // The intent extra replaces both the default address and any restored one.
    url = getIntent().getStringExtra("HTMLSTRING");
    isUserPrivacy = getIntent().getIntExtra("ISUSERPRIVACY",0);
    if(isUserPrivacy == 0) {
      setTitle(R.string.user_agreement);
    }else if(isUserPrivacy == 1) {
      setTitle(R.string.privacy);
    }else if(isUserPrivacy == 2){
      setTitle(R.string.integral_policy);
    }else{
      setTitle(R.string.protocol1);
    }
    initView();
  }

  private void initView() {
    // The web view fills mWebContent (-1, -1 is MATCH_PARENT for width and height), shows the
    // default progress indicator and loads url once ready.
    AgentWeb.with(this)
            .setAgentWebParent(mWebContent, new LinearLayout.LayoutParams(-1, -1))
            .useDefaultIndicator()
            .defaultProgressBarColor()
            .setReceivedTitleCallback(mReceivedTitleCallback)
            .createAgentWeb()
            .ready()
            .go(url);
  }

  @Override
  public int getLayout() {
    return R.layout.activity_web2;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    WebActivity2AutoSaveState.onSaveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }
}
