/*
 * Binds CitySearchActivity's result RecyclerView and pull-to-refresh container to their views by
 * id, after the base binding runs, and clears both fields on unbind.
 */
package com.fenlera.xiaolai.ui.mall.selectcity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CitySearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CitySearchActivity target;

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target) {
    // Searches from the window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySearchActivity_ViewBinding(CitySearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must exist in the layout with these types, or binding throws.
    target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CitySearchActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvDataList = null;
    target.mPrlContent = null;

    super.unbind();
  }
}
