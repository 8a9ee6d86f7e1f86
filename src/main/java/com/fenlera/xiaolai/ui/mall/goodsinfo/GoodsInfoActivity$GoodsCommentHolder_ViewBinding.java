/*
 * Finds the five views of a goods comment row inside a source view by resource ID and stores them
 * in the holder's fields, then clears those fields again on unbind.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.util.MyGridView;

public class GoodsInfoActivity$GoodsCommentHolder_ViewBinding implements Unbinder {
  private GoodsInfoActivity.GoodsCommentHolder target;

  @UiThread
  public GoodsInfoActivity$GoodsCommentHolder_ViewBinding(GoodsInfoActivity.GoodsCommentHolder target,
      View source) {
    // The target is kept so that unbind can later null out the same holder's fields.
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not of the given class, and the
    // quoted field name is put in that error message.
    target.rvCommentHead = Utils.findRequiredViewAsType(source, R.id.rv_comment_head, "field 'rvCommentHead'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentDetails = Utils.findRequiredViewAsType(source, R.id.tv_comment_details, "field 'tvCommentDetails'", TextView.class);
    target.gvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'gvDynamicsPicture'", MyGridView.class);
    target.tvGoodsCommentSpec = Utils.findRequiredViewAsType(source, R.id.tv_good_info, "field 'tvGoodsCommentSpec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity.GoodsCommentHolder target = this.target;
    // A second unbind fails at once, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentHead = null;
    target.tvCommentName = null;
    target.tvCommentDetails = null;
    target.gvDynamicsPicture = null;
    target.tvGoodsCommentSpec = null;
  }
}
