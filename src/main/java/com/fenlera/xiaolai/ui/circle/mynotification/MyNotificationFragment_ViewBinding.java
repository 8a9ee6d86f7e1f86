/*
 * Attaches the fragment's pull-to-refresh layout and recycler view fields to views found under the
 * given source view, and clears both on unbind. Either lookup throws, naming its field, if the id
 * is missing or the view found has another type.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

public class MyNotificationFragment_ViewBinding implements Unbinder {
  private MyNotificationFragment target;

  @UiThread
  public MyNotificationFragment_ViewBinding(MyNotificationFragment target, View source) {
    this.target = target;

    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
    target.rcvNotificationList = Utils.findRequiredViewAsType(source, R.id.rcv_notification_list, "field 'rcvNotificationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotificationFragment target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prlContent = null;
    target.rcvNotificationList = null;
  }
}
