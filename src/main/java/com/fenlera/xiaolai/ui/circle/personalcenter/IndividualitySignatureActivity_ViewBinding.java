/*
 * Fills the signature activity's two view fields from its layout and clears them again. Both
 * lookups require a view with the expected id and type. unbind nulls the fields and may run only
 * once.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class IndividualitySignatureActivity_ViewBinding implements Unbinder {
  private IndividualitySignatureActivity target;

  @UiThread
  public IndividualitySignatureActivity_ViewBinding(IndividualitySignatureActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndividualitySignatureActivity_ViewBinding(IndividualitySignatureActivity target,
      View source) {
    this.target = target;

    target.workContent = Utils.findRequiredViewAsType(source, R.id.workContent, "field 'workContent'", EditText.class);
    target.limit = Utils.findRequiredViewAsType(source, R.id.limit, "field 'limit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndividualitySignatureActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of acting on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workContent = null;
    target.limit = null;
  }
}
