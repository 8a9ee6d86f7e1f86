/*
 * Fills a notification row holder's time, title and content text fields from its item view, and
 * nulls them again on unbind. Each lookup throws an exception naming its field if the row layout
 * lacks that id or the view found is not a TextView.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MyNotificationFragment$SystemMsgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyNotificationFragment.SystemMsgAdapter.ViewHolder target;

  @UiThread
  public MyNotificationFragment$SystemMsgAdapter$ViewHolder_ViewBinding(MyNotificationFragment.SystemMsgAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNotificationFragment.SystemMsgAdapter.ViewHolder target = this.target;
    // The first call nulls target, so unbinding the same holder twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.title = null;
    target.content = null;
  }
}
