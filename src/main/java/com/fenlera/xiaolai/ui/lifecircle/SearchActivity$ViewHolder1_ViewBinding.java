/*
 * Connects a SearchActivity.ViewHolder1 to its inflated item layout by finding the topic TextView
 * by id and storing it in the holder, and clears that reference again on unbind.
 */
package com.fenlera.xiaolai.ui.lifecircle;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail at the null check above instead of
    // running twice.
    this.target = null;

    target.tvItemTopic = null;
  }
}
