/*
 * Binds the seven views of CorpIntergalConfirmDialog into its fields and forwards clicks on the
 * ll_cancel and ll_make_sure rows to its onClick with the clicked view. Each lookup starts from
 * the given root and throws if an id is absent or the view has the wrong type, so the layout must
 * contain all seven. unbind clears every field and both listeners, and may be called only once.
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

public class CorpIntergalConfirmDialog_ViewBinding implements Unbinder {
  private CorpIntergalConfirmDialog target;

  /**
   * The two click targets are kept so unbind can remove their listeners.
   */
  private View view7f0a02ab;

  private View view7f0a02d0;

  @UiThread
  public CorpIntergalConfirmDialog_ViewBinding(CorpIntergalConfirmDialog target) {
    // Roots the search at the window's decor view; the dialog binds in onCreate right after
    // setContentView, so the views are present then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorpIntergalConfirmDialog_ViewBinding(final CorpIntergalConfirmDialog target,
      View source) {
    this.target = target;

    View view;
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvRemaining = Utils.findRequiredViewAsType(source, R.id.tv_remaining, "field 'tvRemaining'", TextView.class);
    target.dialogYes = Utils.findRequiredViewAsType(source, R.id.dialog_yes, "field 'dialogYes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    // The same view serves as both the llCancel field and a click source, so it is found once and
    // then cast.
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view7f0a02ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_make_sure, "field 'llMakeSure' and method 'onClick'");
    target.llMakeSure = Utils.castView(view, R.id.ll_make_sure, "field 'llMakeSure'", LinearLayout.class);
    view7f0a02d0 = view;
    // Debounced, so rapid repeat taps on the row are not all delivered to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dialogNo = Utils.findRequiredViewAsType(source, R.id.dialog_no, "field 'dialogNo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorpIntergalConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBalance = null;
    target.tvPay = null;
    target.tvRemaining = null;
    target.dialogYes = null;
    target.llCancel = null;
    target.llMakeSure = null;
    target.dialogNo = null;

    view7f0a02ab.setOnClickListener(null);
    view7f0a02ab = null;
    view7f0a02d0.setOnClickListener(null);
    view7f0a02d0 = null;
  }
}
