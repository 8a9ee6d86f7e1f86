/*
 * Binds the fragment's RecyclerView and PullToRefreshLayout fields from its layout and clears them
 * again. The constructor looks up each view by id and casts it, failing with a message that names
 * the field when a view is missing or of another type. unbind nulls both fields and throws if it
 * is called a second time.
 */
package com.fenlera.xiaolai.ui.circle.dynamicmessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;

/**
 * 动态消息列表
 */
public class DynamicMessageFragment_ViewBinding implements Unbinder {
  private DynamicMessageFragment target;

  @UiThread
  public DynamicMessageFragment_ViewBinding(DynamicMessageFragment target, View source) {
    this.target = target;

    target.rcvMessageList = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcvMessageList'", RecyclerView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessageList = null;
    target.prlContent = null;
  }
}
