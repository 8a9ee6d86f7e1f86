/*
 * Binds every view of the goods detail screen to fields of GoodsInfoActivity: banner, name, price,
 * sales, spec, shop block, cart and buy buttons, comment area, web detail and parameter row. Eight
 * clickable views all forward to the activity's one onClick, which has to branch on the clicked
 * view. Any missing id or wrong view class makes the constructor throw, so the layout and the
 * fields must stay in step. unbind nulls each field and detaches each listener, and it throws if
 * called a second time.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.youth.banner.Banner;

public class GoodsInfoActivity_ViewBinding implements Unbinder {
  private GoodsInfoActivity target;

  /**
   * One field per clickable view is kept only so that unbind can remove its listener. These are
   * separate from the target's own view fields, and two of the clickable views have no field on
   * the target at all.
   */
  private View viewTvGoodsSpec;

  private View viewVwShopBackground;

  private View viewBtnAddToCart;

  private View viewBtnBuy;

  private View viewTvToComments;

  private View viewTvGoodsParam;

  private View viewBtnService;

  private View viewBtnToShoppingCart;

  @UiThread
  public GoodsInfoActivity_ViewBinding(GoodsInfoActivity target) {
    // Searches the window's decor view, so this constructor only works after the activity has set
    // its content view. Called earlier, every required lookup would throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInfoActivity_ViewBinding(final GoodsInfoActivity target, View source) {
    this.target = target;

    View view;
    // The view with id image is bound into the ivGoodsImage field as a Banner, not an ImageView,
    // so code that uses that field must treat it as a carousel.
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivGoodsImage'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    // A view that is both stored and clickable is looked up once and then cast. The same reference
    // is handed to the target field and kept locally for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_goods_spec, "field 'tvGoodsSpec' and method 'onClick'");
    target.tvGoodsSpec = Utils.castView(view, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    viewTvGoodsSpec = view;
    // Each listener forwards to target.onClick with the clicked view. The debouncing wrapper
    // ignores taps that arrive too quickly after one another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The shop background is a ConstraintLayout, so the whole shop block acts as one tap target.
    view = Utils.findRequiredView(source, R.id.vw_shop_background, "field 'vwShopBackground' and method 'onClick'");
    target.vwShopBackground = Utils.castView(view, R.id.vw_shop_background, "field 'vwShopBackground'", ConstraintLayout.class);
    viewVwShopBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.shop_logo, "field 'ivShopLogo'", RoundCornerImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopDesc = Utils.findRequiredViewAsType(source, R.id.shop_desc, "field 'tvShopDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_to_cart, "field 'btnAddToCart' and method 'onClick'");
    target.btnAddToCart = Utils.castView(view, R.id.btn_add_to_cart, "field 'btnAddToCart'", Button.class);
    viewBtnAddToCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
    viewBtnBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsDetails = Utils.findRequiredViewAsType(source, R.id.tv_goods_details, "field 'tvGoodsDetails'", TextView.class);
    // commentContainer and commentSpace are bound as plain View with no cast, so the layout may
    // use any view class for them.
    target.commentContainer = Utils.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
    target.commentSpace = Utils.findRequiredView(source, R.id.comment_space, "field 'commentSpace'");
    target.commentHeader = Utils.findRequiredViewAsType(source, R.id.comment_header, "field 'commentHeader'", LinearLayout.class);
    target.tvCommentLabel = Utils.findRequiredViewAsType(source, R.id.tv_comment_label, "field 'tvCommentLabel'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_comments, "field 'tvToComments' and method 'onClick'");
    target.tvToComments = Utils.castView(view, R.id.tv_to_comments, "field 'tvToComments'", TextView.class);
    viewTvToComments = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webGoodsinfo = Utils.findRequiredViewAsType(source, R.id.web_goodsinfo, "field 'webGoodsinfo'", WebView.class);
    target.nestedMallDetail = Utils.findRequiredViewAsType(source, R.id.nested_mall_detail, "field 'nestedMallDetail'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_param, "field 'tvGoodsParam' and method 'onClick'");
    target.tvGoodsParam = Utils.castView(view, R.id.tv_goods_param, "field 'tvGoodsParam'", TextView.class);
    viewTvGoodsParam = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The service button gets only a click listener and no target field. The activity can react to
    // it in onClick but cannot reach the view otherwise.
    view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick'");
    viewBtnService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like the service button, the shopping cart shortcut has a listener but no field.
    view = Utils.findRequiredView(source, R.id.btn_to_shopping_cart, "method 'onClick'");
    viewBtnToShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoActivity target = this.target;
    // Clearing this.target first turns any later unbind into an exception instead of a second pass
    // over nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once its layout is gone.
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
    target.tvGoodsPrice = null;
    target.tvGoodsSales = null;
    target.tvGoodsSpec = null;
    target.vwShopBackground = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopDesc = null;
    target.btnAddToCart = null;
    target.btnBuy = null;
    target.tvGoodsDetails = null;
    target.commentContainer = null;
    target.commentSpace = null;
    target.commentHeader = null;
    target.tvCommentLabel = null;
    target.tvCommentCount = null;
    target.tvToComments = null;
    target.webGoodsinfo = null;
    target.nestedMallDetail = null;
    target.tvGoodsParam = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the view
    // back to the activity.
    viewTvGoodsSpec.setOnClickListener(null);
    viewTvGoodsSpec = null;
    viewVwShopBackground.setOnClickListener(null);
    viewVwShopBackground = null;
    viewBtnAddToCart.setOnClickListener(null);
    viewBtnAddToCart = null;
    viewBtnBuy.setOnClickListener(null);
    viewBtnBuy = null;
    viewTvToComments.setOnClickListener(null);
    viewTvToComments = null;
    viewTvGoodsParam.setOnClickListener(null);
    viewTvGoodsParam = null;
    viewBtnService.setOnClickListener(null);
    viewBtnService = null;
    viewBtnToShoppingCart.setOnClickListener(null);
    viewBtnToShoppingCart = null;
  }
}
