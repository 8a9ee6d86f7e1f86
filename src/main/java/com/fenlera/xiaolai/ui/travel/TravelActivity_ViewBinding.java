/*
 * Connects TravelActivity's layout to its fields: the base binding handles the parent class's
 * views, then each annotated field is looked up by id, and the three recommendation images also
 * get a click handler that forwards to onViewClick. unbind reverses this by nulling the fields,
 * detaching those handlers and then letting the base binding clean up.
 */
package com.fenlera.xiaolai.ui.travel;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.youth.banner.Banner;

public class TravelActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private TravelActivity target;

  /**
   * These keep the three clickable views so unbind can remove their listeners after the fields are
   * nulled.
   */
  private View view2131362785;

  private View view2131362786;

  private View view2131362787;

  @UiThread
  public TravelActivity_ViewBinding(TravelActivity target) {
    // With no explicit root, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TravelActivity_ViewBinding(final TravelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvMore4 = Utils.findRequiredViewAsType(source, R.id.tv_more4, "field 'tvMore4'", TextView.class);
    target.llJobs = Utils.findRequiredViewAsType(source, R.id.ll_jobs, "field 'llJobs'", LinearLayout.class);
    target.tvMore1 = Utils.findRequiredViewAsType(source, R.id.tv_more1, "field 'tvMore1'", TextView.class);
    // findRequiredView and castView are split here because the same view is needed untyped for the
    // listener.
    view = Utils.findRequiredView(source, R.id.recommend1, "field 'recommend1' and method 'onViewClick'");
    target.recommend1 = Utils.castView(view, R.id.recommend1, "field 'recommend1'", ImageView.class);
    view2131362785 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend2, "field 'recommend2' and method 'onViewClick'");
    target.recommend2 = Utils.castView(view, R.id.recommend2, "field 'recommend2'", ImageView.class);
    view2131362786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend3, "field 'recommend3' and method 'onViewClick'");
    target.recommend3 = Utils.castView(view, R.id.recommend3, "field 'recommend3'", ImageView.class);
    view2131362787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rcvHot = Utils.findRequiredViewAsType(source, R.id.rcv_hot, "field 'rcvHot'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TravelActivity target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvMore4 = null;
    target.llJobs = null;
    target.tvMore1 = null;
    target.recommend1 = null;
    target.recommend2 = null;
    target.recommend3 = null;
    target.rcvHot = null;

    // Removing the handlers stops the views from keeping the activity reachable through them.
    view2131362785.setOnClickListener(null);
    view2131362785 = null;
    view2131362786.setOnClickListener(null);
    view2131362786 = null;
    view2131362787.setOnClickListener(null);
    view2131362787 = null;

    // The base class unbinds last, after this class's own fields.
    super.unbind();
  }
}
