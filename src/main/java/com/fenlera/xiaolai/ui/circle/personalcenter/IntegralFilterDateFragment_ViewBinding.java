/*
 * Connects IntegralFilterDateFragment to its layout. Each bound field is looked up in the given
 * root view and cast to its declared type, and clicks on the close and finish buttons are routed
 * to onViewClicked. The two button views are kept so unbind can remove their listeners. unbind
 * also nulls every bound field and may be called only once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.PickerView;
import com.fenlera.xiaolai.R;

public class IntegralFilterDateFragment_ViewBinding implements Unbinder {
  private IntegralFilterDateFragment target;

  /**
   * Kept only so unbind can remove this button's click listener after the fragment's own field is
   * nulled.
   */
  private View filterCloseView;

  private View filterFinishView;

  @UiThread
  public IntegralFilterDateFragment_ViewBinding(final IntegralFilterDateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; its message names both the
    // field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.filter_close, "field 'filterClose' and method 'onViewClicked'");
    target.filterClose = Utils.castView(view, R.id.filter_close, "field 'filterClose'", ImageView.class);
    filterCloseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_finish, "field 'filterFinish' and method 'onViewClicked'");
    target.filterFinish = Utils.castView(view, R.id.filter_finish, "field 'filterFinish'", ImageView.class);
    filterFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The remaining views have no click handler, so each is found and cast in a single step.
    target.filterTimeResult = Utils.findRequiredViewAsType(source, R.id.filter_time_result, "field 'filterTimeResult'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", PickerView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", PickerView.class);
    target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralFilterDateFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterClose = null;
    target.filterFinish = null;
    target.filterTimeResult = null;
    target.year = null;
    target.month = null;
    target.timepicker = null;

    // Removing the listeners releases the anonymous classes, which hold a reference to the
    // fragment.
    filterCloseView.setOnClickListener(null);
    filterCloseView = null;
    filterFinishView.setOnClickListener(null);
    filterFinishView = null;
  }
}
