/*
 * Lets the base binding bind its views first, then finds the activity's list, pull-to-refresh
 * layout and holder view by id. On unbind it clears them before the base unbinds. The one-argument
 * constructor uses the window's decor view as the root for every lookup.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CommentsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CommentsActivity target;

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentsActivity_ViewBinding(CommentsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcvComments = Utils.findRequiredViewAsType(source, R.id.rcv_comments, "field 'rcvComments'", RecyclerView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
    target.comentHolder = Utils.findRequiredView(source, R.id.comment_goodsdetail_view, "field 'comentHolder'");
  }

  @Override
  public void unbind() {
    CommentsActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvComments = null;
    target.prlContent = null;
    target.comentHolder = null;

    super.unbind();
  }
}
