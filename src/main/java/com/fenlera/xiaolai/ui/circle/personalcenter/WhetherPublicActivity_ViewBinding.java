/*
 * Looks up the radio group and four radio buttons of WhetherPublicActivity by id inside the given
 * root view and assigns them to its fields. Each lookup is required, so a missing or wrongly typed
 * view fails at bind time. unbind nulls every field and drops the target, and it may run only
 * once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class WhetherPublicActivity_ViewBinding implements Unbinder {
  private WhetherPublicActivity target;

  @UiThread
  public WhetherPublicActivity_ViewBinding(WhetherPublicActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhetherPublicActivity_ViewBinding(WhetherPublicActivity target, View source) {
    this.target = target;

    target.rgPublic = Utils.findRequiredViewAsType(source, R.id.rg_public, "field 'rgPublic'", RadioGroup.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhetherPublicActivity target = this.target;
    // Calling unbind again throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgPublic = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rbFour = null;
  }
}
