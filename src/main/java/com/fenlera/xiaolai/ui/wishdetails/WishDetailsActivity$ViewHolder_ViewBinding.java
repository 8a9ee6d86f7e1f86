/*
 * Connects the three text views of one comment row to a ViewHolder and detaches them again. The
 * constructor looks up each view by id in the row and fails if a view is missing or has the wrong
 * type. unbind clears the fields and may run only once.
 */
package com.fenlera.xiaolai.ui.wishdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class WishDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  private WishDetailsActivity.ViewHolder target;

  @UiThread
  public WishDetailsActivity$ViewHolder_ViewBinding(WishDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishDetailsActivity.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.datetime = null;
    target.comment = null;
  }
}
