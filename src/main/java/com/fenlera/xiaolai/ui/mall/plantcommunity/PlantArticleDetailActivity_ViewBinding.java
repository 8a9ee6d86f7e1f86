/*
 * Finds the activity's web view, bar container and three buttons under the given root. Each button
 * gets a debouncing listener that forwards the click to onViewClick. Each button view is also kept
 * in its own field so unbind can detach its listener. unbind clears the activity's fields, removes
 * the three listeners, drops the kept views and then calls the base unbind. Calling unbind a
 * second time throws.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.widget.ObservableX5WebView;

public class PlantArticleDetailActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private PlantArticleDetailActivity target;

  private View likeView;
  private View shareView;
  private View showGoodView;

  @UiThread
  public PlantArticleDetailActivity_ViewBinding(PlantArticleDetailActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlantArticleDetailActivity_ViewBinding(final PlantArticleDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWvArticle = Utils.findRequiredViewAsType(source, R.id.wv_article, "field 'mWvArticle'", ObservableX5WebView.class);
    View view;
    // findRequiredView fails with a message naming both the field and the click method if the id
    // is absent. castView then checks the view's type as a separate step.
    view = Utils.findRequiredView(source, R.id.ib_like, "field 'mIbLike' and method 'onViewClick'");
    target.mIbLike = Utils.castView(view, R.id.ib_like, "field 'mIbLike'", ImageButton.class);
    likeView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before its reset runs on the
    // main thread, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_share, "field 'mIbShare' and method 'onViewClick'");
    target.mIbShare = Utils.castView(view, R.id.ib_share, "field 'mIbShare'", ImageButton.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show_good, "field 'mBtnShowGood' and method 'onViewClick'");
    target.mBtnShowGood = Utils.castView(view, R.id.btn_show_good, "field 'mBtnShowGood'", Button.class);
    showGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.mRlBarContainer = Utils.findRequiredViewAsType(source, R.id.rl_bar_container, "field 'mRlBarContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PlantArticleDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWvArticle = null;
    target.mIbLike = null;
    target.mIbShare = null;
    target.mBtnShowGood = null;
    target.mRlBarContainer = null;

    // The listeners are removed so the anonymous classes, which hold the activity, are no longer
    // referenced from the views.
    likeView.setOnClickListener(null);
    likeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    showGoodView.setOnClickListener(null);
    showGoodView = null;

    super.unbind();
  }
}
