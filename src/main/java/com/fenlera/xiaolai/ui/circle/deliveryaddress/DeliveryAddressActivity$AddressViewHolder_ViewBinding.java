/*
 * Looks up each view of one delivery address row by its resource ID inside the row's root view and
 * stores it in the matching field of the address view holder, so the adapter can fill those fields
 * when it binds the row. unbind reverses this by clearing every field, and it can run only once
 * per binding.
 */
package com.fenlera.xiaolai.ui.circle.deliveryaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class DeliveryAddressActivity$AddressViewHolder_ViewBinding implements Unbinder {
  private DeliveryAddressActivity.AddressViewHolder target;

  @UiThread
  public DeliveryAddressActivity$AddressViewHolder_ViewBinding(DeliveryAddressActivity.AddressViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception that findRequiredViewAsType throws when
    // the ID is missing from the row layout or the view has a different type.
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.itemAddress = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'itemAddress'", ConstraintLayout.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", TextView.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", TextView.class);
    target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageButton.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryAddressActivity.AddressViewHolder target = this.target;
    // A second unbind finds target already null and throws, because target is cleared before the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.itemAddress = null;
    target.addressName = null;
    target.addressContent = null;
    target.defaultAddress = null;
    target.edit = null;
    target.delete = null;
    target.btnDelete = null;
  }
}
