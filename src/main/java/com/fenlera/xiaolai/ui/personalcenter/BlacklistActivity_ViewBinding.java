/*
 * Binds BlacklistActivity's list and refresh layout by id after the base activity's own bindings,
 * and clears them again on unbind.
 */
package com.fenlera.xiaolai.ui.personalcenter;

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
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlacklistActivity_ViewBinding(BlacklistActivity target, View source) {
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

    // This class's fields are nulled first, then the base binding clears its own.
    super.unbind();
  }
}
