/*
 * Binds PrivacySettingActivity's three text views and three clickable rows from the layout and
 * routes row clicks to the activity's onClick. The two-argument constructor looks each view up by
 * id and fails if one is missing or of the wrong type. The one-argument form searches the window's
 * decor view. unbind clears the target's fields, removes the click listeners and then unbinds the
 * base class; a second call throws.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class PrivacySettingActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null to mark the bindings as cleared.
   */
  private PrivacySettingActivity target;

  /**
   * These three fields keep the rows that received click listeners so unbind can detach them.
   */
  private View view2131362482;

  private View view2131362551;

  private View view2131362566;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvCommentSet = Utils.findRequiredViewAsType(source, R.id.tv_comment_set, "field 'tvCommentSet'", TextView.class);
    // The row is looked up as a plain View first because it serves both as the llComment field and
    // as the click source.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    view2131362482 = view;
    // Debounces taps before calling the activity's onClick with the clicked view, whose id then
    // selects the row's editor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSendSet = Utils.findRequiredViewAsType(source, R.id.tv_send_set, "field 'tvSendSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onClick'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view2131362551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWhetherSet = Utils.findRequiredViewAsType(source, R.id.tv_whether_set, "field 'tvWhetherSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_whether, "field 'llWhether' and method 'onClick'");
    target.llWhether = Utils.castView(view, R.id.ll_whether, "field 'llWhether'", LinearLayout.class);
    view2131362566 = view;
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
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentSet = null;
    target.llComment = null;
    target.tvSendSet = null;
    target.llSend = null;
    target.tvWhetherSet = null;
    target.llWhether = null;

    // Listeners are removed before the references are dropped, so the rows no longer call back
    // into the activity.
    view2131362482.setOnClickListener(null);
    view2131362482 = null;
    view2131362551.setOnClickListener(null);
    view2131362551 = null;
    view2131362566.setOnClickListener(null);
    view2131362566 = null;

    // The base binding is cleared last, after this class's own views.
    super.unbind();
  }
}
