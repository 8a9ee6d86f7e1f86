/*
 * Binds PlantCommunityActivity's RecyclerView and PullToRefreshLayout to its fields by view id,
 * and clears both fields on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType throws if no view has the id or if the view is of another type.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PlantCommunityActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PlantCommunityActivity target;

  @UiThread
  public PlantCommunityActivity_ViewBinding(PlantCommunityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantCommunityActivity_ViewBinding(PlantCommunityActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvPlant = Utils.findRequiredViewAsType(source, R.id.rcv_plant, "field 'rcvPlant'", RecyclerView.class);
    target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PlantCommunityActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call. The activity's
    // fields are cleared before the parent class unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPlant = null;
    target.mPrlContent = null;

    super.unbind();
  }
}
