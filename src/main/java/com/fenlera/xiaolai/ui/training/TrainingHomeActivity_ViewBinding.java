/*
 * Binds the activity's banner, course grid, scroll view and pull-to-refresh layout on top of the
 * base activity's bindings, and releases them in reverse order. The one-argument constructor
 * searches from the window's decor view. A second unbind throws, because target is nulled on the
 * first call.
 */
package com.fenlera.xiaolai.ui.training;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class TrainingHomeActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private TrainingHomeActivity target;

  @UiThread
  public TrainingHomeActivity_ViewBinding(TrainingHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingHomeActivity_ViewBinding(TrainingHomeActivity target, View source) {
    // The base bindings are made first, before this class fills its own four fields.
    super(target, source);

    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvTrainingList = Utils.findRequiredViewAsType(source, R.id.rv_training_list, "field 'rvTrainingList'", RecyclerView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TrainingHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvTrainingList = null;
    target.nsv = null;
    target.prlRefreshList = null;

    // The base fields are released last, after this class's own fields.
    super.unbind();
  }
}
