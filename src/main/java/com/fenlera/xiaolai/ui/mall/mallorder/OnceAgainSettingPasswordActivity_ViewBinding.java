/*
 * Connects OnceAgainSettingPasswordActivity to its layout. The constructor looks up four views by
 * id under the source view, casts them and stores them in the activity's fields, then puts a
 * debouncing click listener on the finish button that forwards to the activity's onClick. unbind
 * reverses this by clearing the fields and the listener, and it can run only once per binding.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.FillBlankView;

public class OnceAgainSettingPasswordActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private OnceAgainSettingPasswordActivity target;

  /**
   * Keeps the finish button so unbind can still remove its listener after the activity's field has
   * been cleared.
   */
  private View view2131755343;

  @UiThread
  public OnceAgainSettingPasswordActivity_ViewBinding(OnceAgainSettingPasswordActivity target) {
    // The one-argument form searches from the window's decor view, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnceAgainSettingPasswordActivity_ViewBinding(final OnceAgainSettingPasswordActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_pay_password, "field 'tvPayPassword'", TextView.class);
    target.fillBlankPassword = Utils.findRequiredViewAsType(source, R.id.fill_blank_password, "field 'fillBlankPassword'", FillBlankView.class);
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    // Fails with an error naming the field and the method when the id is missing from the layout;
    // the same view is then cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onClick'");
    target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", TextView.class);
    view2131755343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OnceAgainSettingPasswordActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayPassword = null;
    target.fillBlankPassword = null;
    target.llPay = null;
    target.btnFinish = null;

    view2131755343.setOnClickListener(null);
    view2131755343 = null;

    super.unbind();
  }
}
