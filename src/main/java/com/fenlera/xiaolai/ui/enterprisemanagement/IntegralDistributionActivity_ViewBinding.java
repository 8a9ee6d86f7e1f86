/*
 * Wires the integral distribution screen's views into the activity's fields and routes clicks on
 * the clear-selection label to its onClick method; unbind reverses both. Each lookup searches the
 * given root view and fails if the id is absent or the view is of the wrong type, so the layout
 * must contain all six views.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class IntegralDistributionActivity_ViewBinding implements Unbinder {
  private IntegralDistributionActivity target;

  /**
   * Kept so unbind can detach the click listener after the activity's field has been cleared.
   */
  private View tvSelectClearView;

  @UiThread
  public IntegralDistributionActivity_ViewBinding(IntegralDistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the click listener below captures it.
   */
  @UiThread
  public IntegralDistributionActivity_ViewBinding(final IntegralDistributionActivity target,
      View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.radioSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'radioSelectAll'", RadioButton.class);
    // Looked up once as a plain View so the same object can be cast to the field type, stored for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_clear, "field 'tvSelectClear' and method 'onClick'");
    target.tvSelectClear = Utils.castView(view, R.id.tv_select_clear, "field 'tvSelectClear'", TextView.class);
    tvSelectClearView = view;
    // The debouncing listener drops repeat clicks that land before the first one has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    target.rvEmployees = Utils.findRequiredViewAsType(source, R.id.rv_employees, "field 'rvEmployees'", RecyclerView.class);
    target.amountContainer = Utils.findRequiredViewAsType(source, R.id.amount_container, "field 'amountContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDistributionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw above instead of clearing twice.
    this.target = null;

    target.etPrice = null;
    target.radioSelectAll = null;
    target.tvSelectClear = null;
    target.tvSelectNum = null;
    target.rvEmployees = null;
    target.amountContainer = null;

    // Detaching the listener stops later clicks from reaching the activity through the captured
    // target.
    tvSelectClearView.setOnClickListener(null);
    tvSelectClearView = null;
  }
}
