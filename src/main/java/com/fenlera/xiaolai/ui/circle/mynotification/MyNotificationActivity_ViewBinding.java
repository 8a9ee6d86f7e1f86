/*
 * Attaches the activity's container field to its view once the base bindings are set up, and
 * clears it again on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's content layout must already be in place.
 */
package com.fenlera.xiaolai.ui.circle.mynotification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MyNotificationActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MyNotificationActivity target;

  @UiThread
  public MyNotificationActivity_ViewBinding(MyNotificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNotificationActivity_ViewBinding(MyNotificationActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyNotificationActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;

    // This class's own field is cleared before the base class releases its bindings.
    super.unbind();
  }
}
