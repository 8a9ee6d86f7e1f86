/*
 * Binds the delivery address screen's RecyclerView and PullToRefreshLayout fields after the base
 * activity binding has run, and on unbind clears them before it clears the base fields.
 */
package com.fenlera.xiaolai.ui.circle.deliveryaddress;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class DeliveryAddressActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private DeliveryAddressActivity target;

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target) {
    // With no source view given, the window's decor view is the root searched for the IDs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveryAddressActivity_ViewBinding(DeliveryAddressActivity target, View source) {
    // The base binding is set up first, so its fields exist before this class looks up its own.
    super(target, source);

    this.target = target;

    target.rcvAddressList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvAddressList'", RecyclerView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeliveryAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAddressList = null;
    target.prlContent = null;

    // The base class fields are cleared only after this class's own fields.
    super.unbind();
  }
}
