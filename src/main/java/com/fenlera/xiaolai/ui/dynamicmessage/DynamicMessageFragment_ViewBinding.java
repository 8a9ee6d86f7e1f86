/*
 * Binds the fragment's list and pull-to-refresh layout by id after the base title-bar binding has
 * run, and clears them on unbind. unbind nulls these two fields before delegating to the base
 * class. A second call throws because target is already null.
 */
package com.fenlera.xiaolai.ui.dynamicmessage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment_ViewBinding;

public class DynamicMessageFragment_ViewBinding extends MVPTitleBarFragment_ViewBinding {
  private DynamicMessageFragment target;

  @UiThread
  public DynamicMessageFragment_ViewBinding(DynamicMessageFragment target, View source) {
    super(target, source);
    this.target = target;

    target.rcvMessageList = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcvMessageList'", RecyclerView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvMessageList = null;
    target.prlContent = null;

    // The base class is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
