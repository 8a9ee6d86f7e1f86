/*
 * Connects CompanyManagerActivity's annotated fields and click handler to the views of its layout.
 * The constructor looks up each view by id under the given root and stores it on the activity. If
 * a view is missing or of the wrong type, the lookup throws with the quoted field description.
 * Four of the views also get a debouncing click listener that forwards to onViewClicked, and they
 * are kept here so unbind can remove those listeners. unbind clears everything and may be called
 * only once.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CompanyManagerActivity_ViewBinding implements Unbinder {
  private CompanyManagerActivity target;

  private View companyLogoView;
  private View companyIntegralView;
  private View companyNewApplyView;
  private View companyStaffMoreView;

  @UiThread
  public CompanyManagerActivity_ViewBinding(CompanyManagerActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyManagerActivity_ViewBinding(final CompanyManagerActivity target, View source) {
    this.target = target;

    View view;
    target.rcvCompanyStaff = Utils.findRequiredViewAsType(source, R.id.rcv_company_staff, "field 'rcvCompanyStaff'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.company_logo, "field 'companyLogo' and method 'onViewClicked'");
    target.companyLogo = Utils.castView(view, R.id.company_logo, "field 'companyLogo'", ImageView.class);
    // The view is kept here as well because unbind nulls the activity's field before it removes
    // the listener.
    companyLogoView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled on the main thread, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_integral, "field 'companyIntegral' and method 'onViewClicked'");
    target.companyIntegral = Utils.castView(view, R.id.company_integral, "field 'companyIntegral'", TextView.class);
    companyIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_new_apply, "field 'companyNewApply' and method 'onViewClicked'");
    target.companyNewApply = Utils.castView(view, R.id.company_new_apply, "field 'companyNewApply'", TextView.class);
    companyNewApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.companyStaffNum = Utils.findRequiredViewAsType(source, R.id.company_staff_num, "field 'companyStaffNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_staff_more, "field 'companyStaffMore' and method 'onViewClicked'");
    target.companyStaffMore = Utils.castView(view, R.id.company_staff_more, "field 'companyStaffMore'", TextView.class);
    companyStaffMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManagerActivity target = this.target;
    // target is nulled below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvCompanyStaff = null;
    target.companyLogo = null;
    target.companyName = null;
    target.companyIntegral = null;
    target.companyNewApply = null;
    target.companyStaffNum = null;
    target.companyStaffMore = null;

    // Listeners are removed through the saved references, since the activity's fields were already
    // nulled above.
    companyLogoView.setOnClickListener(null);
    companyLogoView = null;
    companyIntegralView.setOnClickListener(null);
    companyIntegralView = null;
    companyNewApplyView.setOnClickListener(null);
    companyNewApplyView = null;
    companyStaffMoreView.setOnClickListener(null);
    companyStaffMoreView = null;
  }
}
