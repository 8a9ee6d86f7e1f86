/*
 * Binds the follow-list activity's recycler and pull-to-refresh views and wires the right
 * title-bar container's click to the activity's onClick. The one-argument constructor uses the
 * window's decor view as the lookup root. The other constructor lets the base binding bind its own
 * views before binding these. unbind() clears the views, removes the click listener, and then
 * releases the base bindings.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MineAttentionActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MineAttentionActivity target;

  /**
   * The container view is kept so its listener can be removed again in unbind().
   */
  private View view2131362432;

  @UiThread
  public MineAttentionActivity_ViewBinding(MineAttentionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAttentionActivity_ViewBinding(final MineAttentionActivity target, View source) {
    // The base binding runs first, so the views shared by every such activity are bound before
    // this screen's own views.
    super(target, source);

    this.target = target;

    target.rcvAttentionList = Utils.findRequiredViewAsType(source, R.id.rcv_attention_list, "field 'rcvAttentionList'", RecyclerView.class);
    target.prlRefreshList = Utils.findRequiredViewAsType(source, R.id.prl_refresh_list, "field 'prlRefreshList'", PullToRefreshLayout.class);
    view2131362432 = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    // The debouncing listener ignores repeated fast taps before calling onClick.
    view2131362432.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineAttentionActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAttentionList = null;
    target.prlRefreshList = null;

    view2131362432.setOnClickListener(null);
    view2131362432 = null;

    // The base bindings are released last, after this class's own views and listener are cleared.
    super.unbind();
  }
}
