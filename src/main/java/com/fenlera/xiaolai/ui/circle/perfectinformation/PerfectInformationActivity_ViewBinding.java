/*
 * Wires PerfectInformationActivity's views to its fields and routes clicks on the industry,
 * company and position rows and on the complete button to its onClick. The constructor lets the
 * base binding bind first, then looks up each required view in the source, which defaults to the
 * window's decor view. Unbind clears the activity's fields and the listeners, and releases the
 * base binding last.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PerfectInformationActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PerfectInformationActivity target;

  /**
   * Held so unbind can detach the listener the constructor sets on this view.
   */
  private View llIndustry;

  private View llCompanyName;

  private View llPosition;

  private View btnCompleteRegistration;

  @UiThread
  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    // Base class bindings are set up before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", EditText.class);
    target.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    // A required lookup fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_industry, "field 'llIndustry' and method 'onClick'");
    target.llIndustry = Utils.castView(view, R.id.ll_industry, "field 'llIndustry'", LinearLayout.class);
    llIndustry = view;
    // Ignores further clicks until the main thread has handled the current one, then forwards to
    // the activity's shared onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_company_name, "field 'llCompanyName' and method 'onClick'");
    target.llCompanyName = Utils.castView(view, R.id.ll_company_name, "field 'llCompanyName'", LinearLayout.class);
    llCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_position, "field 'llPosition' and method 'onClick'");
    target.llPosition = Utils.castView(view, R.id.ll_position, "field 'llPosition'", LinearLayout.class);
    llPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete_registration, "field 'btnCompleteRegistration' and method 'onClick'");
    target.btnCompleteRegistration = Utils.castView(view, R.id.btn_complete_registration, "field 'btnCompleteRegistration'", TextView.class);
    btnCompleteRegistration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // Unbinding twice fails here, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvIndustry = null;
    target.llIndustry = null;
    target.tvCompanyName = null;
    target.llCompanyName = null;
    target.tvPosition = null;
    target.llPosition = null;
    target.btnCompleteRegistration = null;

    // Listeners are removed so the views no longer call into the released activity.
    llIndustry.setOnClickListener(null);
    llIndustry = null;
    llCompanyName.setOnClickListener(null);
    llCompanyName = null;
    llPosition.setOnClickListener(null);
    llPosition = null;
    btnCompleteRegistration.setOnClickListener(null);
    btnCompleteRegistration = null;

    // The base binding is released only after this class's own references.
    super.unbind();
  }
}
