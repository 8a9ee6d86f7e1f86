/*
 * Looks up the result list, the pull-to-refresh container and the empty-state text in the
 * fragment's layout and assigns them to its fields. The lookup fails if an id is absent or has the
 * wrong type. Unbind sets those fields back to null.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class ContentResultFragment_ViewBinding implements Unbinder {
  private ContentResultFragment target;

  @UiThread
  public ContentResultFragment_ViewBinding(ContentResultFragment target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentResultFragment target = this.target;
    // Target is cleared on the first call, so calling unbind a second time throws rather than
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.prlRefreshList = null;
    target.noData = null;
  }
}
