/*
 * Finds the tv_title TextView in a category title row and stores it in the holder's Title_Title
 * field, and unbind clears that field again. If the layout lacks that id, findRequiredViewAsType
 * makes the constructor fail.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DetailAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private DetailAdapter.TitleViewHolder target;

  @UiThread
  public DetailAdapter$TitleViewHolder_ViewBinding(DetailAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.Title_Title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'Title_Title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAdapter.TitleViewHolder target = this.target;
    // A cleared target means unbind already ran once, so a repeat call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Title_Title = null;
  }
}
