/*
 * Fills the SearchActivity fields for the radio buttons, radio group, both lists, the delete icon
 * and the empty-history text by id from a root view, after the base class binding has run, and
 * sets them back to null on unbind before calling the base unbind.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class SearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Without a root view, the window's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type,
    // naming the field in the message.
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    target.rbContent = Utils.findRequiredViewAsType(source, R.id.rb_content, "field 'rbContent'", RadioButton.class);
    target.rgUserContent = Utils.findRequiredViewAsType(source, R.id.rg_user_content, "field 'rgUserContent'", RadioGroup.class);
    target.rvSearchTitle = Utils.findRequiredViewAsType(source, R.id.rv_search_title, "field 'rvSearchTitle'", RecyclerView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.rvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.rv_history_title, "field 'rvHistoryTitle'", RecyclerView.class);
    target.noHistory = Utils.findRequiredViewAsType(source, R.id.no_history, "field 'noHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind hit the check above.
    this.target = null;

    target.rbUser = null;
    target.rbContent = null;
    target.rgUserContent = null;
    target.rvSearchTitle = null;
    target.ivDel = null;
    target.rvHistoryTitle = null;
    target.noHistory = null;

    super.unbind();
  }
}
