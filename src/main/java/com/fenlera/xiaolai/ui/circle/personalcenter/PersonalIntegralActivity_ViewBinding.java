/*
 * Binds a PersonalIntegralActivity's views to its fields and its filter view's click to
 * onFilterClick, then undoes both in unbind. The one-argument constructor searches under the
 * window's decor view, while the two-argument one searches under any root it is given. Every
 * lookup is required, so a missing id or a view of the wrong type makes construction fail. unbind
 * clears the fields and the click listener, and it may run only once per binding.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonalIntegralActivity_ViewBinding implements Unbinder {
  private PersonalIntegralActivity target;

  /**
   * Kept so that unbind can take the click listener off the filter view again.
   */
  private View view_tv_filter;

  @UiThread
  public PersonalIntegralActivity_ViewBinding(PersonalIntegralActivity target) {
    // The activity's content must already be set, because the lookups run against the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalIntegralActivity_ViewBinding(final PersonalIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpend = Utils.findRequiredViewAsType(source, R.id.tv_expend, "field 'tvExpend'", TextView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.rcvDataList = Utils.findRequiredViewAsType(source, R.id.rcv_data_list, "field 'rcvDataList'", RecyclerView.class);
    target.flFilter = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'flFilter'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onFilterClick'");
    view_tv_filter = view;
    // The debouncing listener passes the click on to onFilterClick and ignores clicks that come
    // too soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalIntegralActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.tvIncome = null;
    target.tvExpend = null;
    target.srlContent = null;
    target.rcvDataList = null;
    target.flFilter = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view_tv_filter.setOnClickListener(null);
    view_tv_filter = null;
  }
}
