/*
 * Connects SearchCompanyActivity's annotated fields and its onViewClick handler to views found by
 * id, and undoes this in unbind. The constructor looks up each view in the window's decor view; a
 * required lookup throws if the id is missing or the view has the wrong type. Clicks on the hint
 * text, the search button and the back button are wrapped in DebouncingOnClickListener and
 * forwarded to onViewClick. Those three views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it and uses null to detect a second call.
   */
  private SearchCompanyActivity target;

  /**
   * The views below hold click listeners and are kept only so that unbind can remove those
   * listeners.
   */
  private View view7f09026a;

  private View view7f09039a;

  private View view7f090484;

  @UiThread
  public SearchCompanyActivity_ViewBinding(SearchCompanyActivity target) {
    // Searching the whole decor view finds the views in the custom title bar as well as those in
    // the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchCompanyActivity_ViewBinding(final SearchCompanyActivity target, View source) {
    this.target = target;

    View view;
    target.rcvCompany = Utils.findRequiredViewAsType(source, R.id.rcv_company, "field 'rcvCompany'", RecyclerView.class);
    target.srlCompany = Utils.findRequiredViewAsType(source, R.id.srl_company, "field 'srlCompany'", SmartRefreshLayout.class);
    // The hint text is both a bound field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_search_company_hint, "field 'tvCompanyHint' and method 'onViewClick'");
    target.tvCompanyHint = Utils.castView(view, R.id.tv_search_company_hint, "field 'tvCompanyHint'", TextView.class);
    view7f09039a = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llSearchHint = Utils.findRequiredViewAsType(source, R.id.ll_search_hint, "field 'llSearchHint'", LinearLayout.class);
    target.mSearchKeyword = Utils.findRequiredViewAsType(source, R.id.search_keyword, "field 'mSearchKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClick'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", Button.class);
    view7f090484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // back has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view7f09026a = view;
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
    SearchCompanyActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After the fields are nulled, activity code that touches these views gets a
    // NullPointerException.
    target.rcvCompany = null;
    target.srlCompany = null;
    target.tvCompanyHint = null;
    target.llSearchHint = null;
    target.mSearchKeyword = null;
    target.mSearch = null;

    // Removing the listeners drops their references to target.
    view7f09039a.setOnClickListener(null);
    view7f09039a = null;
    view7f090484.setOnClickListener(null);
    view7f090484 = null;
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
  }
}
