/*
 * Wires the four views of one blacklist row onto a BlacklistActivity.ViewHolder, and clears them
 * on unbind. The constructor finds each view under the given row by id through ButterKnife, which
 * fails when an id is absent or has the wrong type.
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

public class BlacklistActivity$ViewHolder_ViewBinding implements Unbinder {
  private BlacklistActivity.ViewHolder target;

  @UiThread
  public BlacklistActivity$ViewHolder_ViewBinding(BlacklistActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBlackHead = Utils.findRequiredViewAsType(source, R.id.iv_black_head, "field 'ivBlackHead'", ImageView.class);
    target.itemNickname = Utils.findRequiredViewAsType(source, R.id.item_nickname, "field 'itemNickname'", TextView.class);
    target.itemCompany = Utils.findRequiredViewAsType(source, R.id.item_company, "field 'itemCompany'", TextView.class);
    target.itemRemove = Utils.findRequiredViewAsType(source, R.id.item_remove, "field 'itemRemove'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlacklistActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so a second unbind call hits the check
    // above and throws.
    this.target = null;

    target.ivBlackHead = null;
    target.itemNickname = null;
    target.itemCompany = null;
    target.itemRemove = null;
  }
}
