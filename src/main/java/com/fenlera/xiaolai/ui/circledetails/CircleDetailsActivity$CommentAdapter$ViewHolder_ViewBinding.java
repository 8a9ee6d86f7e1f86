/*
 * Fills the six view fields of CircleDetailsActivity.CommentAdapter.ViewHolder from its item view:
 * avatar, nickname, time, comment count, the comment container and the comment text. unbind nulls
 * them all. The holder must not touch those fields after unbind, and unbind may run only once.
 */
package com.fenlera.xiaolai.ui.circledetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;

public class CircleDetailsActivity$CommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CircleDetailsActivity.CommentAdapter.ViewHolder target;

  @UiThread
  public CircleDetailsActivity$CommentAdapter$ViewHolder_ViewBinding(
      CircleDetailsActivity.CommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type. So
    // the layout must contain all six ids with these view classes.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.commentCount = Utils.findRequiredViewAsType(source, R.id.comment_count, "field 'commentCount'", TextView.class);
    target.commentContainer = Utils.findRequiredViewAsType(source, R.id.comment_container, "field 'commentContainer'", RelativeLayout.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailsActivity.CommentAdapter.ViewHolder target = this.target;
    // This guard makes a second unbind fail fast instead of silently clearing an empty binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.commentCount = null;
    target.commentContainer = null;
    target.comment = null;
  }
}
