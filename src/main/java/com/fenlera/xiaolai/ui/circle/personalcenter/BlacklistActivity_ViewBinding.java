/*
 * Binds the blacklist activity's RecyclerView and pull-to-refresh layout after the base binding
 * has bound the base activity's views. On unbind it clears these two fields before the base
 * binding clears its own. Each lookup throws if the view is missing or of another type, and a
 * second unbind throws.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class BlacklistActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private BlacklistActivity target;

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target, View source) {
    // The base binding runs first, so the base fields are set before these two.
    super(target, source);

    this.target = target;

    target.rvBlacklist = Utils.findRequiredViewAsType(source, R.id.rv_blacklist, "field 'rvBlacklist'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BlacklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBlacklist = null;
    target.prlRefreshList = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
