/*
 * Binds the list and the pull-to-refresh layout of CompanyPointsRecordsActivity, after the
 * MVPBaseActivity binding has run for the same target and root. unbind clears these two fields,
 * then calls the base unbind; a second call throws.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class CompanyPointsRecordsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private CompanyPointsRecordsActivity target;

  @UiThread
  public CompanyPointsRecordsActivity_ViewBinding(CompanyPointsRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyPointsRecordsActivity_ViewBinding(CompanyPointsRecordsActivity target,
      View source) {
    // The base binding runs first, so the base activity's views are bound before this activity's
    // own.
    super(target, source);

    this.target = target;

    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
    target.prlContent = Utils.findRequiredViewAsType(source, R.id.prl_content, "field 'prlContent'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyPointsRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvDataList = null;
    target.prlContent = null;

    // The base unbind runs last, after this activity's own fields are cleared.
    super.unbind();
  }
}
