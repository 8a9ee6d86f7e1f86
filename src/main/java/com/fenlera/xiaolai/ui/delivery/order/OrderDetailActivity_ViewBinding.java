/*
 * Binds the order-detail screen's views to the activity's fields by resource ID and sends clicks
 * on the two order buttons, the call-shop button and the shop row to the activity's onViewClick.
 * The constructor must run on the UI thread once the layout is in place, because every lookup is
 * required and fails if its ID is missing. The parent binding handles the base activity's views
 * first. unbind clears the fields and the listeners and may run only once.
 */
package com.fenlera.xiaolai.ui.delivery.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  /**
   * Kept so that unbind can null the activity's fields; it is set to null there to mark the
   * bindings as cleared.
   */
  private OrderDetailActivity target;

  /**
   * These four views are held only so that unbind can detach their click listeners; the call-shop
   * button and the shop row have no field on the activity at all.
   */
  private View mBtnOrder1View;

  private View mBtnOrder2View;

  private View mBtnCallShopView;

  private View mLlShopView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The parent binds the base activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    // Reused for each view that needs a click listener, and for views that also fill a field.
    View view;
    // findRequiredViewAsType throws, quoting the description string, if the ID is absent or the
    // view has the wrong type.
    target.mTvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status_1, "field 'mTvStatus1'", TextView.class);
    target.mTvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status_3, "field 'mTvStatus3'", TextView.class);
    target.mTvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status_2, "field 'mTvStatus2'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mRvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'mRvGoodsList'", RecyclerView.class);
    target.mRvExtra = Utils.findRequiredViewAsType(source, R.id.rv_extra, "field 'mRvExtra'", RecyclerView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'mTvOrderId'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'mTvOrderCreateTime'", TextView.class);
    target.mTvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'mTvOrderFinishTime'", TextView.class);
    // Found as a plain View first so that one reference can be cast into the field and also kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_order_1, "field 'mBtnOrder1' and method 'onViewClick'");
    target.mBtnOrder1 = Utils.castView(view, R.id.btn_order_1, "field 'mBtnOrder1'", Button.class);
    mBtnOrder1View = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so one tap cannot trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_2, "field 'mBtnOrder2' and method 'onViewClick'");
    target.mBtnOrder2 = Utils.castView(view, R.id.btn_order_2, "field 'mBtnOrder2'", Button.class);
    mBtnOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mIvShopAvatar = Utils.findRequiredViewAsType(source, R.id.iv_shop_avatar, "field 'mIvShopAvatar'", ImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    // Only a click target here; the view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_call_shop, "method 'onViewClick'");
    mBtnCallShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onViewClick'");
    mLlShopView = view;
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
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStatus1 = null;
    target.mTvStatus3 = null;
    target.mTvStatus2 = null;
    target.mIvStatus = null;
    target.mRvGoodsList = null;
    target.mRvExtra = null;
    target.mTvTotalAmount = null;
    target.mTvOrderId = null;
    target.mTvOrderCreateTime = null;
    target.mTvOrderFinishTime = null;
    target.mBtnOrder1 = null;
    target.mBtnOrder2 = null;
    target.mIvShopAvatar = null;
    target.mTvShopName = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it after unbind.
    mBtnOrder1View.setOnClickListener(null);
    mBtnOrder1View = null;
    mBtnOrder2View.setOnClickListener(null);
    mBtnOrder2View = null;
    mBtnCallShopView.setOnClickListener(null);
    mBtnCallShopView = null;
    mLlShopView.setOnClickListener(null);
    mLlShopView = null;

    // The parent is cleared last, the reverse of the order in the constructor.
    super.unbind();
  }
}
