/*
 * Binds the activity's ViewPager, EditText, cancel LinearLayout and SmartTabLayout to their layout
 * ids, then routes taps on the cancel view to the activity's onClick. unbind reverses every step.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.BaseBarActivity_ViewBinding;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class SearchResultActivity_ViewBinding extends BaseBarActivity_ViewBinding {
  private SearchResultActivity target;

  private View llSearchCancleView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The window's decor view serves as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if a required id is missing or has the wrong type, so a layout
    // mismatch fails at bind time.
    target.realtabcontent = Utils.findRequiredViewAsType(source, R.id.realtabcontent, "field 'realtabcontent'", ViewPager.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'tvContent'", EditText.class);
    // The cancel view is fetched once as a plain View so the same object can be cast into the
    // field, kept for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_search_cancle, "field 'llSearchCancle' and method 'onClick'");
    target.llSearchCancle = Utils.castView(view, R.id.ll_search_cancle, "field 'llSearchCancle'", LinearLayout.class);
    llSearchCancleView = view;
    // The debouncing listener lets through one tap at a time before forwarding it to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.top_search_tab, "field 'tab'", SmartTabLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realtabcontent = null;
    target.tvContent = null;
    target.llSearchCancle = null;
    target.tab = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener.
    llSearchCancleView.setOnClickListener(null);
    llSearchCancleView = null;

    super.unbind();
  }
}
