/*
 * Binds ListDialog's views and click handlers. The one-argument constructor, used when the dialog
 * binds itself, searches the dialog window's decor view. The cancel and confirm views both forward
 * clicks to ListDialog.onClick through debouncing listeners. unbind clears the fields and
 * listeners and can run only once.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public ListDialog_ViewBinding(ListDialog target) {
    // The decor view holds the content set by setContentView, so this binding only finds the views
    // if it is made after that call.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    // Bound as a plain View because the dialog only changes its visibility.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    // Kept only as a click target; it is not assigned to any field of the dialog.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    // The debouncing listener keeps rapid repeated taps from running onClick more than once at a
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final ListDialog target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvItems = null;
    target.mViewDivider = null;
    target.mLlBottom = null;

    // Listeners are detached so the views no longer call into the dialog.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
