/*
 * Shows a cancelable progress dialog from a fixed layout, sized to a square whose side comes from
 * the loading_dialog_size dimension.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Window;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ResUtils;

public class CommonProgressDialog extends Dialog {
  public CommonProgressDialog(@NonNull Context context) {
    super(context, R.style.Theme_AppCompat_Dialog_Progress);
    initView();
  }

  private void initView() {
    setContentView(R.layout.dialog_common_progress);
    setCancelable(true);
    Window window = getWindow();
    // getWindow can return null, and in that case the default window size is kept.
    if (window != null) {
      int size = ResUtils.getDimenPixelSize(R.dimen.loading_dialog_size);
      window.setLayout(size, size);
    }
  }
}
