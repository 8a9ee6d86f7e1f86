/*
 * Binds the four view fields of one course row by looking up each id under the row's root view,
 * and clears them again in unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, and its message names the field.
 */
package com.fenlera.xiaolai.ui.training;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class TrainingHomeActivity$ViewHolder_ViewBinding implements Unbinder {
  private TrainingHomeActivity.ViewHolder target;

  @UiThread
  public TrainingHomeActivity$ViewHolder_ViewBinding(TrainingHomeActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.ivTrain = Utils.findRequiredViewAsType(source, R.id.iv_train, "field 'ivTrain'", ImageView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainPrice = Utils.findRequiredViewAsType(source, R.id.tv_train_price, "field 'tvTrainPrice'", TextView.class);
    target.itemTrain = Utils.findRequiredViewAsType(source, R.id.item_train, "field 'itemTrain'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHomeActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call reaches the check
    // above and throws instead of clearing twice.
    this.target = null;

    target.ivTrain = null;
    target.tvTrainName = null;
    target.tvTrainPrice = null;
    target.itemTrain = null;
  }
}
