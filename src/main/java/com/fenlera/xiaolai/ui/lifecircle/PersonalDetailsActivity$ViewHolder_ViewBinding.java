/*
 * Looks up the ten child views of one personal-page post row in `source` and stores them in the
 * matching fields of a `PersonalDetailsActivity.ViewHolder`. `unbind` later sets every one of
 * those fields to null. The holder's constructor creates this binding through `ButterKnife.bind`,
 * so the fields are filled before the adapter binds any data.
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

public class PersonalDetailsActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It becomes null after `unbind`, and that null is how a second
   * `unbind` call is detected.
   */
  private PersonalDetailsActivity.ViewHolder target;

  @UiThread
  public PersonalDetailsActivity$ViewHolder_ViewBinding(PersonalDetailsActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup here is required. ButterKnife raises an error naming the field if the id is
    // missing from `source` or the view has another type, so the row layout must contain all ten
    // ids.
    target.tvDynamicsContent = Utils.findRequiredViewAsType(source, R.id.tv_dynamics_content, "field 'tvDynamicsContent'", FastTextView.class);
    target.gvDynamicsPicture = Utils.findRequiredViewAsType(source, R.id.gv_dynamics_picture, "field 'gvDynamicsPicture'", MyGridView.class);
    target.itemTopicImage = Utils.findRequiredViewAsType(source, R.id.item_topic_image, "field 'itemTopicImage'", ImageView.class);
    target.itemTopicContent = Utils.findRequiredViewAsType(source, R.id.item_topic_content, "field 'itemTopicContent'", TextView.class);
    target.itemTopic = Utils.findRequiredViewAsType(source, R.id.item_topic, "field 'itemTopic'", LinearLayout.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", TextView.class);
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvPraseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'tvPraseNum'", CheckBox.class);
    // The divider is bound as a plain `View` with no type check, because only its visibility is
    // used.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalDetailsActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // `target` is cleared before the fields are nulled, so any later call to `unbind` hits the
    // exception above.
    this.target = null;

    target.tvDynamicsContent = null;
    target.gvDynamicsPicture = null;
    target.itemTopicImage = null;
    target.itemTopicContent = null;
    target.itemTopic = null;
    target.itemAddress = null;
    target.tvShareNum = null;
    target.tvCommentNum = null;
    target.tvPraseNum = null;
    target.line = null;
  }
}
