/*
 * Binds MineIntegralActivity's views on top of the base activity binding. The base constructor
 * runs first, then five views are looked up under the source root and three of them send clicks to
 * the activity's onClick. The clickable views are also held here so unbind can drop their
 * listeners. unbind clears this class's fields and listeners before passing on to the base unbind,
 * and throws if called twice.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;

public class MineIntegralActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MineIntegralActivity target;

  /**
   * Each of these three view fields is kept only so unbind can remove that view's click listener.
   */
  private View view2131363221;

  private View view2131363220;

  private View view2131363155;

  @UiThread
  public MineIntegralActivity_ViewBinding(MineIntegralActivity target) {
    // The window's decor view is the lookup root for every view bound here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIntegralActivity_ViewBinding(final MineIntegralActivity target, View source) {
    // The base binding is set up before this class touches the target.
    super(target, source);

    this.target = target;

    View view;
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_information, "field 'tvIntegralInformation' and method 'onClick'");
    target.tvIntegralInformation = Utils.castView(view, R.id.tv_integral_information, "field 'tvIntegralInformation'", TextView.class);
    view2131363221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    view2131363155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_distribution, "field 'tvIntegralDistribution' and method 'onClick'");
    target.tvIntegralDistribution = Utils.castView(view, R.id.tv_integral_distribution, "field 'tvIntegralDistribution'", TextView.class);
    view2131363220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIntegralBack = Utils.findRequiredViewAsType(source, R.id.iv_integral_back, "field 'ivIntegralBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineIntegralActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntegral = null;
    target.tvIntegralInformation = null;
    target.tvDetail = null;
    target.tvIntegralDistribution = null;
    target.ivIntegralBack = null;

    view2131363221.setOnClickListener(null);
    view2131363221 = null;
    view2131363155.setOnClickListener(null);
    view2131363155 = null;
    view2131363220.setOnClickListener(null);
    view2131363220 = null;

    // The base class unbinds last, after this subclass has released its own references.
    super.unbind();
  }
}
