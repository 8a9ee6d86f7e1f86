/*
 * Binds ValidationPhoneActivity's phone label, code input, get-code label and next button by id.
 * Clicks on the last two are routed to the activity's onClick. unbind nulls the four fields,
 * detaches both listeners and then releases the parent binding; a second call throws.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class ValidationPhoneActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private ValidationPhoneActivity target;

  /**
   * Kept so that unbind can remove the get-code label's listener; the next field does the same for
   * the next button.
   */
  private View view2131689657;

  private View view2131689807;

  @UiThread
  public ValidationPhoneActivity_ViewBinding(ValidationPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ValidationPhoneActivity_ViewBinding(final ValidationPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvModificationPhone = Utils.findRequiredViewAsType(source, R.id.tv_modification_phone, "field 'tvModificationPhone'", TextView.class);
    // The code input gets no click listener here; the activity attaches its text watcher itself.
    target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'tvVerification'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onClick'");
    target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
    view2131689657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnNext is cast only to TextView, so the layout may use any TextView subclass for it.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    view2131689807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ValidationPhoneActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModificationPhone = null;
    target.tvVerification = null;
    target.tvGetVerification = null;
    target.btnNext = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    view2131689657.setOnClickListener(null);
    view2131689657 = null;
    view2131689807.setOnClickListener(null);
    view2131689807 = null;

    // The parent binding is released last, after this class's own views.
    super.unbind();
  }
}
