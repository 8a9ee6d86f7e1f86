/*
 * Connects PositionNameActivity's view fields to the views in its layout and routes clicks on the
 * cancel container to the activity's onClick. The constructor looks up each required view by id
 * and fails if one is missing or of the wrong type. unbind nulls those fields and removes the
 * click listener, and it may run only once per binding.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class PositionNameActivity_ViewBinding implements Unbinder {
  private PositionNameActivity target;

  private View llCancelView;

  @UiThread
  public PositionNameActivity_ViewBinding(PositionNameActivity target) {
    // With only the activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionNameActivity_ViewBinding(final PositionNameActivity target, View source) {
    this.target = target;

    View view;
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated taps before forwarding the
    // click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcvSearchList = Utils.findRequiredViewAsType(source, R.id.rcv_search_list, "field 'rcvSearchList'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PositionNameActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etCompany = null;
    target.ivCancel = null;
    target.llCancel = null;
    target.rcvSearchList = null;
    target.prlRefreshList = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    llCancelView.setOnClickListener(null);
    llCancelView = null;
  }
}
