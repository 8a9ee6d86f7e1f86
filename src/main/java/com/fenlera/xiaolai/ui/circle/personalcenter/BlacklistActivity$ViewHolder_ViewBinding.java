/*
 * Fills a blacklist row holder with the avatar image and the nickname, company and remove text
 * views from the row layout, and clears them again on unbind. Each lookup throws if the row layout
 * lacks the view or the view has another type. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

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
    // Clearing target first makes any later unbind fail at the null check.
    this.target = null;

    target.ivBlackHead = null;
    target.itemNickname = null;
    target.itemCompany = null;
    target.itemRemove = null;
  }
}
