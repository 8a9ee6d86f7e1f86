/*
 * Binds the phone-validation screen's four views into ValidationPhoneActivity and sends clicks on
 * the get-code and Next views to its onClick. The two clickable views are also kept here, so
 * unbind can remove their listeners after clearing the activity's fields. Unlike the other
 * bindings in this package, it has no base binding to chain to.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ValidationPhoneActivity_ViewBinding implements Unbinder {
  private ValidationPhoneActivity target;

  private View view7f080257;

  private View view7f0801c0;

  @UiThread
  public ValidationPhoneActivity_ViewBinding(ValidationPhoneActivity target) {
    // Uses the window's decor view as the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationPhoneActivity_ViewBinding(final ValidationPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has the wrong
    // type, so the activity never sees a null field after binding.
    target.tvModificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_modification_phone, "field 'tvModificationPhone'", TextView.class);
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onClick'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    view7f080257 = view;
    // Debounced, so rapid repeat taps on get-code are dropped while one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view7f0801c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidationPhoneActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModificationPhone = null;
    target.tvVerification = null;
    target.tvGetVerification = null;
    target.btnNext = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view7f080257.setOnClickListener(null);
    view7f080257 = null;
    view7f0801c0.setOnClickListener(null);
    view7f0801c0 = null;
  }
}
