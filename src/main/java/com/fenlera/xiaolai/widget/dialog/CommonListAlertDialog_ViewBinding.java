/*
 * Connects CommonListAlertDialog to its layout: it looks up the options RecyclerView and the
 * cancel button under a root view, stores the list in the dialog's field, and routes cancel clicks
 * to the dialog's no-argument onClick. unbind reverses this and may run only once.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CommonListAlertDialog_ViewBinding implements Unbinder {
  private CommonListAlertDialog target;

  /**
   * Kept so unbind can detach the click listener from the cancel button.
   */
  private View view7f0a0074;

  @UiThread
  public CommonListAlertDialog_ViewBinding(CommonListAlertDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonListAlertDialog_ViewBinding(final CommonListAlertDialog target, View source) {
    this.target = target;

    View view;
    target.mRvOptions = Utils.findRequiredViewAsType(source, R.id.rv_options, "field 'mRvOptions'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view7f0a0074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonListAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOptions = null;

    view7f0a0074.setOnClickListener(null);
    view7f0a0074 = null;
  }
}
