/*
 * Adapts BaseProgressProvider to CommonProgressDialog: createProgress supplies the dialog, and the
 * show and hide methods act on whatever getProgress returns, doing nothing when it is null or
 * already in the requested state.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.v4.app.FragmentActivity;

public class CommonProgressProvider extends BaseProgressProvider<CommonProgressDialog> {
  public CommonProgressProvider(FragmentActivity activity) {
    super(activity);
  }

  @Override
  protected CommonProgressDialog createProgress(FragmentActivity activity) {
    return new CommonProgressDialog(activity);
  }

  @Override
  public void showProgress() {
    CommonProgressDialog dialog = getProgress();
    if (dialog != null && !dialog.isShowing()) {
      dialog.show();
    }
  }

  @Override
  public void showProgress(String msg) {
    // The message is dropped; this behaves exactly like showProgress().
    showProgress();
  }

  @Override
  public void hideProgress() {
    CommonProgressDialog dialog = getProgress();
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }

  @Override
  public void destroy() {
    hideProgress();
  }
}
