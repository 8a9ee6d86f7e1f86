/*
 * Wires ShowMapActivity's title bar container. It finds the view, stores it in the activity field
 * and attaches a debounced click listener that calls onViewClicked. On unbind it undoes both the
 * field and the listener.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShowMapActivity_ViewBinding implements Unbinder {
  private ShowMapActivity target;

  private View llBaseLeftTitlebarContainerView;

  @UiThread
  public ShowMapActivity_ViewBinding(ShowMapActivity target) {
    // Binds against the decor view, so setContentView must already have run, as onCreate does
    // before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowMapActivity_ViewBinding(final ShowMapActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; the view is kept here so unbind can
    // detach the listener after the activity's field is cleared.
    view = Utils.findRequiredView(source, R.id.ll_base_left_titlebar_container, "field 'llBaseLeftTitlebarContainer' and method 'onViewClicked'");
    target.llBaseLeftTitlebarContainer = Utils.castView(view, R.id.ll_base_left_titlebar_container, "field 'llBaseLeftTitlebarContainer'", LinearLayout.class);
    llBaseLeftTitlebarContainerView = view;
    // The debouncing listener filters repeated clicks that arrive close together before forwarding
    // one to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowMapActivity target = this.target;
    // Unbinding twice throws; after the first call both the target and the kept view reference are
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBaseLeftTitlebarContainer = null;

    llBaseLeftTitlebarContainerView.setOnClickListener(null);
    llBaseLeftTitlebarContainerView = null;
  }
}
