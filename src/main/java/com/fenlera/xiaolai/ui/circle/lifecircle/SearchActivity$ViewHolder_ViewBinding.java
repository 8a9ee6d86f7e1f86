/*
 * Binds the history row's text view into SearchActivity.ViewHolder and clears it again; the
 * required lookup fails at bind time if the row lacks tv_item_history.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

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
    // The target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemHistory = null;
  }
}
