/*
 * Binds EnterpriseResultActivity's icon, text and two buttons, and sends clicks on both buttons to
 * its onClick. Each lookup fails if the layout lacks the id, so the layout and the annotated
 * fields must stay in step. The clicked views are stored so that unbind can detach their
 * listeners.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class EnterpriseResultActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private EnterpriseResultActivity target;

  /**
   * Held only so that unbind can detach the listeners: btnReturn's here and btnCheck's in the next
   * field.
   */
  private View view2131361942;

  private View view2131361899;

  @UiThread
  public EnterpriseResultActivity_ViewBinding(EnterpriseResultActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseResultActivity_ViewBinding(EnterpriseResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    view2131361942 = view;
    // Debounced, so repeated taps before the listener re-enables reach onClick once and open a
    // single cancel dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'btnCheck' and method 'onClick'");
    target.btnCheck = Utils.castView(view, R.id.btn_check, "field 'btnCheck'", Button.class);
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseResultActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisplay = null;
    target.tvDisplay = null;
    target.btnReturn = null;
    target.btnCheck = null;

    // Removing the listeners stops the buttons from reaching the activity after unbind.
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;

    super.unbind();
  }
}
