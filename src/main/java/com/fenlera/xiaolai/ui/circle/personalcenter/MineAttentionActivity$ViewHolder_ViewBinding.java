/*
 * Binds and releases the four views of one followed-user row: the avatar image, the name text, the
 * position text and the follow-toggle layout. The constructor finds each view by id in the row
 * view and assigns it to the holder. unbind() drops all four references.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.ConcernLayout;

public class MineAttentionActivity$ViewHolder_ViewBinding implements Unbinder {
  private MineAttentionActivity.ViewHolder target;

  @UiThread
  public MineAttentionActivity$ViewHolder_ViewBinding(MineAttentionActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails right away if the row layout lacks the id or the view has a different
    // type, so layout and holder must stay in step.
    target.ivAttentionHead = Utils.findRequiredViewAsType(source, R.id.iv_attention_head, "field 'ivAttentionHead'", ImageView.class);
    target.itemAttentionName = Utils.findRequiredViewAsType(source, R.id.item_attention_name, "field 'itemAttentionName'", TextView.class);
    target.itemAttentionPosition = Utils.findRequiredViewAsType(source, R.id.item_attention_position, "field 'itemAttentionPosition'", TextView.class);
    target.mConcernLayout = Utils.findRequiredViewAsType(source, R.id.concern_layout, "field 'mConcernLayout'", ConcernLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineAttentionActivity.ViewHolder target = this.target;
    // Calling unbind() twice throws here, because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAttentionHead = null;
    target.itemAttentionName = null;
    target.itemAttentionPosition = null;
    target.mConcernLayout = null;
  }
}
