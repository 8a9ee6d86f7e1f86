/*
 * Binds and releases the single text view of a company/position list row. The constructor looks up
 * the row's text view in the inflated item view and stores it on the holder. unbind() clears that
 * reference.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

/**
 * Holds the row holder until unbind(), which clears the reference so unbind() can be called only
 * once.
 */
public class CompanyPositionAdapter$ViewHodel_ViewBinding implements Unbinder {
  private CompanyPositionAdapter.ViewHodel target;

  @UiThread
  public CompanyPositionAdapter$ViewHodel_ViewBinding(CompanyPositionAdapter.ViewHodel target,
      View source) {
    this.target = target;

    target.tvItemCompany = Utils.findRequiredViewAsType(source, R.id.tv_item_company, "field 'tvItemCompany'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPositionAdapter.ViewHodel target = this.target;
    // A second unbind() finds the target already nulled and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemCompany = null;
  }
}
