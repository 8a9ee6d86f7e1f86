/*
 * Looks up each view of one wish row inside the given item view and stores it in the matching
 * ViewHolder field. unbind later resets those same fields to null.
 */
package com.fenlera.xiaolai.ui.wishwall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;

public class WishListActivity$ViewHolder_ViewBinding implements Unbinder {
  private WishListActivity.ViewHolder target;

  @UiThread
  public WishListActivity$ViewHolder_ViewBinding(WishListActivity.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, throws with the quoted
    // field name in the message.
    target.itemIvHead = Utils.findRequiredViewAsType(source, R.id.item_iv_head, "field 'itemIvHead'", CircleImageView.class);
    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_name, "field 'itemTvName'", TextView.class);
    target.itemTvContent = Utils.findRequiredViewAsType(source, R.id.item_tv_content, "field 'itemTvContent'", TextView.class);
    target.itemTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'itemTvTime'", TextView.class);
    target.clItemWish = Utils.findRequiredViewAsType(source, R.id.cl_item_wish, "field 'clItemWish'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishListActivity.ViewHolder target = this.target;
    // A second unbind throws because target is cleared on the first call; the local copy keeps the
    // holder reachable while its fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIvHead = null;
    target.itemTvName = null;
    target.itemTvContent = null;
    target.itemTvTime = null;
    target.clItemWish = null;
  }
}
