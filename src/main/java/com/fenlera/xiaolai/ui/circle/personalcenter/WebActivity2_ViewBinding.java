/*
 * Binds WebActivity2's content frame after the base binding, and on unbind clears it before
 * releasing the base binding. A second unbind throws.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBar2Activity_ViewBinding;

public class WebActivity2_ViewBinding extends BaseBar2Activity_ViewBinding {
  private WebActivity2 target;

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity2_ViewBinding(WebActivity2 target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout has no webContent view of type FrameLayout.
    target.mWebContent = Utils.findRequiredViewAsType(source, R.id.webContent, "field 'mWebContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebContent = null;

    super.unbind();
  }
}
