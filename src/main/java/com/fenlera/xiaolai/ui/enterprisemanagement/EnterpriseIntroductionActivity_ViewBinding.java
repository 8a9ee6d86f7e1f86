/*
 * Looks up the intro text box and the counter label in the activity's view tree and assigns them
 * to its fields, then clears those fields again on unbind.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class EnterpriseIntroductionActivity_ViewBinding implements Unbinder {
  private EnterpriseIntroductionActivity target;

  @UiThread
  public EnterpriseIntroductionActivity_ViewBinding(EnterpriseIntroductionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseIntroductionActivity_ViewBinding(EnterpriseIntroductionActivity target,
      View source) {
    this.target = target;

    // Fails if the id is absent or the view is of another type, rather than leaving the field
    // null.
    target.introContent = Utils.findRequiredViewAsType(source, R.id.intro_content, "field 'introContent'", EditText.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseIntroductionActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.introContent = null;
    target.limit = null;
  }
}
