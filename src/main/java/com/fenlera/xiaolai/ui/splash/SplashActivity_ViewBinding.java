/*
 * Connects SplashActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up four views by id and assigns them to the activity, failing if a view is
 * missing or has the wrong type. It also routes clicks on the next button through a debouncing
 * listener to onNextClick. unbind clears the same fields and the listener, and may run only once.
 */
package com.fenlera.xiaolai.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View btnNextView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    this.target = target;

    View view;
    target.mVpGuide = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpGuide'", ViewPager.class);
    target.mLlGuideDots = Utils.findRequiredViewAsType(source, R.id.ll_guide_dots, "field 'mLlGuideDots'", LinearLayout.class);
    target.mClGuide = Utils.findRequiredViewAsType(source, R.id.cl_guide, "field 'mClGuide'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onNextClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // Keeps its own reference to the button so that unbind can detach the listener after the
    // activity field has been nulled.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpGuide = null;
    target.mLlGuideDots = null;
    target.mClGuide = null;
    target.mBtnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

  }
}
