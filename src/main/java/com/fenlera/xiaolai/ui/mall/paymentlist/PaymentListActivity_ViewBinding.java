/*
 * Looks up the activity's list and pull-to-refresh container under the given root after the base
 * binding has done its own lookups. unbind clears these two fields first and then calls the base
 * unbind. A second call throws, because target is already null.
 */
package com.fenlera.xiaolai.ui.mall.paymentlist;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PaymentListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PaymentListActivity target;

  @UiThread
  public PaymentListActivity_ViewBinding(PaymentListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentListActivity_ViewBinding(PaymentListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaymentListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDataList = null;
    target.prlContent = null;

    super.unbind();
  }
}
