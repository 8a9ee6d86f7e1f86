/*
 * Binds PickPhotoDialog's three buttons by id and sends a click on any of them to the dialog's
 * onClick through a debouncing listener. Each view is looked up once, cast to its field's type,
 * and stored both in the dialog and here, so unbind can remove its listener later. unbind may run
 * once; it nulls the dialog's fields, detaches all three listeners and drops its own references.
 */
package com.fenlera.xiaolai.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class PickPhotoDialog_ViewBinding implements Unbinder {
  private PickPhotoDialog target;

  private View btnCameraView;

  private View btnGalleryView;

  private View btnCancelView;

  @UiThread
  public PickPhotoDialog_ViewBinding(final PickPhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_camera, "field 'btnTakePhoto' and method 'onClick'");
    // The cast throws with the quoted field name if the view under btn_camera is not a Button; the
    // view under btn_cancel only has to be a TextView.
    target.btnTakePhoto = Utils.castView(view, R.id.btn_camera, "field 'btnTakePhoto'", Button.class);
    btnCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gallery, "field 'btnSelectFromGallery' and method 'onClick'");
    target.btnSelectFromGallery = Utils.castView(view, R.id.btn_gallery, "field 'btnSelectFromGallery'", Button.class);
    btnGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickPhotoDialog target = this.target;
    // Throws on a second call, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePhoto = null;
    target.btnSelectFromGallery = null;
    target.btnCancel = null;

    // Removing the listeners breaks the link from each view back to the dialog that its anonymous
    // listener captured.
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnGalleryView.setOnClickListener(null);
    btnGalleryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
