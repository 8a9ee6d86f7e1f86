/*
 * Binds and releases the one image view of a RefundGoodsImagesAdapter row holder. The constructor
 * finds iv_refund_image in the row view and stores it on the holder, and unbind clears it again.
 */
package com.fenlera.xiaolai.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class RefundGoodsImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RefundGoodsImagesAdapter.ViewHolder target;

  @UiThread
  public RefundGoodsImagesAdapter$ViewHolder_ViewBinding(RefundGoodsImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivRefundImage = Utils.findRequiredViewAsType(source, R.id.iv_refund_image, "field 'ivRefundImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodsImagesAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: target is nulled below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRefundImage = null;
  }
}
