/*
 * Connects CompanyStatusActivity to its views: the two-argument constructor fills the picture,
 * three operation buttons and the two-button container fields. It gives each button a debouncing
 * listener that forwards to the activity's onClick, which turns the id into a click index. Each
 * button is looked up once and used for both its field and its listener. unbind clears the fields
 * and detaches the three listeners, and throws IllegalStateException on a second call.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CompanyStatusActivity_ViewBinding implements Unbinder {
  private CompanyStatusActivity target;

  private View view2131296327;

  private View view2131296328;

  private View view2131296329;

  @UiThread
  public CompanyStatusActivity_ViewBinding(CompanyStatusActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyStatusActivity_ViewBinding(final CompanyStatusActivity target, View source) {
    this.target = target;

    View view;
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    // One lookup serves both the field and the listener; castView fails if the view is not a
    // Button.
    view = Utils.findRequiredView(source, R.id.btn_operation_1, "field 'mBtnOperation1' and method 'onClick'");
    target.mBtnOperation1 = Utils.castView(view, R.id.btn_operation_1, "field 'mBtnOperation1'", Button.class);
    // Kept only so unbind can remove this button's listener.
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_operation_2, "field 'mBtnOperation2' and method 'onClick'");
    target.mBtnOperation2 = Utils.castView(view, R.id.btn_operation_2, "field 'mBtnOperation2'", Button.class);
    view2131296328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The container holds buttons 1 and 2; initView shows or hides it as a whole.
    target.mClTwoBtnContainer = Utils.findRequiredViewAsType(source, R.id.cl_two_btn_container, "field 'mClTwoBtnContainer'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_operation_3, "field 'mBtnOperation3' and method 'onClick'");
    target.mBtnOperation3 = Utils.castView(view, R.id.btn_operation_3, "field 'mBtnOperation3'", Button.class);
    view2131296329 = view;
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
    CompanyStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated unbind is caught by the check above.
    this.target = null;

    target.mIvPicture = null;
    target.mBtnOperation1 = null;
    target.mBtnOperation2 = null;
    target.mClTwoBtnContainer = null;
    target.mBtnOperation3 = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
