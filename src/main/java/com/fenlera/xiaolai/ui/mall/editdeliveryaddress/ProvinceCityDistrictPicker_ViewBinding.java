/*
 * Looks up the cancel and submit buttons, the title text and three picker wheels in a given view
 * tree and stores them on a ProvinceCityDistrictPicker. Both button clicks are routed to the
 * picker's single onClick. All lookups happen in the constructor, so the layout must already
 * contain every id. unbind clears the fields and the listeners, and it may run only once.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.PickerView;
import com.fenlera.xiaolai.R;

public class ProvinceCityDistrictPicker_ViewBinding implements Unbinder {
  private ProvinceCityDistrictPicker target;

  private View viewBtnCancel;

  private View viewBtnSubmit;

  @UiThread
  public ProvinceCityDistrictPicker_ViewBinding(final ProvinceCityDistrictPicker target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes the lookup throw, and the quoted text
    // names the field in the message.
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    viewBtnCancel = view;
    // Both buttons call the same target.onClick, which gets the clicked view and has to tell the
    // two apart itself. The debouncing wrapper drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", PickerView.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", PickerView.class);
    target.picker3 = Utils.findRequiredViewAsType(source, R.id.picker3, "field 'picker3'", PickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceCityDistrictPicker target = this.target;
    // A second call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.picker1 = null;
    target.picker2 = null;
    target.picker3 = null;

    // The anonymous listeners capture the target, so detaching them keeps the views from holding
    // it alive.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
