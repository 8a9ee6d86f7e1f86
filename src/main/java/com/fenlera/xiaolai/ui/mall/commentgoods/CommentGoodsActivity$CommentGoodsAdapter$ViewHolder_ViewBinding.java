/*
 * Binds each view of a goods comment row's ViewHolder by finding its resource id in the row's root
 * view, casting it and storing it in the holder's field, and clears those fields again in unbind.
 * The constructor runs once per holder with the inflated row. After that, unbind may be called
 * once: a second call finds target null and throws.
 */
package com.fenlera.xiaolai.ui.mall.commentgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CommentGoodsActivity$CommentGoodsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, which marks the bindings as cleared.
   */
  private CommentGoodsActivity.CommentGoodsAdapter.ViewHolder target;

  @UiThread
  public CommentGoodsActivity$CommentGoodsAdapter$ViewHolder_ViewBinding(CommentGoodsActivity.CommentGoodsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the helper throw, and
    // the quoted field name identifies the field in that error.
    target.ivGoodsPicture = Utils.findRequiredViewAsType(source, R.id.iv_goods_picture, "field 'ivGoodsPicture'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_goods_specifications, "field 'tvGoodsSpecifications'", TextView.class);
    target.tvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tvGoodsNum'", TextView.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.totalAmount, "field 'totalAmount'", TextView.class);
    // Bound as a plain View without a cast, since the activity only changes its padding.
    target.goodsInfoBox = Utils.findRequiredView(source, R.id.goods_info_box, "field 'goodsInfoBox'");
    target.rbCommentPraise = Utils.findRequiredViewAsType(source, R.id.rb_comment_praise, "field 'rbCommentPraise'", RadioButton.class);
    target.rbCommentPertinent = Utils.findRequiredViewAsType(source, R.id.rb_comment_pertinent, "field 'rbCommentPertinent'", RadioButton.class);
    target.rbCommentNegative = Utils.findRequiredViewAsType(source, R.id.rb_comment_negative, "field 'rbCommentNegative'", RadioButton.class);
    target.commentTypeContainer = Utils.findRequiredViewAsType(source, R.id.comment_type_container, "field 'commentTypeContainer'", RadioGroup.class);
    target.edtCommentContent = Utils.findRequiredViewAsType(source, R.id.edt_comment_content, "field 'edtCommentContent'", EditText.class);
    target.rcvImages = Utils.findRequiredViewAsType(source, R.id.rcv_images, "field 'rcvImages'", RecyclerView.class);
    target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGoodsActivity.CommentGoodsAdapter.ViewHolder target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;

    // Dropping each view reference lets the row's views be garbage-collected even while the holder
    // object is still reachable.
    target.ivGoodsPicture = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSpecifications = null;
    target.tvGoodsNum = null;
    target.totalAmount = null;
    target.goodsInfoBox = null;
    target.rbCommentPraise = null;
    target.rbCommentPertinent = null;
    target.rbCommentNegative = null;
    target.commentTypeContainer = null;
    target.edtCommentContent = null;
    target.rcvImages = null;
    target.cbAnonymous = null;
  }
}
