/*
 * Looks up the progress bar and the WebView in the activity's window, or in a given root view, and
 * stores them on the activity after the parent binding has done its own work. unbind clears them,
 * refuses a second call, and then lets the parent unbind.
 */
package com.fenlera.xiaolai.ui.commonweb;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CommonWebActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CommonWebActivity target;

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    // Without a root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonWebActivity_ViewBinding(CommonWebActivity target, View source) {
    super(target, source);

    this.target = target;

    target.pgbProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'pgbProgress'", ProgressBar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pgbProgress = null;
    target.webview = null;

    super.unbind();
  }
}
