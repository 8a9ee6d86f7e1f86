package com.fenlera.xiaolai.ui.mall.commentgoods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class CommentGoodsActivity$ImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommentGoodsActivity.ImageAdapter.ViewHolder target;

  @UiThread
  public CommentGoodsActivity$ImageAdapter$ViewHolder_ViewBinding(CommentGoodsActivity.ImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGoodsActivity.ImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
