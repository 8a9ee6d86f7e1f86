/*
 * Looks up the four views DynamicCommentDetailActivity uses from its window's decor view and
 * stores them in its fields. Clicks on the post button and on the hint text go to the activity's
 * onViewClick. unbind clears the fields and detaches the listeners, and calling it a second time
 * throws.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.TopicEditText;

public class DynamicCommentDetailActivity_ViewBinding implements Unbinder {
  private DynamicCommentDetailActivity target;

  private View btnPostCommentView;

  private View tvCommentHintView;

  @UiThread
  public DynamicCommentDetailActivity_ViewBinding(DynamicCommentDetailActivity target) {
    // Without an explicit source, views are searched for in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCommentDetailActivity_ViewBinding(final DynamicCommentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", TopicEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_post_comment, "field 'mBtnPostComment' and method 'onViewClick'");
    target.mBtnPostComment = Utils.castView(view, R.id.btn_post_comment, "field 'mBtnPostComment'", Button.class);
    // The view is kept so unbind can remove its listener later.
    btnPostCommentView = view;
    // A debouncing listener drops a second click that arrives before the first has been handled,
    // so the handler does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The hint text gets the same handler, and onViewClick tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_comment_hint, "field 'mTvCommentHint' and method 'onViewClick'");
    target.mTvCommentHint = Utils.castView(view, R.id.tv_comment_hint, "field 'mTvCommentHint'", TextView.class);
    tvCommentHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentDetailActivity target = this.target;
    // target is cleared first, so any later unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
    target.mEtComment = null;
    target.mBtnPostComment = null;
    target.mTvCommentHint = null;

    // Listeners are detached so the views no longer call back into the activity once bindings are
    // gone.
    btnPostCommentView.setOnClickListener(null);
    btnPostCommentView = null;
    tvCommentHintView.setOnClickListener(null);
    tvCommentHintView = null;
  }
}
