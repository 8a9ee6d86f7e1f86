/*
 * Connects CompanyInformationActivity to its views: the two-argument constructor fills the avatar,
 * name and two LinearLayout fields, and gives three buttons debouncing click listeners that all
 * forward to the activity's single onClick. The one-argument form searches from the window's decor
 * view, so the content view must already be set. unbind reverses this once: it nulls the activity
 * fields and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CompanyInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards is what marks the bindings as cleared.
   */
  private CompanyInformationActivity target;

  private View view2131296327;

  private View view2131296399;

  private View view2131296468;

  @UiThread
  public CompanyInformationActivity_ViewBinding(CompanyInformationActivity target) {
    // Searches the whole window, so any view id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyInformationActivity_ViewBinding(final CompanyInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type, instead of
    // leaving the field null.
    target.mIvCompanyAvatar = Utils.findRequiredViewAsType(source, R.id.iv_company_avatar, "field 'mIvCompanyAvatar'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mLlJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
    target.mLlJoined = Utils.findRequiredViewAsType(source, R.id.ll_joined, "field 'mLlJoined'", LinearLayout.class);
    // These three buttons get only a click binding and no field, so the view field kept here is
    // the only handle unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onClick'");
    view2131296327 = view;
    // The debouncing listener filters rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_team, "method 'onClick'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_profile, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind hits the check above.
    this.target = null;

    target.mIvCompanyAvatar = null;
    target.mTvCompanyName = null;
    target.mLlJoin = null;
    target.mLlJoined = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the activity.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
