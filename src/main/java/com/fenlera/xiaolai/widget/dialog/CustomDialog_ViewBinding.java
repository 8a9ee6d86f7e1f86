/*
 * Attaches CustomDialog's message TextView and its two choice rows, keeping each row both as a
 * field and as a click source that forwards to onClick with the tapped view. The dialog tells the
 * rows apart by id, so both listeners call the same method. unbind empties the fields and removes
 * both listeners, and throws if run a second time.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CustomDialog_ViewBinding implements Unbinder {
  private CustomDialog target;

  /**
   * Held only so unbind can clear the listener on the matching row.
   */
  private View view7f0a01e5;

  private View view7f0a01e4;

  @UiThread
  public CustomDialog_ViewBinding(CustomDialog target) {
    // Finds views under the window's decor view, which holds custom_dialog once onCreate has set
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialog_ViewBinding(final CustomDialog target, View source) {
    this.target = target;

    View view;
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huancun_quxiao, "field 'huancunQuxiao' and method 'onClick'");
    target.huancunQuxiao = Utils.castView(view, R.id.huancun_quxiao, "field 'huancunQuxiao'", LinearLayout.class);
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.huancun_queren, "field 'huancunQueren' and method 'onClick'");
    target.huancunQueren = Utils.castView(view, R.id.huancun_queren, "field 'huancunQueren'", LinearLayout.class);
    view7f0a01e4 = view;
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
    CustomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the exception above instead of clearing the fields
    // twice.
    this.target = null;

    target.dialogContent = null;
    target.huancunQuxiao = null;
    target.huancunQueren = null;

    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
    view7f0a01e4.setOnClickListener(null);
    view7f0a01e4 = null;
  }
}
