/*
 * Fills the seven view fields of the goods-list row holder from an inflated row view, and clears
 * them again on unbind. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind drops its own holder reference first and then nulls every field, so a
 * second call finds the reference already null and throws.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class GoodsListAdapterActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
   */
  private GoodsListAdapterActivity.ViewHolder target;

  @UiThread
  public GoodsListAdapterActivity$ViewHolder_ViewBinding(GoodsListAdapterActivity.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the source view or has another view
    // type, and the quoted field name goes into that error message.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_goods_specifications, "field 'tvGoodsSpecifications'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.tvOutOfDeliver = Utils.findRequiredViewAsType(source, R.id.tv_out_of_deliver, "field 'tvOutOfDeliver'", TextView.class);
    target.tvGoodUnavailable = Utils.findRequiredViewAsType(source, R.id.tv_good_unavailable, "field 'tvGoodUnavailable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListAdapterActivity.ViewHolder target = this.target;
    // Guards against a second unbind, which would otherwise null fields of a holder that was
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSpecifications = null;
    target.tvGoodsNum = null;
    target.tvOutOfDeliver = null;
    target.tvGoodUnavailable = null;
  }
}
