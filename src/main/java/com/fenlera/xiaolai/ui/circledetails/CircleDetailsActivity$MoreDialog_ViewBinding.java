/*
 * Binds the MoreDialog's report, cancel and delete buttons and sends all three clicks to the
 * dialog's single onClick(View). unbind nulls the fields and detaches the listeners, using view
 * references kept here because the dialog's own fields are already cleared at that point.
 */
package com.fenlera.xiaolai.ui.circledetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CircleDetailsActivity$MoreDialog_ViewBinding implements Unbinder {
  private CircleDetailsActivity.MoreDialog target;

  private View btnAccuseView;

  private View btnCancelView;

  private View btnDeleteView;

  @UiThread
  public CircleDetailsActivity$MoreDialog_ViewBinding(final CircleDetailsActivity.MoreDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are two steps because the same view also gets a click
    // listener. The field is bound only if the id exists and the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_accuse, "field 'btnAccuse' and method 'onClick'");
    target.btnAccuse = Utils.castView(view, R.id.btn_accuse, "field 'btnAccuse'", Button.class);
    btnAccuseView = view;
    // All three buttons share target.onClick, so it must tell them apart by view id. The
    // debouncing listener drops a repeat click that arrives before it re-enables itself on the
    // next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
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
    CircleDetailsActivity.MoreDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccuse = null;
    target.btnCancel = null;
    target.btnDelete = null;

    // The listeners are removed through btnAccuseView and the other stored views, which stay
    // reachable after the target's fields are set to null above.
    btnAccuseView.setOnClickListener(null);
    btnAccuseView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
