/*
 * Binds the detail activity's fields to views in its layout and wires its ask and reserve buttons
 * to the activity's onClick. Every lookup is required, so a layout missing any of these ids fails
 * when the binding is created instead of leaving a null field. unbind reverses the work by
 * clearing the fields and click listeners, and it can run only once per binding.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MedicalEDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MedicalEDetailActivity target;

  private View medicalAskView;
  private View medicalReserveView;

  @UiThread
  public MedicalEDetailActivity_ViewBinding(MedicalEDetailActivity target) {
    // With no view given, views are looked up from the activity window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MedicalEDetailActivity_ViewBinding(final MedicalEDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The quoted description is used only in the error message if the view is missing or has the
    // wrong type.
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.medical_ask, "field 'medicalAsk' and method 'onClick'");
    target.medicalAsk = Utils.castView(view, R.id.medical_ask, "field 'medicalAsk'", TextView.class);
    medicalAskView = view;
    // Butter Knife's DebouncingOnClickListener ignores a second click that arrives before the
    // first one has been handled, so a fast double tap does not open two chats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.medical_reserve, "field 'medicalReserve' and method 'onClick'");
    target.medicalReserve = Utils.castView(view, R.id.medical_reserve, "field 'medicalReserve'", TextView.class);
    medicalReserveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'progressBar2'", ProgressBar.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web_medical, "field 'web'", WebView.class);
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", LinearLayout.class);
    target.reserveLayout = Utils.findRequiredViewAsType(source, R.id.medical_reserve_layout, "field 'reserveLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicalEDetailActivity target = this.target;
    // Clearing target on the first call is what makes a second call fail here instead of unbinding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.medicalAsk = null;
    target.medicalReserve = null;
    target.progressBar2 = null;
    target.web = null;
    target.headerLayout = null;
    target.reserveLayout = null;

    // The listeners are removed from the kept view references because the activity's fields have
    // already been set to null above.
    medicalAskView.setOnClickListener(null);
    medicalAskView = null;
    medicalReserveView.setOnClickListener(null);
    medicalReserveView = null;

    super.unbind();
  }
}
