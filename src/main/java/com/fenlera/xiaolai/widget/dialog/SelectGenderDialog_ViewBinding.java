/*
 * Wires a SelectGenderDialog to its layout. It requires the male, female and cancel views by id
 * and stores them in the dialog's fields. Clicks on all three go through a debouncing listener to
 * the dialog's onClick. A missing view, or one of the wrong type, makes the constructor throw with
 * a message naming the field. unbind clears the fields and listeners and may be called only once
 * per binding.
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

public class SelectGenderDialog_ViewBinding implements Unbinder {
  private SelectGenderDialog target;

  /**
   * Held as plain Views so unbind can still remove their listeners after the dialog's fields are
   * nulled.
   */
  private View btnTakePhotoView;
  private View btnSelectFromGalleryView;
  private View btnCancelView;

  @UiThread
  public SelectGenderDialog_ViewBinding(SelectGenderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_male, "field 'btnTakePhoto' and method 'onClick'");
    target.btnTakePhoto = Utils.castView(view, R.id.btn_male, "field 'btnTakePhoto'", Button.class);
    btnTakePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_female, "field 'btnSelectFromGallery' and method 'onClick'");
    target.btnSelectFromGallery = Utils.castView(view, R.id.btn_female, "field 'btnSelectFromGallery'", Button.class);
    btnSelectFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectGenderDialog target = this.target;
    // Clearing target first means any later unbind call throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTakePhoto = null;
    target.btnSelectFromGallery = null;
    target.btnCancel = null;

    btnTakePhotoView.setOnClickListener(null);
    btnTakePhotoView = null;
    btnSelectFromGalleryView.setOnClickListener(null);
    btnSelectFromGalleryView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
