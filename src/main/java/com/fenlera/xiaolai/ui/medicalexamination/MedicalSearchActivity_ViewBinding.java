/*
 * Binds the search screen's views from a root view into MedicalSearchActivity's fields and sends
 * clicks on the delete icon to its onClick, then undoes all of that in unbind. The one-argument
 * constructor uses the window's decor view as the root. The two-argument constructor runs the
 * parent binding first, then looks up each required view by id, and keeps the clickable view in a
 * private field so unbind can detach its listener. unbind clears the activity's fields, then the
 * listener, then the parent bindings, and a second call throws.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MedicalSearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MedicalSearchActivity target;

  private View view2131362381;

  @UiThread
  public MedicalSearchActivity_ViewBinding(MedicalSearchActivity target) {
    // The decor view is the top of the window's hierarchy, so every id in the activity's layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalSearchActivity_ViewBinding(final MedicalSearchActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // and castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    // Kept here so unbind can still reach the view after target.ivDel has been set to null.
    view2131362381 = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession and forwards the
    // rest to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", TextView.class);
    target.rvSearchTitle = Utils.findRequiredViewAsType(source, R.id.rv_search_title, "field 'rvSearchTitle'", RecyclerView.class);
    target.prlMedicalSearch = Utils.findRequiredViewAsType(source, R.id.prl_medcial_search, "field 'prlMedicalSearch'", PullToRefreshLayout.class);
    target.medicalSearchResultHistory = Utils.findRequiredViewAsType(source, R.id.medical_search_result_history, "field 'medicalSearchResultHistory'", LinearLayout.class);
    target.rcvMedicalResult = Utils.findRequiredViewAsType(source, R.id.rcv_medical_result, "field 'rcvMedicalResult'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MedicalSearchActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDel = null;
    target.noHistory = null;
    target.rvSearchTitle = null;
    target.prlMedicalSearch = null;
    target.medicalSearchResultHistory = null;
    target.rcvMedicalResult = null;

    // The listener is removed through the private reference, because the activity's field was
    // nulled above.
    view2131362381.setOnClickListener(null);
    view2131362381 = null;

    // The parent's bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
