/*
 * Attaches the five views of one XlConversationAdapter row to its holder and releases them again.
 * The five views are name, avatar, last message, time and unread badge. Each lookup uses
 * findRequiredViewAsType, which throws if the layout lacks the id or the view has the wrong type.
 */
package com.fenlera.xiaolai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;

public class XlConversationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XlConversationAdapter.ViewHolder target;

  @UiThread
  public XlConversationAdapter$ViewHolder_ViewBinding(XlConversationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.lastMessage = Utils.findRequiredViewAsType(source, R.id.last_message, "field 'lastMessage'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.message_time, "field 'time'", TextView.class);
    target.unread = Utils.findRequiredViewAsType(source, R.id.unread_num, "field 'unread'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XlConversationAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views, so any repeat unbind fails at the check above.
    this.target = null;

    target.tvName = null;
    target.avatar = null;
    target.lastMessage = null;
    target.time = null;
    target.unread = null;
  }
}
