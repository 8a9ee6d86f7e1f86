/*
 * Looks up the delete and cancel Buttons of DeleteConversationDialog under a given root and stores
 * them in the dialog's fields. No click listeners are attached here. unbind clears both fields and
 * may be called only once.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DeleteConversationDialog_ViewBinding implements Unbinder {
  private DeleteConversationDialog target;

  @UiThread
  public DeleteConversationDialog_ViewBinding(DeleteConversationDialog target, View source) {
    this.target = target;

    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteConversationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.btnCancel = null;
  }
}
