/*
 * Connects a SearchActivity.ViewHolder to its inflated history item layout by finding the history
 * TextView by id and storing it in the holder, and clears that reference again on unbind.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class SearchActivity$ViewHolder_ViewBinding implements Unbinder {
  private SearchActivity.ViewHolder target;

  @UiThread
  public SearchActivity$ViewHolder_ViewBinding(SearchActivity.ViewHolder target, View source) {
    this.target = target;

    target.tvItemHistory = Utils.findRequiredViewAsType(source, R.id.tv_item_history, "field 'tvItemHistory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above instead of
    // running twice.
    this.target = null;

    target.tvItemHistory = null;
  }
}
