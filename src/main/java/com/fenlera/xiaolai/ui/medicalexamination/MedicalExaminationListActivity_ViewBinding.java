/*
 * Binds the activity's banner, shop list, refresh layout and floating button from the window's
 * views after the base class binds its own. A click on the button goes through a debouncing
 * listener to the activity's onClick. unbind nulls those fields and detaches the click listener
 * before the base class clears its bindings. Calling it twice throws.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class MedicalExaminationListActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MedicalExaminationListActivity target;

  private View medicalFabView;

  @UiThread
  public MedicalExaminationListActivity_ViewBinding(MedicalExaminationListActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalExaminationListActivity_ViewBinding(final MedicalExaminationListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rcvExam = Utils.findRequiredViewAsType(source, R.id.rcv_exam, "field 'rcvExam'", RecyclerView.class);
    target.prlRefresh = Utils.findRequiredViewAsType(source, R.id.prl_refresh, "field 'prlRefresh'", PullToRefreshLayout.class);
    // The view is looked up once and then cast. That keeps a plain reference to it, which unbind
    // needs to remove the click listener.
    view = Utils.findRequiredView(source, R.id.medical_fab, "field 'medicalFab' and method 'onClick'");
    target.medicalFab = Utils.castView(view, R.id.medical_fab, "field 'medicalFab'", FloatingActionButton.class);
    medicalFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MedicalExaminationListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rcvExam = null;
    target.prlRefresh = null;
    target.medicalFab = null;

    // Detaches the listener so the button no longer calls into the released activity.
    medicalFabView.setOnClickListener(null);
    medicalFabView = null;

    super.unbind();
  }
}
