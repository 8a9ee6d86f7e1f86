/*
 * Looks up a MallPlantArticleGoodDialog's list and draggable container by id and stores them in
 * its fields; unbind sets both back to null. The dialog binds through ButterKnife.bind(this, view)
 * with its inflated content, so lookups search that view, and unbind may run only once.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.DragDownLinearLayout;

public class MallPlantArticleGoodDialog_ViewBinding implements Unbinder {
  private MallPlantArticleGoodDialog target;

  @UiThread
  public MallPlantArticleGoodDialog_ViewBinding(MallPlantArticleGoodDialog target) {
    // Using the decor view as the root requires the dialog's window to exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallPlantArticleGoodDialog_ViewBinding(MallPlantArticleGoodDialog target, View source) {
    this.target = target;

    target.mRvGood = Utils.findRequiredViewAsType(source, R.id.rv_good, "field 'mRvGood'", RecyclerView.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", DragDownLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallPlantArticleGoodDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvGood = null;
    target.mLlContainer = null;
  }
}
