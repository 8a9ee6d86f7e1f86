/*
 * Connects the rejection screen's text field, count label and submit button to the activity's
 * fields, and sends button clicks to onViewClicked. The button view is also kept in its own field
 * so unbind can detach its listener. Lookups fail when a view with the expected id or type is
 * missing.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class RejectingReasonActivity_ViewBinding implements Unbinder {
  private RejectingReasonActivity target;

  private View btnSubmitView;

  @UiThread
  public RejectingReasonActivity_ViewBinding(RejectingReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RejectingReasonActivity_ViewBinding(final RejectingReasonActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'tvTextCount'", TextView.class);
    // The one lookup serves both the button field and the click binding, so the description names
    // both.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    // The debouncing listener filters repeated clicks in quick succession, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectingReasonActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvTextCount = null;
    target.btnSubmit = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
