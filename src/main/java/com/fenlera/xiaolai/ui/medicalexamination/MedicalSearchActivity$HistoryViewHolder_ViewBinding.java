/*
 * Connects a search-history chip's TextView to MedicalSearchActivity.HistoryViewHolder: the
 * constructor finds tv_item_topic in the item view and stores it in tvItemTopic, and unbind clears
 * that field again. The holder's own ButterKnife.bind call is what reaches this class.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MedicalSearchActivity$HistoryViewHolder_ViewBinding implements Unbinder {
  private MedicalSearchActivity.HistoryViewHolder target;

  @UiThread
  public MedicalSearchActivity$HistoryViewHolder_ViewBinding(
      MedicalSearchActivity.HistoryViewHolder target, View source) {
    this.target = target;

    target.tvItemTopic = Utils.findRequiredViewAsType(source, R.id.tv_item_topic, "field 'tvItemTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalSearchActivity.HistoryViewHolder target = this.target;
    // The target is kept only until the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemTopic = null;
  }
}
