/*
 * Wires CommonSingleAlertDialog's content and confirm-text TextViews into its fields and sends
 * clicks on the make_sure view to onClick with the clicked view, which the dialog switches on by
 * id. The lookups throw if any of the three ids is missing from the root or has the wrong type.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CommonSingleAlertDialog_ViewBinding implements Unbinder {
  private CommonSingleAlertDialog target;

  private View view7f0a031b;

  @UiThread
  public CommonSingleAlertDialog_ViewBinding(CommonSingleAlertDialog target) {
    // Searches from the window's decor view; the dialog calls setContentView before binding in its
    // constructor, so the views exist by then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSingleAlertDialog_ViewBinding(final CommonSingleAlertDialog target, View source) {
    this.target = target;

    View view;
    target.mDialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'mDialogContent'", TextView.class);
    target.mDialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'mDialogYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.make_sure, "method 'onClick'");
    view7f0a031b = view;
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
    CommonSingleAlertDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogContent = null;
    target.mDialogYes = null;

    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
  }
}
