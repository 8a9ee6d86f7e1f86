/*
 * Binds EditDeliveryAddressActivity's views. It looks up the name, phone, district and address
 * views under a root view and stores them in the activity's fields. It also puts a debounced click
 * listener on the district view that forwards to the activity's onClick. unbind reverses all of
 * this. It throws on a second call, because the first call clears target.
 */
package com.fenlera.xiaolai.ui.mall.editdeliveryaddress;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class EditDeliveryAddressActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private EditDeliveryAddressActivity target;

  /**
   * Kept only so that unbind can remove the listener from the district view.
   */
  private View view2131363157;

  @UiThread
  public EditDeliveryAddressActivity_ViewBinding(EditDeliveryAddressActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDeliveryAddressActivity_ViewBinding(final EditDeliveryAddressActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", EditText.class);
    // The district view is both stored as a field and wired to onClick, so it is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_district, "field 'tvDistrict' and method 'onClick'");
    target.tvDistrict = Utils.castView(view, R.id.tv_district, "field 'tvDistrict'", TextView.class);
    view2131363157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDeliveryAddressActivity target = this.target;
    // A second unbind is an error, because target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDistrict = null;
    target.tvAddress = null;

    // Removes the listener so that the view no longer refers to the activity.
    view2131363157.setOnClickListener(null);
    view2131363157 = null;

    super.unbind();
  }
}
