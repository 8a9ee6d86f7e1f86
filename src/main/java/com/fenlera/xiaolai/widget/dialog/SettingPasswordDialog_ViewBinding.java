/*
 * Looks up the two LinearLayouts with ids huancun_quxiao and huancun_queren in a
 * SettingPasswordDialog's layout and assigns them to its fields. It throws if either view is
 * missing or has another type, and it attaches no click handling. unbind nulls both fields and
 * throws if it is called again.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class SettingPasswordDialog_ViewBinding implements Unbinder {
  private SettingPasswordDialog target;

  @UiThread
  public SettingPasswordDialog_ViewBinding(SettingPasswordDialog target, View source) {
    this.target = target;

    target.huancunQuxiao = Utils.findRequiredViewAsType(source, R.id.huancun_quxiao, "field 'huancunQuxiao'", LinearLayout.class);
    target.huancunQueren = Utils.findRequiredViewAsType(source, R.id.huancun_queren, "field 'huancunQueren'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPasswordDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huancunQuxiao = null;
    target.huancunQueren = null;
  }
}
