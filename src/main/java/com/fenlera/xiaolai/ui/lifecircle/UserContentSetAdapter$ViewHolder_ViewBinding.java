/*
 * Binds the fourteen views of a dynamic post row into a ViewHolder and releases them. The
 * constructor resolves every field from the row's root view by id, and each lookup fails with an
 * exception if the id is absent or the view has another type. unbind then clears the target and
 * nulls each field, and is allowed only once per binding.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.MyGridView;
import com.lsjwzh.widget.text.FastTextView;

public class UserContentSetAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private UserContentSetAdapter.ViewHolder target;

  @UiThread
  public UserContentSetAdapter$ViewHolder_ViewBinding(UserContentSetAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted string names the field and is only used in the error message when the lookup
    // fails.
    target.ivPersonalHead = Utils.findRequiredViewAsType(source, R.id.iv_personal_head, "field 'ivPersonalHead'", ImageView.class);
    target.itemUserName = Utils.findRequiredViewAsType(source, R.id.item_user_name, "field 'itemUserName'", TextView.class);
    target.itemTopicTime = Utils.findRequiredViewAsType(source, R.id.item_topic_time, "field 'itemTopicTime'", TextView.class);
    target.itemUserPosition = Utils.findRequiredViewAsType(source, R.id.item_user_position, "field 'itemUserPosition'", TextView.class);
    target.tvDynamicsContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_content, "field 'tvDynamicsContent'", FastTextView.class);
    target.gvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'gvDynamicsPicture'", MyGridView.class);
    target.itemTopicImage = Utils.findRequiredViewAsType(source, R.id.item_topic_image, "field 'itemTopicImage'", ImageView.class);
    target.itemTopicContent = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'itemTopicContent'", TextView.class);
    target.itemTopic = Utils.findRequiredViewAsType(source, R.id.item_topic, "field 'itemTopic'", LinearLayout.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The praise counter is a CheckBox under the tv_praise_num id, so the adapter can use its
    // checked state as the praise flag.
    target.tvPraseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraseNum'", CheckBox.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserContentSetAdapter.ViewHolder target = this.target;
    // Throwing here rather than returning keeps a double unbind from passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the detached holder from referencing the row's views.
    target.ivPersonalHead = null;
    target.itemUserName = null;
    target.itemTopicTime = null;
    target.itemUserPosition = null;
    target.tvDynamicsContent = null;
    target.gvDynamicsPicture = null;
    target.itemTopicImage = null;
    target.itemTopicContent = null;
    target.itemTopic = null;
    target.itemAddress = null;
    target.tvShareNum = null;
    target.tvCommentNum = null;
    target.tvPraseNum = null;
    target.llUser = null;
  }
}
