/*
 * A BottomSheetDialog subclass that adds no behavior: each of its three constructors passes its
 * arguments straight to the matching BottomSheetDialog constructor.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;

public class DeliveryCartBoottomSheetDialog extends BottomSheetDialog {
  public DeliveryCartBoottomSheetDialog(@NonNull Context context) {
    super(context);
  }

  public DeliveryCartBoottomSheetDialog(@NonNull Context context, int theme) {
    super(context, theme);
  }

  /**
   * Protected, so only subclasses or code in this package can build one with a cancel listener.
   */
  protected DeliveryCartBoottomSheetDialog(@NonNull Context context, boolean cancelable,
      DialogInterface.OnCancelListener cancelListener) {
    super(context, cancelable, cancelListener);
  }

}
