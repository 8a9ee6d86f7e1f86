/*
 * Attaches debounced click listeners to the home and order-detail buttons, both forwarding to the
 * activity's onViewClick, and removes them in unbind. No activity fields are set; the two views
 * are kept here only so their listeners can be detached later. The parent binding runs first when
 * binding and last when unbinding.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;

public class OrderSuccessActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  private OrderSuccessActivity target;

  private View mBtnGotoHomeView;

  private View mBtnGotoOrderDetailView;

  @UiThread
  public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_goto_home, "method 'onViewClick'");
    mBtnGotoHomeView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so the screen is not started or finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goto_order_detail, "method 'onViewClick'");
    mBtnGotoOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    mBtnGotoHomeView.setOnClickListener(null);
    mBtnGotoHomeView = null;
    mBtnGotoOrderDetailView.setOnClickListener(null);
    mBtnGotoOrderDetailView = null;

    super.unbind();
  }
}
