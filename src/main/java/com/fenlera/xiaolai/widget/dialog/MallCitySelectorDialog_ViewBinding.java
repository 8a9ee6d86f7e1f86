/*
 * Binds a MallCitySelectorDialog's views by id, wires its click handling, and later undoes both.
 * The constructor stores seven looked-up views in the dialog's fields. It also attaches a
 * debouncing click listener to four tab containers, and each one forwards to the dialog's single
 * onViewClick. The binding keeps its own references to those four containers so unbind can detach
 * the listeners. unbind may run at most once per binding; it clears the dialog's fields, removes
 * the listeners and drops every reference it held.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MallCitySelectorDialog_ViewBinding implements Unbinder {
  private MallCitySelectorDialog target;

  private View flProvinceView;

  private View flCityView;

  private View flDistrictView;

  private View flStreetView;

  @UiThread
  public MallCitySelectorDialog_ViewBinding(MallCitySelectorDialog target) {
    // Uses the dialog's window decor view as the search root, so the dialog's window must already
    // exist and hold its content before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallCitySelectorDialog_ViewBinding(final MallCitySelectorDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type, so a layout missing any of these ids cannot bind.
    target.mRbProvince = Utils.findRequiredViewAsType(source, R.id.rb_province, "field 'mRbProvince'", RadioButton.class);
    target.mRbCity = Utils.findRequiredViewAsType(source, R.id.rb_city, "field 'mRbCity'", RadioButton.class);
    target.mRbDistrict = Utils.findRequiredViewAsType(source, R.id.rb_district, "field 'mRbDistrict'", RadioButton.class);
    target.mRbStreet = Utils.findRequiredViewAsType(source, R.id.rb_street, "field 'mRbStreet'", RadioButton.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'mRadioGroup'", RadioGroup.class);
    target.mRvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'mRvItems'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.fl_province, "method 'onViewClick'");
    flProvinceView = view;
    // Debouncing drops further clicks on any debounced view until the main thread's next posted
    // run, so two near-simultaneous tab taps yield one onViewClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_city, "method 'onViewClick'");
    flCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_district, "method 'onViewClick'");
    flDistrictView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_street, "method 'onViewClick'");
    flStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallCitySelectorDialog target = this.target;
    // A second unbind is rejected here, before any field is touched, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRbProvince = null;
    target.mRbCity = null;
    target.mRbDistrict = null;
    target.mRbStreet = null;
    target.mRadioGroup = null;
    target.mRvItems = null;
    target.mProgressBar = null;

    // Each anonymous listener captures the dialog, so detaching them keeps the views from holding
    // the dialog after unbind.
    flProvinceView.setOnClickListener(null);
    flProvinceView = null;
    flCityView.setOnClickListener(null);
    flCityView = null;
    flDistrictView.setOnClickListener(null);
    flDistrictView = null;
    flStreetView.setOnClickListener(null);
    flStreetView = null;
  }
}
