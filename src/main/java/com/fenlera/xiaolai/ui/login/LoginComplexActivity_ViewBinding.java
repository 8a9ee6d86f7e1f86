/*
 * Wires the login screen's views into LoginComplexActivity fields and routes their click and
 * checked-change events to the activity's handlers. The two-argument constructor looks up each
 * view by id under a root view, casts it to the field's type and stores it on the target. For
 * every view that gets a listener, it also keeps that view in a private field so unbind can detach
 * the listener later. The one-argument constructor uses the window's decor view as that root.
 * unbind may run once: it nulls the target's fields, removes every listener, then hands over to
 * the superclass.
 */
package com.fenlera.xiaolai.ui.login;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.view.EditTextWithDelete;

public class LoginComplexActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in; unbind sets it to null, and that null marks the binding
   * as already cleared.
   */
  private LoginComplexActivity target;

  /**
   * Each ...ListenerView field holds the exact view a listener was attached to, so unbind can
   * remove the listener without a second lookup; all eight are assigned only in the constructor.
   */
  private View loginLogoListenerView;
  private View cbEyeListenerView;
  private View reGetVerificationListenerView;
  private View reEyeListenerView;
  private View containerProtocolListenerView;
  private View containerPrivacyPolicyListenerView;
  private View loginButtonListenerView;
  private View loginForgotPasswordListenerView;

  @UiThread
  public LoginComplexActivity_ViewBinding(LoginComplexActivity target) {
    // Falls back to the decor view, which contains the whole window's layout, as the root to
    // search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginComplexActivity_ViewBinding(final LoginComplexActivity target, View source) {
    // The superclass binds first with the same target and root, before this class does its own
    // lookups.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the description string names
    // the field and handler so the failure message points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.login_logo, "field 'loginLogo' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored.
    target.loginLogo = Utils.castView(view, R.id.login_logo, "field 'loginLogo'", ImageView.class);
    loginLogoListenerView = view;
    // A debouncing listener drops a click that comes right after another debounced click, before
    // the re-enable step posted to the main thread has run, so a double tap does not fire the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The logo calls the no-argument onViewClicked, while every other clickable view here
        // passes itself to onViewClicked(View).
        target.onViewClicked();
      }
    });
    // Views that get no listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call.
    target.mroot = Utils.findRequiredViewAsType(source, R.id.login_root, "field 'mroot'", ConstraintLayout.class);
    target.loginTitle1 = Utils.findRequiredViewAsType(source, R.id.login_title1, "field 'loginTitle1'", RadioButton.class);
    target.loginTitle2 = Utils.findRequiredViewAsType(source, R.id.login_title2, "field 'loginTitle2'", RadioButton.class);
    target.loginTitleGroup = Utils.findRequiredViewAsType(source, R.id.login_title_group, "field 'loginTitleGroup'", RadioGroup.class);
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditTextWithDelete.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.cb_eye, "field 'cbEye' and method 'onLoginCheckedChanged'");
    target.cbEye = Utils.castView(view, R.id.cb_eye, "field 'cbEye'", CheckBox.class);
    // Kept as a plain View; unbind casts it back to CompoundButton to clear its listener.
    cbEyeListenerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Forwards both the checkbox and its new checked state, so the handler does not have to
        // read isChecked itself.
        target.onLoginCheckedChanged(p0, p1);
      }
    });
    target.loginEditContainer = Utils.findRequiredViewAsType(source, R.id.login_edit_container, "field 'loginEditContainer'", CardView.class);
    target.rePhone = Utils.findRequiredViewAsType(source, R.id.re_phone, "field 'rePhone'", EditTextWithDelete.class);
    target.reVerification = Utils.findRequiredViewAsType(source, R.id.re_verification, "field 'reVerification'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.re_get_verification, "field 'reGetVerification' and method 'onViewClicked'");
    target.reGetVerification = Utils.castView(view, R.id.re_get_verification, "field 'reGetVerification'", TextView.class);
    reGetVerificationListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Five views share onViewClicked(View), so the activity must tell them apart from the view
        // it is passed.
        target.onViewClicked(p0);
      }
    });
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.re_password, "field 'rePassword'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.re_eye, "field 'reEye' and method 'onReCheckedChanged'");
    target.reEye = Utils.castView(view, R.id.re_eye, "field 'reEye'", CheckBox.class);
    reEyeListenerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onReCheckedChanged(p0, p1);
      }
    });
    target.regEditContainer = Utils.findRequiredViewAsType(source, R.id.reg_edit_container, "field 'regEditContainer'", CardView.class);
    target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.container_protocol, "field 'containerProtocol' and method 'onViewClicked'");
    target.containerProtocol = Utils.castView(view, R.id.container_protocol, "field 'containerProtocol'", LinearLayout.class);
    containerProtocolListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.container_privacy_policy, "field 'containerPrivacyPolicy' and method 'onViewClicked'");
    target.containerPrivacyPolicy = Utils.castView(view, R.id.container_privacy_policy, "field 'containerPrivacyPolicy'", LinearLayout.class);
    containerPrivacyPolicyListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'loginButton' and method 'onViewClicked'");
    target.loginButton = Utils.castView(view, R.id.login_button, "field 'loginButton'", AppCompatButton.class);
    loginButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "field 'loginForgotPassword' and method 'onViewClicked'");
    target.loginForgotPassword = Utils.castView(view, R.id.login_forgot_password, "field 'loginForgotPassword'", TextView.class);
    loginForgotPasswordListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", CardView.class);
    target.rePolicyContainer = Utils.findRequiredViewAsType(source, R.id.re_policy_container, "field 'rePolicyContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginComplexActivity target = this.target;
    // A second unbind call throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a partly finished unbind makes later calls fail at
    // the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.loginLogo = null;
    target.mroot = null;
    target.loginTitle1 = null;
    target.loginTitle2 = null;
    target.loginTitleGroup = null;
    target.loginPhone = null;
    target.loginPassword = null;
    target.cbEye = null;
    target.loginEditContainer = null;
    target.rePhone = null;
    target.reVerification = null;
    target.reGetVerification = null;
    target.rePassword = null;
    target.reEye = null;
    target.regEditContainer = null;
    target.guideline = null;
    target.containerProtocol = null;
    target.containerPrivacyPolicy = null;
    target.loginButton = null;
    target.loginForgotPassword = null;
    target.llLoading = null;
    target.rePolicyContainer = null;

    // Removing the listeners breaks the link from each view back to the anonymous listeners, which
    // hold target.
    loginLogoListenerView.setOnClickListener(null);
    loginLogoListenerView = null;
    ((CompoundButton) cbEyeListenerView).setOnCheckedChangeListener(null);
    cbEyeListenerView = null;
    reGetVerificationListenerView.setOnClickListener(null);
    reGetVerificationListenerView = null;
    ((CompoundButton) reEyeListenerView).setOnCheckedChangeListener(null);
    reEyeListenerView = null;
    containerProtocolListenerView.setOnClickListener(null);
    containerProtocolListenerView = null;
    containerPrivacyPolicyListenerView.setOnClickListener(null);
    containerPrivacyPolicyListenerView = null;
    loginButtonListenerView.setOnClickListener(null);
    loginButtonListenerView = null;
    loginForgotPasswordListenerView.setOnClickListener(null);
    loginForgotPasswordListenerView = null;

    // The superclass unbinds last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
