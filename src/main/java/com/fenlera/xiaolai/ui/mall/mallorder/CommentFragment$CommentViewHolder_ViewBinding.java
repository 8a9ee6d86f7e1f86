/*
 * Resolves the six child views of a comment row into the public fields of
 * CommentFragment.CommentViewHolder, and nulls them again on unbind. ButterKnife.bind in the
 * holder's constructor finds this class through the holder's binary name, so the dollar-sign class
 * name must match the nested class. No listeners are attached, so unbinding only clears fields. A
 * second unbind throws because target is already null.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.util.MyGridView;

public class CommentFragment$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentFragment.CommentViewHolder target;

  @UiThread
  public CommentFragment$CommentViewHolder_ViewBinding(CommentFragment.CommentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id or the view has a
    // different type, so any id change in item_comment_goods_list must be matched here.
    target.rvCommentHead = Utils.findRequiredViewAsType(source, R.id.rv_comment_head, "field 'rvCommentHead'", CircleImageView.class);
    target.tvCommentName = Utils.findRequiredViewAsType(source, R.id.tv_comment_name, "field 'tvCommentName'", TextView.class);
    target.tvCommentDetails = Utils.findRequiredViewAsType(source, R.id.tv_comment_details, "field 'tvCommentDetails'", TextView.class);
    target.gvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'gvDynamicsPicture'", MyGridView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFragment.CommentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentHead = null;
    target.tvCommentName = null;
    target.tvCommentDetails = null;
    target.gvDynamicsPicture = null;
    target.tvSpecifications = null;
    target.tvData = null;
  }
}
