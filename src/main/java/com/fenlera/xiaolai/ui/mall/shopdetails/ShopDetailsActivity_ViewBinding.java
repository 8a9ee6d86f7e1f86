/*
 * Binds the activity's banner, tab group and pager fields to views found by id under a root view,
 * and clears those fields on unbind. The one-argument constructor uses the window's decor view as
 * the root, and the superclass binds its own fields first. unbind may run only once: a second call
 * throws IllegalStateException because the target reference has already been cleared.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.youth.banner.Banner;

@SuppressWarnings("ALL")
public class ShopDetailsActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

  private ShopDetailsActivity target;

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and names the
    // quoted field in its message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rgpTab = Utils.findRequiredViewAsType(source, R.id.rgp_tab, "field 'rgpTab'", RadioGroup.class);
    target.vpgContent = Utils.findRequiredViewAsType(source, R.id.vpg_content, "field 'vpgContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rgpTab = null;
    target.vpgContent = null;

    super.unbind();
  }
}
