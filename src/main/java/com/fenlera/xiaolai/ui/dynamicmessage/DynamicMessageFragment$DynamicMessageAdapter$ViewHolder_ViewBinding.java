/*
 * Binds the eight views of one dynamic-message row to the ViewHolder's fields by resource id, and
 * clears them again on unbind. Each lookup uses findRequiredViewAsType, which throws if an id is
 * missing from the row layout or has the wrong view type. unbind may run only once per binding.
 */
package com.fenlera.xiaolai.ui.dynamicmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class DynamicMessageFragment$DynamicMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null once unbind() has run. The null check on it is what rejects a second unbind.
   */
  private DynamicMessageFragment.DynamicMessageAdapter.ViewHolder target;

  @UiThread
  public DynamicMessageFragment$DynamicMessageAdapter$ViewHolder_ViewBinding(
      DynamicMessageFragment.DynamicMessageAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", RoundCornerImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.extra = Utils.findRequiredViewAsType(source, R.id.extra, "field 'extra'", TextView.class);
    target.dynImage = Utils.findRequiredViewAsType(source, R.id.dynImage, "field 'dynImage'", RoundCornerImageView.class);
    target.dynUsername = Utils.findRequiredViewAsType(source, R.id.dynUsername, "field 'dynUsername'", TextView.class);
    target.dynContent = Utils.findRequiredViewAsType(source, R.id.dynContent, "field 'dynContent'", TextView.class);
    // The layout id dyn_container maps to the camel-case field dynContainer. The other ids share
    // their field names.
    target.dynContainer = Utils.findRequiredViewAsType(source, R.id.dyn_container, "field 'dynContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMessageFragment.DynamicMessageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the guard above.
    this.target = null;

    target.avatar = null;
    target.time = null;
    target.nickname = null;
    target.extra = null;
    target.dynImage = null;
    target.dynUsername = null;
    target.dynContent = null;
    target.dynContainer = null;
  }
}
