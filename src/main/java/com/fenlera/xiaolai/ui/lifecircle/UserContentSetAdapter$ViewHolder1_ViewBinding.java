/*
 * Binds the four views of a user result row into a ViewHolder1 and releases them again. The
 * constructor looks each view up by id in the row's root view and assigns it to the holder's
 * fields; unbind clears those fields and may run only once.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.GradientTextView;

public class UserContentSetAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private UserContentSetAdapter.ViewHolder1 target;

  @UiThread
  public UserContentSetAdapter$ViewHolder1_ViewBinding(UserContentSetAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.ivAttentionHead = Utils.findRequiredViewAsType(source, R.id.iv_attention_head, "field 'ivAttentionHead'", ImageView.class);
    target.itemAttentionName = Utils.findRequiredViewAsType(source, R.id.item_attention_name, "field 'itemAttentionName'", TextView.class);
    target.itemAttentionPosition = Utils.findRequiredViewAsType(source, R.id.item_attention_position, "field 'itemAttentionPosition'", TextView.class);
    target.btnFollow = Utils.findRequiredViewAsType(source, R.id.btn_follow, "field 'btnFollow'", GradientTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContentSetAdapter.ViewHolder1 target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.ivAttentionHead = null;
    target.itemAttentionName = null;
    target.itemAttentionPosition = null;
    target.btnFollow = null;
  }
}
