/*
 * Binds the activity's list and pull-to-refresh views after the base activity's own bindings, and
 * clears them again on unbind. The one-argument constructor searches the whole window by using its
 * decor view as the root.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class DeliverySearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

  private DeliverySearchActivity target;

  @UiThread
  public DeliverySearchActivity_ViewBinding(DeliverySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliverySearchActivity_ViewBinding(DeliverySearchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRcvDataList = Utils
        .findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'",
            RecyclerView.class);
    target.mPrlContent = Utils
        .findRequiredViewAsType(source, R.id.prl_content, "field 'mPrlContent'",
            PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliverySearchActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is nulled first so that a repeated unbind throws. The base class's views are
    // released last, after this class's fields.
    this.target = null;

    target.mRcvDataList = null;
    target.mPrlContent = null;

    super.unbind();
  }
}
