/*
 * Butter Knife binding that finds the three views in the inflated layout and assigns them to the
 * fragment's fields, failing if any id is missing or has the wrong type. unbind nulls those fields
 * and works only once; a second call throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class UserResultFragment_ViewBinding implements Unbinder {
  private UserResultFragment target;

  @UiThread
  public UserResultFragment_ViewBinding(UserResultFragment target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserResultFragment target = this.target;
    // Because target is cleared right after this check, a repeated unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.prlRefreshList = null;
    target.noData = null;
  }
}
