/*
 * Connects TestFreightActivity's button field to the view with id button and forwards that view's
 * clicks to onClick; unbind undoes both. The one-argument constructor searches the window's decor
 * view. unbind may run only once. After it, the target and listener references are cleared so the
 * activity is no longer held.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class TestFreightActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private TestFreightActivity target;

  private View buttonView;

  @UiThread
  public TestFreightActivity_ViewBinding(TestFreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestFreightActivity_ViewBinding(final TestFreightActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    // Kept so unbind can still detach the listener after target.button has been set to null.
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    TestFreightActivity target = this.target;
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;

    buttonView.setOnClickListener(null);
    buttonView = null;

    super.unbind();
  }
}
