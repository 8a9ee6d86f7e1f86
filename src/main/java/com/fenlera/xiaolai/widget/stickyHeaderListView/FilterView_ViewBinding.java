/*
 * Links each bound field of a FilterView to the view with the matching id inside a source view,
 * and nulls those fields again on unbind. All lookups run once, in the constructor, and each one
 * fails if its id is absent or of the wrong type, with the field name in the error message.
 */
package com.fenlera.xiaolai.widget.stickyHeaderListView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;

public class FilterView_ViewBinding implements Unbinder {
  private FilterView target;

  @UiThread
  public FilterView_ViewBinding(FilterView target) {
    // Uses the FilterView itself as the source, so the ids are looked up in its own view tree.
    this(target, target);
  }

  @UiThread
  public FilterView_ViewBinding(FilterView target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class; the quoted field name appears in the
    // error if the view is missing.
    target.tvNewestTitle = Utils.findRequiredViewAsType(source, R.id.tv_newest_title, "field 'tvNewestTitle'", TextView.class);
    target.llNewest = Utils.findRequiredViewAsType(source, R.id.ll_newest, "field 'llNewest'", LinearLayout.class);
    target.tvSalesTitle = Utils.findRequiredViewAsType(source, R.id.tv_sales_title, "field 'tvSalesTitle'", TextView.class);
    target.llSales = Utils.findRequiredViewAsType(source, R.id.ll_sales, "field 'llSales'", LinearLayout.class);
    target.tvPriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_price_title, "field 'tvPriceTitle'", TextView.class);
    target.ivPriceArrow = Utils.findRequiredViewAsType(source, R.id.iv_price_arrow, "field 'ivPriceArrow'", ImageView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_category_title, "field 'tvCategoryTitle'", TextView.class);
    target.llCategory = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'llCategory'", LinearLayout.class);
    target.llHeadLayout = Utils.findRequiredViewAsType(source, R.id.ll_head_layout, "field 'llHeadLayout'", LinearLayout.class);
    // viewMaskBg is a plain View, so it is looked up without a cast.
    target.viewMaskBg = Utils.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
    target.llContentListView = Utils.findRequiredViewAsType(source, R.id.ll_content_list_view, "field 'llContentListView'", LinearLayout.class);
    target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RecyclerView.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    target.llNewestLine = Utils.findRequiredViewAsType(source, R.id.ll_newest_line, "field 'llNewestLine'", LinearLayout.class);
    target.llSalesLine = Utils.findRequiredViewAsType(source, R.id.ll_sales_line, "field 'llSalesLine'", LinearLayout.class);
    target.llPriceLine = Utils.findRequiredViewAsType(source, R.id.ll_price_line, "field 'llPriceLine'", LinearLayout.class);
    target.llCategoryLine = Utils.findRequiredViewAsType(source, R.id.ll_category_line, "field 'llCategoryLine'", LinearLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterView target = this.target;
    // target is nulled before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, FilterView methods that use these fields without a null check would fail;
    // setCategoryName is the only one that checks its field.
    target.tvNewestTitle = null;
    target.llNewest = null;
    target.tvSalesTitle = null;
    target.llSales = null;
    target.tvPriceTitle = null;
    target.ivPriceArrow = null;
    target.llPrice = null;
    target.tvCategoryTitle = null;
    target.llCategory = null;
    target.llHeadLayout = null;
    target.viewMaskBg = null;
    target.llContentListView = null;
    target.rvFilter = null;
    target.flFilter = null;
    target.llNewestLine = null;
    target.llSalesLine = null;
    target.llPriceLine = null;
    target.llCategoryLine = null;
    target.fl = null;
  }
}
