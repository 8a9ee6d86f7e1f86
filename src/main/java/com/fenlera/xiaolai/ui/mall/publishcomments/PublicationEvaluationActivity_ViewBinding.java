/*
 * Finds PublicationEvaluationActivity's evaluation RecyclerView by id, assigns it to the
 * activity's field, and sets that field back to null on unbind. The one-argument constructor
 * searches the window's decor view.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PublicationEvaluationActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PublicationEvaluationActivity target;

  @UiThread
  public PublicationEvaluationActivity_ViewBinding(PublicationEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublicationEvaluationActivity_ViewBinding(PublicationEvaluationActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvEvaluationList = Utils.findRequiredViewAsType(source, R.id.rv_evaluation_list, "field 'rvEvaluationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublicationEvaluationActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call. The parent's unbind
    // runs last, after this class has cleared its field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvEvaluationList = null;

    super.unbind();
  }
}
