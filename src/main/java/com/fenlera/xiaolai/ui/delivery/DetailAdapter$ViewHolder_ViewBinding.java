package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.DeliveryCountTextView;

/**
 * Binds the views of one dish row in the goods list to the fields of DetailAdapter.ViewHolder,
 * which the adapter then fills in per item. Each lookup is required and type-checked, so a missing
 * id or a view of the wrong class makes the constructor fail. unbind nulls all eight fields, and
 * it may only be called once, because target is cleared first.
 */
public class DetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.ViewHolder target;

  @UiThread
  public DetailAdapter$ViewHolder_ViewBinding(DetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // The dish name goes in tv_d_goodsName, not in tv_title, which the title-row and sort-list
    // bindings use.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.tv_d_goodsName, "field 'itemTitle'", TextView.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.background, "field 'background'", LinearLayout.class);
    target.deliveryImg = Utils.findRequiredViewAsType(source, R.id.delivery_img, "field 'deliveryImg'", ImageView.class);
    target.tvDIntro = Utils.findRequiredViewAsType(source, R.id.tv_d_intro, "field 'tvDIntro'", TextView.class);
    target.tvDItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_d_item_price, "field 'tvDItemPrice'", TextView.class);
    // The count field must be a DeliveryCountTextView, because the adapter calls setMaxCount,
    // setCount and setOnCountChangedListener on it.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", DeliveryCountTextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    // viewCover is bound as a plain View, since the adapter only toggles its visibility.
    target.viewCover = Utils.findRequiredView(source, R.id.delivery_img_cover, "field 'viewCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.background = null;
    target.deliveryImg = null;
    target.tvDIntro = null;
    target.tvDItemPrice = null;
    target.tvCount = null;
    target.tvSoldOut = null;
    target.viewCover = null;
  }
}
