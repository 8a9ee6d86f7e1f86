/*
 * Connects a SavePhotoDialog to its inflated layout. The constructor looks up the save and cancel
 * text views by id and stores them in the dialog's fields. It routes clicks on both views to the
 * dialog's single onViewClicked, which tells them apart by the view passed in. unbind may run only
 * once; it clears the fields and detaches the listeners.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class SavePhotoDialog_ViewBinding implements Unbinder {
  private SavePhotoDialog target;

  /**
   * Kept apart from the dialog's fields so unbind can still detach the click listeners after it
   * has nulled those fields.
   */
  private View tvSavePhotoView;
  private View tvCancelView;

  @UiThread
  public SavePhotoDialog_ViewBinding(SavePhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    tvSavePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavePhotoDialog target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSavePhoto = null;
    target.tvCancel = null;

    tvSavePhotoView.setOnClickListener(null);
    tvSavePhotoView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
