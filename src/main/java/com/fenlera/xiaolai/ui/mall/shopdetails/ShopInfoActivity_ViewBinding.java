/*
 * Binds ShopInfoActivity's views. The constructor finds each required view under the source root
 * and assigns it to the activity's field, and it sends clicks on the back row to onViewClicked.
 * unbind reverses this by clearing every field and the click listener, then lets the parent
 * binding clear its own.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.mvp.MVPBaseActivity_ViewBinding;
import com.fenlera.xiaolai.view.RoundCornerImageView;

public class ShopInfoActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private ShopInfoActivity target;

  private View view2131362601;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if R.id.mback is absent. The description names both the field and the click method,
    // so the error points at both bindings.
    view = Utils.findRequiredView(source, R.id.mback, "field 'leftContainer' and method 'onViewClicked'");
    target.leftContainer = Utils.castView(view, R.id.mback, "field 'leftContainer'", LinearLayout.class);
    // Kept so unbind can detach the listener from this same view.
    view2131362601 = view;
    // The debouncing listener ignores extra clicks that arrive in quick succession, so a double
    // tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.shopInfoBg = Utils.findRequiredViewAsType(source, R.id.shop_info_bg, "field 'shopInfoBg'", ImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    target.shopInfoRating = Utils.findRequiredViewAsType(source, R.id.shop_info_rating, "field 'shopInfoRating'", TextView.class);
    target.shopInfoIntro = Utils.findRequiredViewAsType(source, R.id.shop_info_intro, "field 'shopInfoIntro'", TextView.class);
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'shopLogo'", RoundCornerImageView.class);
  }

  @Override
  public void unbind() {
    ShopInfoActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftContainer = null;
    target.shopInfoBg = null;
    target.shopName = null;
    target.shopInfoRating = null;
    target.shopInfoIntro = null;
    target.shopLogo = null;

    // The anonymous listener holds the activity, so detaching it lets the view stop referencing
    // the activity.
    view2131362601.setOnClickListener(null);
    view2131362601 = null;

    super.unbind();
  }
}
