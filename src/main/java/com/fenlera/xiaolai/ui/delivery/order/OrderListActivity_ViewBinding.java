/*
 * Binds the order list's RecyclerView and pull-to-refresh layout into the activity's fields after
 * the parent binding runs, and nulls them again in unbind. Both lookups are required, so the
 * layout must contain both IDs, and unbind may run only once.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class OrderListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private OrderListActivity target;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    target.mPrlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvDataList = null;
    target.mPrlContent = null;

    // The parent is cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
