/*
 * Connects CancelApplyActivity's annotated fields to views in its layout and sends clicks on both
 * buttons to the activity's onClick. The constructor looks up each view by id and casts it where
 * the field has a concrete type. It keeps the two clicked views so that unbind can remove their
 * listeners and clear every field.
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

public class CancelApplyActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CancelApplyActivity target;

  /**
   * Held only so that unbind can detach the btnReturn listener. The next field does the same for
   * btnCheck.
   */
  private View view2131361942;

  private View view2131361899;

  @UiThread
  public CancelApplyActivity_ViewBinding(CancelApplyActivity target) {
    // Without an explicit source, views are looked up in the activity window's decor view, so this
    // must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelApplyActivity_ViewBinding(CancelApplyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
    target.tvDisplay = Utils.findRequiredViewAsType(source, R.id.tv_display, "field 'tvDisplay'", TextView.class);
    // A required lookup fails if the layout lacks the id. The layout and the annotated fields must
    // therefore stay in step.
    view = Utils.findRequiredView(source, R.id.btn_return, "field 'btnReturn' and method 'onClick'");
    target.btnReturn = Utils.castView(view, R.id.btn_return, "field 'btnReturn'", Button.class);
    view2131361942 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself. A quick
    // double tap therefore reaches onClick once and starts a single navigation.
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
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    CancelApplyActivity target = this.target;
    // A second call to unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisplay = null;
    target.tvDisplay = null;
    target.btnReturn = null;
    target.btnCheck = null;
    target.view = null;

    // The listeners are removed so that the buttons no longer reach the activity after unbinding.
    view2131361942.setOnClickListener(null);
    view2131361942 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;

    super.unbind();
  }
}
