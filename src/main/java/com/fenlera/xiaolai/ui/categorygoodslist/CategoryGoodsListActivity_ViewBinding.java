/*
 * Looks up the activity's six views by id and stores them in its fields, throwing if any required
 * view is missing or of the wrong type; unbind clears them again.
 */
package com.fenlera.xiaolai.ui.categorygoodslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryGoodsListActivity_ViewBinding implements Unbinder {
  private CategoryGoodsListActivity target;

  @UiThread
  public CategoryGoodsListActivity_ViewBinding(CategoryGoodsListActivity target) {
    // The one-argument form searches the window's decor view, so the layout must already be set on
    // the activity when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryGoodsListActivity_ViewBinding(CategoryGoodsListActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its failure message, so a missing id in the layout reports
    // which field it broke.
    target.rgpOrderType = Utils.findRequiredViewAsType(source, R.id.rgpOrderType, "field 'rgpOrderType'", RadioGroup.class);
    target.rbLatest = Utils.findRequiredViewAsType(source, R.id.rbLatest, "field 'rbLatest'", RadioButton.class);
    target.rbSales = Utils.findRequiredViewAsType(source, R.id.rbSales, "field 'rbSales'", RadioButton.class);
    target.rbPrice = Utils.findRequiredViewAsType(source, R.id.rbPrice, "field 'rbPrice'", RadioButton.class);
    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryGoodsListActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any callback that touches them must not
    // run later.
    target.rgpOrderType = null;
    target.rbLatest = null;
    target.rbSales = null;
    target.rbPrice = null;
    target.rcvDataList = null;
    target.srlContent = null;
  }
}
