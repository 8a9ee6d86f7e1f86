/*
 * Connects SearchStaffActivity's list, refresh-layout and search-box fields to views found by id
 * in the window's decor view. Clicks on the back and search buttons go to onViewClick through
 * DebouncingOnClickListener. Required lookups throw if a view is missing or has the wrong type.
 * unbind nulls the fields and detaches both listeners, and a second call throws.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchStaffActivity_ViewBinding implements Unbinder {
  private SearchStaffActivity target;

  /**
   * These click sources are kept only so that unbind can detach their listeners; neither is an
   * activity field.
   */
  private View view7f09026a;

  private View view7f090484;

  @UiThread
  public SearchStaffActivity_ViewBinding(SearchStaffActivity target) {
    // The decor view is searched so that views in the title bar are found too.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchStaffActivity_ViewBinding(final SearchStaffActivity target, View source) {
    this.target = target;

    View view;
    target.mRcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'mRcvDataList'", RecyclerView.class);
    target.mSrlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'mSrlContent'", SmartRefreshLayout.class);
    target.mSearchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'mSearchKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view7f09026a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // search has no field here, because the activity reads its text from mSearchKeyword.
    view = Utils.findRequiredView(source, R.id.search, "method 'onViewClick'");
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchStaffActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvDataList = null;
    target.mSrlContent = null;
    target.mSearchKeyword = null;

    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
  }
}
