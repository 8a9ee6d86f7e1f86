/*
 * Binds ProvinceCityPicker's annotated fields to views in its inflated layout and routes both
 * buttons to its onClick. Each lookup fails fast if the view id is missing or has the wrong type.
 * unbind reverses everything, and a second call throws because target is already null.
 */
package com.fenlera.xiaolai.widget;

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

public class ProvinceCityPicker_ViewBinding implements Unbinder {
  private ProvinceCityPicker target;

  private View btnCancelView;
  private View btnSubmitView;

  @UiThread
  public ProvinceCityPicker_ViewBinding(final ProvinceCityPicker target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.picker1 = Utils.findRequiredViewAsType(source, R.id.picker1, "field 'picker1'", PickerView.class);
    target.picker2 = Utils.findRequiredViewAsType(source, R.id.picker2, "field 'picker2'", PickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvinceCityPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above rejects any repeated unbind.
    this.target = null;

    target.btnCancel = null;
    target.tvTitle = null;
    target.btnSubmit = null;
    target.picker1 = null;
    target.picker2 = null;

    // The button views are kept in their own fields because the target's fields are already
    // nulled; removing their listeners stops clicks reaching a fragment whose view is gone.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
