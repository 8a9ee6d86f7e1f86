/*
 * Connects ClearCacheDialog's layout views to its fields and forwards taps on the cancel and
 * confirm containers to its onClick. Whether built with the one-argument constructor, which
 * searches the window's decor view, or with an explicit source view, the layout must already be
 * set on the dialog or the required lookups throw. unbind reverses all of this and may run only
 * once.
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

public class ClearCacheDialog_ViewBinding implements Unbinder {
  private ClearCacheDialog target;

  private View huancunQuxiaoView;
  private View huancunQuerenView;

  @UiThread
  public ClearCacheDialog_ViewBinding(ClearCacheDialog target) {
    // The decor view contains everything placed with setContentView, so it serves as the search
    // root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCacheDialog_ViewBinding(final ClearCacheDialog target, View source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing id or a view of the wrong class throws
    // with the quoted field name in the message.
    target.dialogPrompt = Utils.findRequiredViewAsType(source, R.id.dialog_prompt, "field 'dialogPrompt'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    target.dialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'dialogNo'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.huancun_quxiao, "field 'huancunQuxiao' and method 'onClick'");
    target.huancunQuxiao = Utils.castView(view, R.id.huancun_quxiao, "field 'huancunQuxiao'", LinearLayout.class);
    huancunQuxiaoView = view;
    // Debounced, so taps arriving in quick succession are collapsed into one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.dialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'dialogYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.huancun_queren, "field 'huancunQueren' and method 'onClick'");
    target.huancunQueren = Utils.castView(view, R.id.huancun_queren, "field 'huancunQueren'", LinearLayout.class);
    huancunQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCacheDialog target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogPrompt = null;
    target.dialogContent = null;
    target.dialogNo = null;
    target.huancunQuxiao = null;
    target.dialogYes = null;
    target.huancunQueren = null;

    // Detaching the click listeners stops the containers from calling into a dialog whose fields
    // are now null.
    huancunQuxiaoView.setOnClickListener(null);
    huancunQuxiaoView = null;
    huancunQuerenView.setOnClickListener(null);
    huancunQuerenView = null;
  }
}
