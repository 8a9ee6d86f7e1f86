/*
 * Binds the hot-search row's text view into SearchActivity.ViewHolder1 and clears it again; the
 * required lookup fails at bind time if the row lacks tv_item_topic.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class SearchActivity$ViewHolder1_ViewBinding implements Unbinder {
  private SearchActivity.ViewHolder1 target;

  @UiThread
  public SearchActivity$ViewHolder1_ViewBinding(SearchActivity.ViewHolder1 target, View source) {
    this.target = target;

    target.tvItemTopic = Utils.findRequiredViewAsType(source, R.id.tv_item_topic, "field 'tvItemTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.ViewHolder1 target = this.target;
    // The target is cleared below, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTopic = null;
  }
}
