/*
 * Wires a PrivacySettingActivity to its layout. The constructor looks up three text views and
 * three row layouts by id, stores them in the activity's fields, and sends clicks on each row to
 * the activity's single onClick handler. unbind reverses this by clearing the fields and
 * listeners, and it can succeed only once per binding.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PrivacySettingActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PrivacySettingActivity target;

  /**
   * Each clickable row is also kept here so that unbind can detach its listener after the
   * activity's fields have been cleared.
   */
  private View view2131689763;

  private View view2131689765;

  private View view2131689767;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // The window's decor view is used as the root, so id lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    // The parent binding runs first, so base-class views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    target.tvCommentSet = Utils.findRequiredViewAsType(source, R.id.tv_comment_set, "field 'tvCommentSet'", TextView.class);
    // findRequiredView throws if the id is missing, so the layout must contain every row. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view2131689763 = view;
    // The debouncing listener delivers a rapid double tap only once before forwarding to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendSet = Utils.findRequiredViewAsType(source, R.id.tv_send_set, "field 'tvSendSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onClick'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view2131689765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWhetherSet = Utils.findRequiredViewAsType(source, R.id.tv_whether_set, "field 'tvWhetherSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_whether, "field 'llWhether' and method 'onClick'");
    target.llWhether = Utils.castView(view, R.id.ll_whether, "field 'llWhether'", LinearLayout.class);
    view2131689767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentSet = null;
    target.llComment = null;
    target.tvSendSet = null;
    target.llSend = null;
    target.tvWhetherSet = null;
    target.llWhether = null;

    // Removing the listeners drops the references the views hold to the activity through the
    // anonymous listeners.
    view2131689763.setOnClickListener(null);
    view2131689763 = null;
    view2131689765.setOnClickListener(null);
    view2131689765 = null;
    view2131689767.setOnClickListener(null);
    view2131689767 = null;

    // The parent binding is released last, which mirrors the order used in the constructor.
    super.unbind();
  }
}
