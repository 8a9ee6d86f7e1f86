/*
 * Connects ConfirmOrderActivity's order-form views to its fields and its click handler, and
 * disconnects them again. The one-argument constructor binds against the activity's decor view.
 * The two-argument constructor runs the parent binding first, then looks up each view by id and
 * stores it in the matching field. It gives the date text and the confirm button debounced
 * listeners, and both listeners call the activity's onClick. unbind may run only once: it nulls
 * every field, detaches both listeners, then lets the parent unbind.
 */
package com.fenlera.xiaolai.ui.travel;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.view.OrderCountEditText;

public class ConfirmOrderActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private ConfirmOrderActivity target;

  /**
   * The date and confirm views are kept separately so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View tvOrderDateView;

  private View btnConfirmOrderView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    // The parent binding runs before this class binds its own fields, so they are set up first.
    super(target, source);

    this.target = target;

    target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
    target.tvOrderDateDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_date_desc, "field 'tvOrderDateDesc'", TextView.class);
    View view;
    // Each required lookup fails at bind time if the layout lacks the id, so a renamed or removed
    // view shows up at once instead of as a later null.
    view = Utils.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate' and method 'onClick'");
    target.tvOrderDate = Utils.castView(view, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    tvOrderDateView = view;
    // The debouncing listener drops rapid repeat taps. Both this listener and the confirm button's
    // listener call the same onClick, so that method must tell the two apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOrderCountDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_count_desc, "field 'tvOrderCountDesc'", TextView.class);
    target.edtOrderCount = Utils.findRequiredViewAsType(source, R.id.edt_order_count, "field 'edtOrderCount'", OrderCountEditText.class);
    target.userInfoTitle = Utils.findRequiredViewAsType(source, R.id.user_info_title, "field 'userInfoTitle'", TextView.class);
    target.tvNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_name_desc, "field 'tvNameDesc'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhoneDesc = Utils.findRequiredViewAsType(source, R.id.tv_phone_desc, "field 'tvPhoneDesc'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    target.tvEmailDesc = Utils.findRequiredViewAsType(source, R.id.tv_email_desc, "field 'tvEmailDesc'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    target.tvRemarkDesc = Utils.findRequiredViewAsType(source, R.id.tv_remark_desc, "field 'tvRemarkDesc'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'btnConfirmOrder' and method 'onClick'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
    btnConfirmOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against a double unbind, because the fields and listeners would already be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderTitle = null;
    target.tvOrderDateDesc = null;
    target.tvOrderDate = null;
    target.tvOrderCountDesc = null;
    target.edtOrderCount = null;
    target.userInfoTitle = null;
    target.tvNameDesc = null;
    target.tvName = null;
    target.tvPhoneDesc = null;
    target.tvPhone = null;
    target.tvEmailDesc = null;
    target.tvEmail = null;
    target.tvRemarkDesc = null;
    target.tvRemark = null;
    target.tvTotalAmount = null;
    target.btnConfirmOrder = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners that captured it.
    tvOrderDateView.setOnClickListener(null);
    tvOrderDateView = null;
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;

    // The parent unbind runs last, the reverse of the constructor's order.
    super.unbind();
  }
}
