/*
 * Connects OrderDetailActivity's annotated fields and its onViewClick handler to the views of the
 * inflated layout, and undoes this in unbind. The constructor finds each required view by id,
 * casts it to the field's type and stores it. Four views also get a DebouncingOnClickListener that
 * forwards to onViewClick, and those views are kept in fields here so unbind can remove their
 * listeners. unbind may run only once; a second call throws because target is already null.
 */
package com.fenlera.xiaolai.ui.medicalexamination.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.LabelTextView;

public class OrderDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private OrderDetailActivity target;

  /**
   * The four view fields keep the click targets for address, phone, action button and bundle row,
   * so their listeners can be cleared later.
   */
  private View view2131363336;

  private View view2131362285;

  private View view2131361899;

  private View view2131362019;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // The window's decor view is the root that all lookups search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // text names the field in that error.
    target.mIvBundleAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bundle_avatar, "field 'mIvBundleAvatar'", ImageView.class);
    target.mTvBundleName = Utils.findRequiredViewAsType(source, R.id.tv_bundle_name, "field 'mTvBundleName'", TextView.class);
    target.mTvBundleAmount = Utils.findRequiredViewAsType(source, R.id.tv_bundle_amount, "field 'mTvBundleAmount'", TextView.class);
    target.mTvOrderValidity = Utils.findRequiredViewAsType(source, R.id.tv_order_validity, "field 'mTvOrderValidity'", TextView.class);
    target.mTvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'mTvOrderCode'", TextView.class);
    target.mLtvOrderStatus = Utils.findRequiredViewAsType(source, R.id.ltv_order_status, "field 'mLtvOrderStatus'", LabelTextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'mTvOrderCreateTime'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    // The address view is both a field and a click target, so it is found once, cast for the field
    // and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'mTvShopAddress' and method 'onViewClick'");
    target.mTvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'mTvShopAddress'", TextView.class);
    view2131363336 = view;
    // Taps that come in quick succession are debounced, so a fast double tap on btn_action gives
    // one doOperation call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_phone, "field 'mIbtnPhone' and method 'onViewClick'");
    target.mIbtnPhone = Utils.castView(view, R.id.ibtn_phone, "field 'mIbtnPhone'", ImageButton.class);
    view2131362285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_action, "field 'mBtnAction' and method 'onViewClick'");
    target.mBtnAction = Utils.castView(view, R.id.btn_action, "field 'mBtnAction'", Button.class);
    view2131361899 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // cl_bundle_info has no field in the activity; it is bound only for clicks.
    view = Utils.findRequiredView(source, R.id.cl_bundle_info, "method 'onViewClick'");
    view2131362019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind after target has been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mIvBundleAvatar = null;
    target.mTvBundleName = null;
    target.mTvBundleAmount = null;
    target.mTvOrderValidity = null;
    target.mTvOrderCode = null;
    target.mLtvOrderStatus = null;
    target.mTvOrderNo = null;
    target.mTvOrderCreateTime = null;
    target.mTvShopName = null;
    target.mTvShopAddress = null;
    target.mIbtnPhone = null;
    target.mBtnAction = null;

    // Removing the listeners drops their references back to the activity.
    view2131363336.setOnClickListener(null);
    view2131363336 = null;
    view2131362285.setOnClickListener(null);
    view2131362285 = null;
    view2131361899.setOnClickListener(null);
    view2131361899 = null;
    view2131362019.setOnClickListener(null);
    view2131362019 = null;

    // The parent's bindings are cleared last.
    super.unbind();
  }
}
