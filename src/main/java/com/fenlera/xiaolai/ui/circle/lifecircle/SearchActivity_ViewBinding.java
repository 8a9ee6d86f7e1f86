/*
 * Connects SearchActivity's annotated fields to views under a root, by default the window's decor
 * view, and routes clicks on the delete and cancel views to the activity's onClick. Each lookup is
 * required, so a missing id fails at bind time with the field named. unbind() nulls every field,
 * detaches both click listeners and then lets the base binding clear its own state; a second call
 * throws.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private SearchActivity target;

  /**
   * Kept so unbind can still detach the listener after the target's field is nulled.
   */
  private View boundIvDelView;

  private View boundLlSearchCancleView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    // The base class binds its own views from the same root before this class binds its fields.
    super(target, source);

    this.target = target;

    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    target.rbContent = Utils.findRequiredViewAsType(source, R.id.rb_content, "field 'rbContent'", RadioButton.class);
    target.rgUserContent = Utils.findRequiredViewAsType(source, R.id.rg_user_content, "field 'rgUserContent'", RadioGroup.class);
    target.rvSearchTitle = Utils.findRequiredViewAsType(source, R.id.rv_search_title, "field 'rvSearchTitle'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", TextView.class);
    boundIvDelView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession before calling
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.rv_history_title, "field 'rvHistoryTitle'", RecyclerView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.rgIndictor = Utils.findRequiredView(source, R.id.rg_indictor, "field 'rgIndictor'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_search_cancle, "field 'llSearchCancle' and method 'onClick'");
    target.llSearchCancle = Utils.castView(view, R.id.ll_search_cancle, "field 'llSearchCancle'", LinearLayout.class);
    boundLlSearchCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbUser = null;
    target.rbContent = null;
    target.rgUserContent = null;
    target.rvSearchTitle = null;
    target.ivDel = null;
    target.rvHistoryTitle = null;
    target.noHistory = null;
    target.rgIndictor = null;
    target.etContent = null;
    target.llSearchCancle = null;

    // The saved references let the listeners be removed after the fields are nulled.
    boundIvDelView.setOnClickListener(null);
    boundIvDelView = null;
    boundLlSearchCancleView.setOnClickListener(null);
    boundLlSearchCancleView = null;

    // The base cleanup runs last.
    super.unbind();
  }
}
