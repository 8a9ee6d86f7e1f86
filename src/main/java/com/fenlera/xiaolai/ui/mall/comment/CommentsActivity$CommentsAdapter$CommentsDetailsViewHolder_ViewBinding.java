/*
 * Finds the six views of one comment row by id inside the given row view and stores them in the
 * holder's fields, then sets those fields to null again on unbind. Each lookup throws if its id is
 * missing from the row view or the view found is not of the requested class, so the row layout
 * must contain all six. The holder must be created before the binding and read only between these
 * two calls.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.util.MyGridView;

public class CommentsActivity$CommentsAdapter$CommentsDetailsViewHolder_ViewBinding implements Unbinder {
  /**
   * The binding holds this until unbind; null here means the bindings have already been cleared.
   */
  private CommentsActivity.CommentsAdapter.CommentsDetailsViewHolder target;

  @UiThread
  public CommentsActivity$CommentsAdapter$CommentsDetailsViewHolder_ViewBinding(
      CommentsActivity.CommentsAdapter.CommentsDetailsViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoodInfo = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'tvGoodInfo'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.gvCommentPic = Utils.findRequiredViewAsType(source, R.id.gv_comment_picture, "field 'gvCommentPic'", MyGridView.class);
    target.tvResponse = Utils.findRequiredViewAsType(source, R.id.tv_shop_response, "field 'tvResponse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentsActivity.CommentsAdapter.CommentsDetailsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvName = null;
    target.tvGoodInfo = null;
    target.tvCommentContent = null;
    target.gvCommentPic = null;
    target.tvResponse = null;
  }
}
