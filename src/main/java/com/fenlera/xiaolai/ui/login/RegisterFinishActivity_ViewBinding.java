/*
 * Binds RegisterFinishActivity's two buttons to its fields and sends both of their clicks to
 * onViewClicked(View), which tells them apart by id. The two-argument constructor finds and
 * type-checks each view under a root and keeps it so its listener can be removed later. unbind,
 * allowed once, clears the fields and listeners.
 */
package com.fenlera.xiaolai.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class RegisterFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null makes a second unbind throw.
   */
  private RegisterFinishActivity target;

  private View btnToEnterpriseListenerView;
  private View btnToMainListenerView;

  @UiThread
  public RegisterFinishActivity_ViewBinding(RegisterFinishActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterFinishActivity_ViewBinding(final RegisterFinishActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source; the string names the field and handler for the
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_to_enterprise, "field 'btnToEnterprise' and method 'onViewClicked'");
    target.btnToEnterprise = Utils.castView(view, R.id.btn_to_enterprise, "field 'btnToEnterprise'", TextView.class);
    btnToEnterpriseListenerView = view;
    // A debouncing listener ignores a click that comes right after another debounced click, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_main, "field 'btnToMain' and method 'onViewClicked'");
    target.btnToMain = Utils.castView(view, R.id.btn_to_main, "field 'btnToMain'", TextView.class);
    btnToMainListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails at the check above.
    this.target = null;

    target.btnToEnterprise = null;
    target.btnToMain = null;

    // Listeners are detached so the views no longer reach target through them.
    btnToEnterpriseListenerView.setOnClickListener(null);
    btnToEnterpriseListenerView = null;
    btnToMainListenerView.setOnClickListener(null);
    btnToMainListenerView = null;
  }
}
