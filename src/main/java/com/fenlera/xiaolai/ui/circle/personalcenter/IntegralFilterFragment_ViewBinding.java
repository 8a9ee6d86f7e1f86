/*
 * Connects IntegralFilterFragment's annotated fields to views found by id under the fragment's
 * root view, and routes clicks on the close, clear and confirm views to onViewClicked. The
 * constructor looks up every view as required and casts it to the field's type. unbind, called
 * from the fragment's onDestroyView, nulls every field and detaches the three click listeners, and
 * it may run only once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.PickerView;
import com.fenlera.xiaolai.R;

/**
 * Keeps the target and the three clickable views so unbind can undo exactly what the constructor
 * set.
 */
public class IntegralFilterFragment_ViewBinding implements Unbinder {
  private IntegralFilterFragment target;

  private View filterCloseView;
  private View filterClearView;
  private View filterOkView;

  /**
   * Must run on the UI thread. The description strings name the field, and where there is one the
   * click method, for the error raised when a required view is missing or has the wrong type.
   */
  @UiThread
  public IntegralFilterFragment_ViewBinding(final IntegralFilterFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filter_close, "field 'filterClose' and method 'onViewClicked'");
    target.filterClose = Utils.castView(view, R.id.filter_close, "field 'filterClose'", ImageView.class);
    filterCloseView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling
    // target.onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are only looked up and cast.
    target.filterTimeMonth = Utils.findRequiredViewAsType(source, R.id.filter_time_month, "field 'filterTimeMonth'", RadioButton.class);
    target.filterTimeDays = Utils.findRequiredViewAsType(source, R.id.filter_time_days, "field 'filterTimeDays'", RadioButton.class);
    target.filterTime = Utils.findRequiredViewAsType(source, R.id.filter_time, "field 'filterTime'", RadioGroup.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", PickerView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", PickerView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", PickerView.class);
    target.timepicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'timepicker'", LinearLayout.class);
    target.filterType = Utils.findRequiredViewAsType(source, R.id.filter_type, "field 'filterType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.filter_clear, "field 'filterClear' and method 'onViewClicked'");
    target.filterClear = Utils.castView(view, R.id.filter_clear, "field 'filterClear'", TextView.class);
    filterClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_ok, "field 'filterOk' and method 'onViewClicked'");
    target.filterOk = Utils.castView(view, R.id.filter_ok, "field 'filterOk'", TextView.class);
    filterOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterTypeAll = Utils.findRequiredViewAsType(source, R.id.filter_type_all, "field 'filterTypeAll'", RadioButton.class);
    target.filterTypeIn = Utils.findRequiredViewAsType(source, R.id.filter_type_in, "field 'filterTypeIn'", RadioButton.class);
    target.filterTypeOut = Utils.findRequiredViewAsType(source, R.id.filter_type_out, "field 'filterTypeOut'", RadioButton.class);
    target.dayStart = Utils.findRequiredViewAsType(source, R.id.day_start, "field 'dayStart'", RadioButton.class);
    target.dayEnd = Utils.findRequiredViewAsType(source, R.id.day_end, "field 'dayEnd'", RadioButton.class);
    target.daysGroup = Utils.findRequiredViewAsType(source, R.id.days_group, "field 'daysGroup'", RadioGroup.class);
    target.hour = Utils.findRequiredViewAsType(source, R.id.hour, "field 'hour'", PickerView.class);
    target.min = Utils.findRequiredViewAsType(source, R.id.min, "field 'min'", PickerView.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", PickerView.class);
    // Kept as plain View, since the fragment attaches only touch listeners to these two.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
    target.mViewPickerMask = Utils.findRequiredView(source, R.id.view_picker_mask, "field 'mViewPickerMask'");
  }

  /**
   * target is cleared first, so a second call finds null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    IntegralFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterClose = null;
    target.filterTimeMonth = null;
    target.filterTimeDays = null;
    target.filterTime = null;
    target.year = null;
    target.month = null;
    target.day = null;
    target.timepicker = null;
    target.filterType = null;
    target.filterClear = null;
    target.filterOk = null;
    target.filterTypeAll = null;
    target.filterTypeIn = null;
    target.filterTypeOut = null;
    target.dayStart = null;
    target.dayEnd = null;
    target.daysGroup = null;
    target.hour = null;
    target.min = null;
    target.second = null;
    target.mView = null;
    target.mViewPickerMask = null;

    // Removing the listeners stops these views from keeping a reference to the fragment.
    filterCloseView.setOnClickListener(null);
    filterCloseView = null;
    filterClearView.setOnClickListener(null);
    filterClearView = null;
    filterOkView.setOnClickListener(null);
    filterOkView = null;
  }
}
