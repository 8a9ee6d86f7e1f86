package com.fenlera.xiaolai.ui.login;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.view.EditTextWithDelete;

public class ForgetPasswordActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private ForgetPasswordActivity target;

  private View resetEyeListenerView;
  private View resetGetVerificationListenerView;
  private View resetButtonListenerView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.resetPhone = Utils.findRequiredViewAsType(source, R.id.reset_phone, "field 'resetPhone'", EditTextWithDelete.class);
    target.resetPassword = Utils.findRequiredViewAsType(source, R.id.reset_password, "field 'resetPassword'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.reset_eye, "field 'resetEye' and method 'onCheckedChanged'");
    target.resetEye = Utils.castView(view, R.id.reset_eye, "field 'resetEye'", CheckBox.class);
    resetEyeListenerView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    target.resetVerification = Utils.findRequiredViewAsType(source, R.id.reset_verification, "field 'resetVerification'", EditTextWithDelete.class);
    view = Utils.findRequiredView(source, R.id.reset_get_verification, "field 'resetGetVerification' and method 'onViewClicked'");
    target.resetGetVerification = Utils.castView(view, R.id.reset_get_verification, "field 'resetGetVerification'", TextView.class);
    resetGetVerificationListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_button, "field 'resetButton' and method 'onViewClicked'");
    target.resetButton = Utils.castView(view, R.id.reset_button, "field 'resetButton'", AppCompatButton.class);
    resetButtonListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mroot = Utils.findRequiredViewAsType(source, R.id.forget_root, "field 'mroot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetPhone = null;
    target.resetPassword = null;
    target.resetEye = null;
    target.resetVerification = null;
    target.resetGetVerification = null;
    target.resetButton = null;
    target.mroot = null;

    ((CompoundButton) resetEyeListenerView).setOnCheckedChangeListener(null);
    resetEyeListenerView = null;
    resetGetVerificationListenerView.setOnClickListener(null);
    resetGetVerificationListenerView = null;
    resetButtonListenerView.setOnClickListener(null);
    resetButtonListenerView = null;

    super.unbind();
  }
}
