/*
 * Binds the three views of a topic row holder to its fields and clears them again. The constructor
 * looks up each id in the row view with Utils.findRequiredViewAsType, which checks that the view
 * exists and has the given type. unbind sets the fields to null and can run only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class MineTopicActivity$ViewHolder_ViewBinding implements Unbinder {
  private MineTopicActivity.ViewHolder target;

  @UiThread
  public MineTopicActivity$ViewHolder_ViewBinding(MineTopicActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBlackHead = Utils.findRequiredViewAsType(source, R.id.iv_black_head, "field 'ivBlackHead'", ImageView.class);
    target.itemTopicName = Utils.findRequiredViewAsType(source, R.id.item_topic_name, "field 'itemTopicName'", TextView.class);
    target.itemTopicNum = Utils.findRequiredViewAsType(source, R.id.item_topic_num, "field 'itemTopicNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTopicActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlackHead = null;
    target.itemTopicName = null;
    target.itemTopicNum = null;
  }
}
