/*
 * Connects an MVPTitleBarFragment's title-bar view fields to views found under a source view, and
 * later releases them. The constructor fills all nine fields at once, and unbind clears them;
 * unbind may run only once per binding and throws on a second call.
 */
package com.fenlera.xiaolai.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MVPTitleBarFragment_ViewBinding implements Unbinder {
  private MVPTitleBarFragment target;

  @UiThread
  public MVPTitleBarFragment_ViewBinding(MVPTitleBarFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is absent or the view has the wrong
    // type, and puts the quoted field name in its message. compatPrimaryDark is looked up as a
    // plain View with no cast.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mRealTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'mRealTitleBar'", RelativeLayout.class);
    target.mTitleBarLine = Utils.findRequiredViewAsType(source, R.id.tv_title_bar_line, "field 'mTitleBarLine'", TextView.class);
    target.mLeftBar = Utils.findRequiredViewAsType(source, R.id.ll_base_left_titlebar_container, "field 'mLeftBar'", LinearLayout.class);
    target.mRightBar = Utils.findRequiredViewAsType(source, R.id.ll_base_right_titlebar_container, "field 'mRightBar'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_center_titlebar, "field 'mTitle'", TextView.class);
    target.mLeftBarButton = Utils.findRequiredViewAsType(source, R.id.tv_base_left_titlebar, "field 'mLeftBarButton'", TextView.class);
    target.mRightBarButton = Utils.findRequiredViewAsType(source, R.id.tv_base_right_titlebar, "field 'mRightBarButton'", TextView.class);
    target.compatPrimaryDark = Utils.findRequiredView(source, R.id.compat_primary_dark, "field 'compatPrimaryDark'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MVPTitleBarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind fail at the check above.
    this.target = null;

    target.mTitleBar = null;
    target.mRealTitleBar = null;
    target.mTitleBarLine = null;
    target.mLeftBar = null;
    target.mRightBar = null;
    target.mTitle = null;
    target.mLeftBarButton = null;
    target.mRightBarButton = null;
    target.compatPrimaryDark = null;
  }
}
