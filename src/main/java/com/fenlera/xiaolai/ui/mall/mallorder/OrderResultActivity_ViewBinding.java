/*
 * Binds OrderResultActivity's image, text and two buttons by id, and gives each button a
 * debouncing listener that calls the activity's onClick, which tells the buttons apart by view id.
 * unbind sets the fields to null, detaches both listeners and throws if called a second time.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class OrderResultActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private OrderResultActivity target;

  /**
   * The button views are kept here so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View view2131755402;

  private View view2131755403;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    // Throws with a message naming the field and the method if the id is missing; the same view is
    // cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    view2131755402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    view2131755403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderResultActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisplay = null;
    target.tvDisplay = null;
    target.btnReturn = null;
    target.btnCheck = null;

    view2131755402.setOnClickListener(null);
    view2131755402 = null;
    view2131755403.setOnClickListener(null);
    view2131755403 = null;

    super.unbind();
  }
}
