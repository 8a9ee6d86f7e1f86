/*
 * Connects the activity's annotated view fields and its onClick handler to the inflated layout.
 * The one-argument constructor binds against the window's decor view; the other looks up each id
 * under the given root and casts the view to the field's type. The five clickable views (logo,
 * industry, address, staff size, details) each get a debouncing listener that forwards to
 * target.onClick. They are also kept in fields so unbind can detach those listeners. unbind clears
 * the target reference first, so a second call throws, and then nulls every bound field on the
 * activity.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class EnterpriseInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private EnterpriseInformationActivity target;

  /**
   * Holds the logo view so unbind can remove its click listener; the next four fields do the same
   * for the industry, address, staff size and details rows.
   */
  private View view2131362392;

  private View view2131362503;

  private View view2131362462;

  private View view2131362532;

  private View view2131362491;

  @UiThread
  public EnterpriseInformationActivity_ViewBinding(EnterpriseInformationActivity target) {
    // Must run after the content view is set, because the decor view is searched for the layout's
    // ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseInformationActivity_ViewBinding(final EnterpriseInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a renamed
    // id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", RoundCornerImageView.class);
    view2131362392 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onClick'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    view2131362503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    view2131362462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonalNum = Utils.findRequiredViewAsType(source, R.id.tv_personal_num, "field 'tvPersonalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_num, "field 'llPersonalNum' and method 'onClick'");
    target.llPersonalNum = Utils.castView(view, R.id.ll_personal_num, "field 'llPersonalNum'", LinearLayout.class);
    view2131362532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEnterpriseDetails = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_details, "field 'tvEnterpriseDetails'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enterprise_details, "field 'llEnterpriseDetails' and method 'onClick'");
    target.llEnterpriseDetails = Utils.castView(view, R.id.ll_enterprise_details, "field 'llEnterpriseDetails'", LinearLayout.class);
    view2131362491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the exception above instead of touching
    // released views.
    this.target = null;

    target.ivHead = null;
    target.tvEnterpriseName = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPersonalNum = null;
    target.llPersonalNum = null;
    target.tvEnterpriseDetails = null;
    target.llEnterpriseDetails = null;

    // Removing each listener drops an anonymous class that holds a reference to the activity.
    view2131362392.setOnClickListener(null);
    view2131362392 = null;
    view2131362503.setOnClickListener(null);
    view2131362503 = null;
    view2131362462.setOnClickListener(null);
    view2131362462 = null;
    view2131362532.setOnClickListener(null);
    view2131362532 = null;
    view2131362491.setOnClickListener(null);
    view2131362491 = null;
  }
}
