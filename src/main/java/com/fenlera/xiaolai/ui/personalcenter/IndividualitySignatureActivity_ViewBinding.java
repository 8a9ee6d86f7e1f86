/*
 * Binds the activity's workContent and limit fields to their views and routes taps on the right
 * title-bar container to onClick through a debouncing listener; unbind clears these references and
 * the listener, then calls the parent unbind.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class IndividualitySignatureActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private IndividualitySignatureActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view2131689837;

  @UiThread
  public IndividualitySignatureActivity_ViewBinding(IndividualitySignatureActivity target) {
    // The window's decor view serves as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualitySignatureActivity_ViewBinding(final IndividualitySignatureActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.workContent = Utils.findRequiredViewAsType(source, R.id.workContent, "field 'workContent'", EditText.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    view2131689837 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IndividualitySignatureActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workContent = null;
    target.limit = null;

    view2131689837.setOnClickListener(null);
    view2131689837 = null;

    super.unbind();
  }
}
