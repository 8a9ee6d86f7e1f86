/*
 * Binds the activity's RecyclerView and PullToRefreshLayout fields by view id when the binding is
 * constructed, and nulls them again in unbind. The required-view lookup is given a description for
 * each field. The superclass binding is set up first and torn down last.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MallRecommendActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MallRecommendActivity target;

  @UiThread
  public MallRecommendActivity_ViewBinding(MallRecommendActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallRecommendActivity_ViewBinding(MallRecommendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvPlant = Utils.findRequiredViewAsType(source, R.id.rcv_plant, "field 'rcvPlant'", RecyclerView.class);
    target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallRecommendActivity target = this.target;
    // A second unbind call throws, because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvPlant = null;
    target.mPrlContent = null;

    super.unbind();
  }
}
