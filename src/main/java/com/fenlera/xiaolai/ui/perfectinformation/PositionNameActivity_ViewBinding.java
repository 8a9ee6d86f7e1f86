/*
 * Connects the views of PositionNameActivity from its layout to its fields and routes clicks on
 * the cancel container to the activity's onClick. Each required view that is missing or of the
 * wrong type makes binding fail right away. unbind reverses this: it clears the fields, detaches
 * the click listener and may run only once.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PositionNameActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PositionNameActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131689680;

  @UiThread
  public PositionNameActivity_ViewBinding(PositionNameActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PositionNameActivity_ViewBinding(final PositionNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view2131689680 = view;
    // The debouncing listener ignores rapid repeat taps before forwarding to the activity.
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
  public void unbind() {
    PositionNameActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompany = null;
    target.ivCancel = null;
    target.llCancel = null;
    target.rcvSearchList = null;
    target.prlRefreshList = null;

    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    super.unbind();
  }
}
