/*
 * Binds CreationApplicationActivity's two text buttons and its right title-bar container, and
 * sends clicks on all three to the activity's onClick. The container has no field and is looked up
 * only to attach a listener. All three views are kept so that unbind can detach their listeners.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CreationApplicationActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CreationApplicationActivity target;

  /**
   * The three stored views are the ones with click listeners. They are held only so that unbind
   * can detach them.
   */
  private View view2131361908;

  private View view2131361891;

  private View view2131362432;

  @UiThread
  public CreationApplicationActivity_ViewBinding(CreationApplicationActivity target) {
    // Uses the activity window's decor view as the search root, so the whole window is searched
    // for each id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreationApplicationActivity_ViewBinding(CreationApplicationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_creat, "field 'btnCreat' and method 'onClick'");
    target.btnCreat = Utils.castView(view, R.id.btn_creat, "field 'btnCreat'", TextView.class);
    view2131361908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_application, "field 'btnApplication' and method 'onClick'");
    target.btnApplication = Utils.castView(view, R.id.btn_application, "field 'btnApplication'", TextView.class);
    view2131361891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up only for its click. There is no field to assign, so the error text names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    view2131362432 = view;
    // Debounced like the buttons, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreationApplicationActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreat = null;
    target.btnApplication = null;

    view2131361908.setOnClickListener(null);
    view2131361908 = null;
    view2131361891.setOnClickListener(null);
    view2131361891 = null;
    // Each listener is removed before its reference is cleared, so the views stop reaching the
    // activity.
    view2131362432.setOnClickListener(null);
    view2131362432 = null;

    super.unbind();
  }
}
