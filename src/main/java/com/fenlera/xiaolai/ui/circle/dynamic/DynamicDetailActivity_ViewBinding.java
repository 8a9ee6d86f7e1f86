/*
 * Looks up the five views DynamicDetailActivity uses from its window's decor view and stores them
 * in its fields. Three of them, the praise button, the post button and the forward button, send
 * their clicks to the activity's onClick, which tells them apart by view id. The list and the edit
 * field are only stored. unbind clears all five fields and detaches the three listeners, and
 * calling it a second time throws.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.TopicEditText;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
  private DynamicDetailActivity target;

  /**
   * Clickable views kept so unbind can remove their listeners.
   */
  private View ibPraiseView;

  private View btnPostCommentView;

  private View ibForwardView;

  @UiThread
  public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
    // Without an explicit source, views are searched for in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that message.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ib_praise, "field 'mIbPraise' and method 'onClick'");
    target.mIbPraise = Utils.castView(view, R.id.ib_praise, "field 'mIbPraise'", ImageButton.class);
    ibPraiseView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on praise does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The edit field is stored without a click handler.
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", TopicEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_post_comment, "field 'mBtnPostComment' and method 'onClick'");
    target.mBtnPostComment = Utils.castView(view, R.id.btn_post_comment, "field 'mBtnPostComment'", Button.class);
    btnPostCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The forward button goes to the same onClick as the praise and post buttons.
    view = Utils.findRequiredView(source, R.id.ib_forward, "field 'mIbForward' and method 'onClick'");
    target.mIbForward = Utils.castView(view, R.id.ib_forward, "field 'mIbForward'", ImageButton.class);
    ibForwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicDetailActivity target = this.target;
    // target is cleared first, so a repeat unbind finds it null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvComment = null;
    target.mIbPraise = null;
    target.mEtComment = null;
    target.mBtnPostComment = null;
    target.mIbForward = null;

    // Each stored clickable view drops its listener so it no longer calls into the activity.
    ibPraiseView.setOnClickListener(null);
    ibPraiseView = null;
    btnPostCommentView.setOnClickListener(null);
    btnPostCommentView = null;
    ibForwardView.setOnClickListener(null);
    ibForwardView = null;
  }
}
