/*
 * Binds the four views of one record row (remark, date, amount and arrow) onto a
 * RecordAdapter.ViewHolder by id. It throws with the quoted field name if a view is missing or has
 * the wrong type. No click listener is set here; the adapter sets the row click in
 * onBindViewHolder. unbind nulls the fields and throws if it is called a second time.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CompanyPointsRecordsActivity$RecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CompanyPointsRecordsActivity.RecordAdapter.ViewHolder target;

  @UiThread
  public CompanyPointsRecordsActivity$RecordAdapter$ViewHolder_ViewBinding(CompanyPointsRecordsActivity.RecordAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.datetime = Utils.findRequiredViewAsType(source, R.id.datetime, "field 'datetime'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyPointsRecordsActivity.RecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remark = null;
    target.datetime = null;
    target.amount = null;
    target.arrow = null;
  }
}
