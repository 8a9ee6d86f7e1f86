/*
 * Connects the category window to its layout. The constructor stores the `rv_category` view in the
 * window's field and gives the mask view a debouncing listener that calls the window's `onClick`,
 * which dismisses it. `unbind` releases both references again.
 */
package com.fenlera.xiaolai.widget.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class ShopCategoryWindow_ViewBinding implements Unbinder {
  private ShopCategoryWindow target;

  private View mViewMask;

  @UiThread
  public ShopCategoryWindow_ViewBinding(final ShopCategoryWindow target, View source) {
    this.target = target;

    // This lookup is required, so the layout must contain `rv_category` as a `RecyclerView`, or
    // binding fails here.
    target.mRvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvCategory'", RecyclerView.class);
    mViewMask = Utils.findRequiredView(source, R.id.view_mask, "method 'onClick'");
    mViewMask.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryWindow target = this.target;
    // `unbind` works only once; after `target` is cleared, any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvCategory = null;

    // Removing the listener drops the mask view's reference to the window captured by the
    // anonymous class.
    mViewMask.setOnClickListener(null);
    mViewMask = null;
  }
}
