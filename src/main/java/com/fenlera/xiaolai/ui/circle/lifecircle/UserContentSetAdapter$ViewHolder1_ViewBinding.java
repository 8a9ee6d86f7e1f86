/*
 * Connects the four view fields of a UserContentSetAdapter.ViewHolder1, the holder for a user row,
 * to children of its inflated item view, and releases them again in unbind. Each lookup in the
 * constructor throws if the id is missing under source or the view found has a different type.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.ConcernLayout;

public class UserContentSetAdapter$ViewHolder1_ViewBinding implements Unbinder {
  private UserContentSetAdapter.ViewHolder1 target;

  @UiThread
  public UserContentSetAdapter$ViewHolder1_ViewBinding(UserContentSetAdapter.ViewHolder1 target,
      View source) {
    this.target = target;

    target.ivAttentionHead = Utils.findRequiredViewAsType(source, R.id.iv_attention_head, "field 'ivAttentionHead'", ImageView.class);
    target.itemAttentionName = Utils.findRequiredViewAsType(source, R.id.item_attention_name, "field 'itemAttentionName'", TextView.class);
    target.itemAttentionPosition = Utils.findRequiredViewAsType(source, R.id.item_attention_position, "field 'itemAttentionPosition'", TextView.class);
    target.mConcernLayout = Utils.findRequiredViewAsType(source, R.id.concern_layout, "field 'mConcernLayout'", ConcernLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContentSetAdapter.ViewHolder1 target = this.target;
    // unbind may run only once; the target already being null marks a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAttentionHead = null;
    target.itemAttentionName = null;
    target.itemAttentionPosition = null;
    target.mConcernLayout = null;
  }
}
