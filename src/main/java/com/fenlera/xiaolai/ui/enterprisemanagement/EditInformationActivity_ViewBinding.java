/*
 * Connects the edit form's four text fields and its action button to the activity. Button clicks
 * go to onClick with the clicked view, so its id switch can match btn_audit, and unbind clears all
 * of them.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class EditInformationActivity_ViewBinding implements Unbinder {
  private EditInformationActivity target;

  private View viewBtnAudit;

  @UiThread
  public EditInformationActivity_ViewBinding(EditInformationActivity target) {
    // Lookups run under the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditInformationActivity_ViewBinding(final EditInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or belongs to a different view type.
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", EditText.class);
    target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_position_name, "field 'tvPositionName'", EditText.class);
    target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'tvDepartmentName'", EditText.class);
    target.tvEmployeeNum = Utils.findRequiredViewAsType(source, R.id.tv_employee_num, "field 'tvEmployeeNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_audit, "field 'btnAudit' and method 'onClick'");
    target.btnAudit = Utils.castView(view, R.id.btn_audit, "field 'btnAudit'", TextView.class);
    viewBtnAudit = view;
    // Debouncing drops a repeat tap that arrives before the main thread re-enables clicks, so a
    // quick double tap does not send the form twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditInformationActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNickName = null;
    target.tvPositionName = null;
    target.tvDepartmentName = null;
    target.tvEmployeeNum = null;
    target.btnAudit = null;

    // Clearing the listener keeps late clicks from reaching the finished activity.
    viewBtnAudit.setOnClickListener(null);
    viewBtnAudit = null;
  }
}
