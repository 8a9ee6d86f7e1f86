/*
 * Wires MakeSureOrderActivity2's layout views into its fields and sends clicks on four of them to
 * the activity's single onClick, then undoes all of it in unbind. The two-argument constructor
 * looks up each required view under the given source root, casts it and stores it on the target.
 * The one-argument form uses the activity window's decor view as that root. The four clickable
 * views are also kept in fields here so that unbind can detach their listeners after clearing the
 * target's fields.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MakeSureOrderActivity2_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private MakeSureOrderActivity2 target;

  /**
   * Each of these four view fields is held only so unbind can later remove that view's click
   * listener.
   */
  private View view2131362521;

  private View view2131363273;

  private View view2131362496;

  private View view2131363247;

  @UiThread
  public MakeSureOrderActivity2_ViewBinding(MakeSureOrderActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MakeSureOrderActivity2_ViewBinding(final MakeSureOrderActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that failed if the id cannot be found
    // under source or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onClick'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    view2131362521 = view;
    // Every clickable view here forwards to the same target.onClick, so the activity must tell the
    // views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    target.tvPersonalPhone = Utils.findRequiredViewAsType(source, R.id.tv_personal_phone, "field 'tvPersonalPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_have_address, "field 'llHaveAddress' and method 'onClick'");
    target.llHaveAddress = Utils.castView(view, R.id.ll_have_address, "field 'llHaveAddress'", ConstraintLayout.class);
    view2131362496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound without a listener are stored only on the target, so unbind just nulls them.
    target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
    target.checkNotice = Utils.findRequiredViewAsType(source, R.id.check_notice, "field 'checkNotice'", CheckBox.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131363273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    // tv_notice is bound only for its click and has no field on the activity, so unbind only
    // clears its listener.
    view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onClick'");
    view2131363247 = view;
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
    MakeSureOrderActivity2 target = this.target;
    // A repeated unbind throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNoAddress = null;
    target.tvPersonal = null;
    target.tvAddressDetails = null;
    target.tvPersonalPhone = null;
    target.llHaveAddress = null;
    target.rvStoreList = null;
    target.checkNotice = null;
    target.tvPayMoney = null;
    target.tvPay = null;
    target.clLayout = null;

    // Removing the listeners drops the anonymous listener objects, which capture the activity as
    // target.
    view2131362521.setOnClickListener(null);
    view2131362521 = null;
    view2131362496.setOnClickListener(null);
    view2131362496 = null;
    view2131363273.setOnClickListener(null);
    view2131363273 = null;
    view2131363247.setOnClickListener(null);
    view2131363247 = null;
  }
}
