/*
 * Binds the activity's RecyclerView and pull-to-refresh layout, and routes clicks on the right
 * title-bar container to the activity's onClick through a debouncing listener. unbind clears these
 * and then lets the base binding release its own views.
 */
package com.fenlera.xiaolai.ui.wishwall;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class WishListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private WishListActivity target;

  private View view7f0a02a5;

  @UiThread
  public WishListActivity_ViewBinding(WishListActivity target) {
    // With no source given, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishListActivity_ViewBinding(final WishListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvWishList = Utils.findRequiredViewAsType(source, R.id.rv_wish_list, "field 'rvWishList'", RecyclerView.class);
    target.prlRefresh = Utils.findRequiredViewAsType(source, R.id.prl_refresh, "field 'prlRefresh'", PullToRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    view7f0a02a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WishListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWishList = null;
    target.prlRefresh = null;

    // The stored view is kept only so its listener can be removed here, before super.unbind runs.
    view7f0a02a5.setOnClickListener(null);
    view7f0a02a5 = null;

    super.unbind();
  }
}
