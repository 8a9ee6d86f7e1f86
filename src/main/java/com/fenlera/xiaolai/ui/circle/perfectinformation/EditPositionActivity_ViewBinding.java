/*
 * Binds EditPositionActivity's views by id and sends clicks on the cancel area and the title bar's
 * right container to the activity's onClick. Both clicks go through ButterKnife's debouncing
 * listener. unbind reverses this: it nulls the activity's view fields and detaches both listeners
 * before handing off to the parent binding. A second unbind throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class EditPositionActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private EditPositionActivity target;

  /**
   * Both click views are kept so that unbind can remove their listeners.
   */
  private View llCancelView;

  private View rightTitlebarView;

  @UiThread
  public EditPositionActivity_ViewBinding(EditPositionActivity target) {
    // The window's decor view is used as the root, so lookups cover the whole activity layout,
    // including the inherited title bar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPositionActivity_ViewBinding(final EditPositionActivity target, View source) {
    // The parent binding runs first and binds the base activity's views.
    super(target, source);

    this.target = target;

    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", AutoCompleteTextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    View view;
    // The cancel area is looked up once and serves both as the bound field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onClick'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right title bar container has no field in this activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ll_base_right_titlebar_container, "method 'onClick'");
    rightTitlebarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.etPosition = null;
    target.ivCancel = null;
    target.llCancel = null;

    llCancelView.setOnClickListener(null);
    llCancelView = null;
    rightTitlebarView.setOnClickListener(null);
    rightTitlebarView = null;

    super.unbind();
  }
}
