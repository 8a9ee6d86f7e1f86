/*
 * Shows a shop product's detail screen; on each resume the presenter fetches the goods, and
 * updateGoodsInfoViews fills in the price, spec label, banner, shop, one sample comment, HTML
 * detail and buy buttons. Scrolling fades the title bar in. Spec choice goes through
 * GoodsSpecSelectorDialog, which receives the SelectedGoods holder and reports back through
 * onAddToCart. Its type there decides whether the spec label is only updated, the goods are added
 * to the cart through the presenter, or a one-shop order is built and order confirmation opens.
 * Banner taps open a gallery, and on return a shared-element callback maps the banner to the image
 * that was showing.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.CommentContentBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.GoodsInfo;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.util.ContactServiceTool;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.HeaderWebViewClient;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 商品详情页面
 */
public class GoodsInfoActivity extends BaseStateActivity<GoodsInfoContract.Presenter>
        implements GoodsInfoContract.View, GoodsSpecSelectorDialog.OnAddToCartListener {

    private static final String TAG = GoodsInfoActivity.class.getSimpleName();
    public static final String EXTRA_GOODS_ID = "goodsId";
    public static final String EXTRA_GOODS_NAME = "goodsName";
    public static final String TAG_SPEC_SELECTOR = "specSelector";
    public static final String TAG_PARAM_SHOW = "ParamShow";
    private static boolean __prototype_z_enable_save_state = true;
    /**
     * Saved and restored through GoodsInfoActivityAutoSaveState, so the goods ID survives
     * recreation even before data is fetched again.
     */
    @AutoRestore
    public String mGoodsId;
    @AutoRestore
    public String mGoodsName;
    @BindView(R.id.vw_shop_background)
    ConstraintLayout vwShopBackground;
    @BindView(R.id.tv_goods_spec)
    TextView tvGoodsSpec;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_desc)
    TextView tvGoodsDesc;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.shop_logo)
    RoundCornerImageView ivShopLogo;
    @BindView(R.id.shop_name)
    TextView tvShopName;
    @BindView(R.id.shop_desc)
    TextView tvShopDesc;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.web_goodsinfo)
    WebView webGoodsinfo;
    @BindView(R.id.btn_add_to_cart)
    Button btnAddToCart;
    @BindView(R.id.btn_buy)
    Button btnBuy;
    @BindView(R.id.tv_goods_param)
    TextView tvGoodsParam;
    @BindView(R.id.comment_container)
    View commentContainer;
    /**
     * Wraps commentContainer in initView; updateCommentView writes into it, so it must not run
     * before initView.
     */
    GoodsCommentHolder commentHolder;
    @BindView(R.id.tv_to_comments)
    TextView tvToComments;
    @BindView(R.id.nested_mall_detail)
    NestedScrollView nestedMallDetail;
    @BindView(R.id.image)
    Banner ivGoodsImage;
    @BindView(R.id.tv_comment_label)
    TextView tvCommentLabel;
    @BindView(R.id.tv_goods_details)
    TextView tvGoodsDetails;
    @BindView(R.id.comment_header)
    LinearLayout commentHeader;
    @BindView(R.id.comment_space)
    View commentSpace;


    /**
     * Scroll distance in pixels over which the title bar goes from transparent to opaque.
     */
    int ScreenWidth = 0;
    /**
     * Last bar alpha (0–255) worked out from scrolling, reapplied by toNormal after a state
     * change.
     */
    int alpha = 0;
    /**
     * 选中的商品规格相关信息
     */
    private SelectedGoods mSelectedGoods;
    private GoodsSpecSelectorDialog mSpecDialog;
    private GoodsParamDialog mParamDialog;
    private GoodsInfo mGoodsInfo;
    /**
     * Extras returned by the image gallery, read once by the shared-element callback and by
     * onReenterImage, then cleared by the callback.
     */
    private Bundle reenterState;
    /**
     * Label sent with the place-order statistic event, set each time showSelectSpecDialog is
     * called.
     */
    private String mStatisticSource = "";

    /**
     * Mutable selection shared between this activity and the spec dialog; type records which
     * action opened the dialog (0 spec label, 1 add to cart, 2 buy now) and picks the branch in
     * onAddToCart.
     */
    static class SelectedGoods {
        /**
         * step
         */
        private int type;

        /**
         * 商品Id
         */
        private String goodsId;
        /**
         * 商品数量
         */
        private int count;
        /**
         * 规格组Id
         */
        private String groupId;
        /**
         * 规格描述
         */
        private String goodsGroupName;
        /**
         * 规格组价格
         */
        private String goodsPrice;
        /**
         * 商城是否展示
         */
        private int isSale;

        private int SelectedPos[];

        public SelectedGoods() {
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGoodsGroupName() {
            return goodsGroupName;
        }

        public void setGoodsGroupName(String goodsGroupName) {
            this.goodsGroupName = goodsGroupName;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public int getIsSale() {
            return isSale;
        }

        public void setIsSale(int isSale) {
            this.isSale = isSale;
        }

        public int[] getSelectedPos() {
            return SelectedPos;
        }

        public void setSelectedPos(int[] selectedPos) {
            SelectedPos = selectedPos;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    @Override
    public GoodsInfoContract.Presenter createPresenter() {
        // The presenter captures mGoodsId when it is created, so the ID must already have been
        // read from the intent or restored by then.
        return new GoodsInfoPresenter(mGoodsId);
    }

    @Override
    protected void initPreData(Intent intent) {
        // Both extras may be absent, in which case the fields are null; the title and fetch then
        // have no goods ID or name.
        mGoodsId = getIntent().getStringExtra(EXTRA_GOODS_ID);
        mGoodsName = getIntent().getStringExtra(EXTRA_GOODS_NAME);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Restored values are in place before super.onCreate runs, so base-class setup sees the
        // saved goods ID and name.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            GoodsInfoActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // Created after super.onCreate so it takes the goods ID that is current by then.
        mSelectedGoods = new SelectedGoods();
        mSelectedGoods.setGoodsId(mGoodsId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the cart or order screens reloads stock, price
        // and comments.
        mPresenter.fetchGoodsInfoById();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The spec dialog is dismissed before state is saved because it holds the activity's
        // SelectedGoods and GoodsInfo, which are passed in through setters; a new one is built on
        // the next click.
        GoodsInfoActivityAutoSaveState.onSaveInstanceState(this, outState);

        if (mSpecDialog != null) {
            mSpecDialog.dismiss();
            mSpecDialog = null;
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initView() {
        setAllTitleBarWhite();
        setTitle(mGoodsName);
        initWebView();
        commentHolder = new GoodsCommentHolder(commentContainer);
        // Width is read once here and used as the fade distance.
        ScreenWidth = DisplayUtils.getScreenWidth();
        //背景透明去渐变
        nestedMallDetail.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha scales linearly with scroll up to one screen width. For example, with a width
            // of 1080 and scrollY 540, alpha is 540*255/1080 = 127, and the title alpha is 127/255
            // ≈ 0.5. From 1080 onward it stays at 255.
            if (scrollY < 0) {
                alpha = 0;
            } else if (scrollY < ScreenWidth) {
                alpha = scrollY * 255 / ScreenWidth;
            } else {
                alpha = 255;
            }

            // mutate() keeps the alpha change on this bar's background drawable, not on a drawable
            // state shared with other views.
            this.getContentLayout().getBarLayout().getBarRoot().getBackground().mutate().setAlpha(alpha);
            this.getContentLayout().getBarLayout().getTitleCenter().setAlpha(alpha / 255f);
        });
    }

    /**
     * 初始化商品详情页面
     */
    private void initWebView() {
        webGoodsinfo.setWebViewClient(new HeaderWebViewClient());
        webGoodsinfo.setWebChromeClient(new WebChromeClient());

        WebSettings webViewSetting = webGoodsinfo.getSettings();
        // Network images inside the HTML detail are allowed to load.
        webViewSetting.setBlockNetworkImage(false);
        //允许js弹出窗口
        webViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSetting.setAppCacheEnabled(true);
        // Cached pages are used when present; the network is only used when nothing is cached.
        webViewSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webViewSetting.setSupportZoom(true);
        webViewSetting.setBuiltInZoomControls(false);
        // Together with overview mode, the page is fitted to the screen width.
        webViewSetting.setUseWideViewPort(true);
        webViewSetting.setLoadWithOverviewMode(true);
        //设置显示缩放按钮
        webViewSetting.setDisplayZoomControls(true);
        //设置网页字体的大小为绝对值，默认是16
        webViewSetting.setDefaultFontSize(40);
    }

    @Override
    public void toError() {
        // Error, waiting and no-connection screens show no scrollable content, so the bar is
        // forced fully opaque.
        this.getContentLayout().getBarLayout().getBarRoot().getBackground().mutate().setAlpha(255);
        this.getContentLayout().getBarLayout().getTitleCenter().setAlpha(1f);
        super.toError();
    }

    @Override
    public void toWaiting() {
        this.getContentLayout().getBarLayout().getBarRoot().getBackground().mutate().setAlpha(255);
        this.getContentLayout().getBarLayout().getTitleCenter().setAlpha(1f);
        super.toWaiting();
    }

    @Override
    public void toNoConnection() {
        this.getContentLayout().getBarLayout().getBarRoot().getBackground().mutate().setAlpha(255);
        this.getContentLayout().getBarLayout().getTitleCenter().setAlpha(1f);
        super.toNoConnection();
    }

    @Override
    public void toNormal() {
        // Back to normal content, the bar takes the alpha from the last scroll position again.
        this.getContentLayout().getBarLayout().getBarRoot().getBackground().mutate().setAlpha(alpha);
        this.getContentLayout().getBarLayout().getTitleCenter().setAlpha(alpha / 255f);
        super.toNormal();
    }

    @OnClick({
            R.id.btn_add_to_cart,
            R.id.btn_buy,
            R.id.btn_to_shopping_cart,
            R.id.vw_shop_background,
            R.id.btn_service,
            R.id.tv_goods_spec,
            R.id.tv_to_comments,
            R.id.tv_goods_param
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_to_cart: {
                // Add-to-cart and buy open the same spec dialog with types 1 and 2; the actual
                // action only happens later in onAddToCart.
                showSelectSpecDialog(1);
            }
            break;
            case R.id.btn_buy: {
                showSelectSpecDialog(2);
            }
            break;
            case R.id.btn_to_shopping_cart: {
                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_Cart");
                UINavUtils.navToShoppingCart(this);
            }
            break;
            case R.id.vw_shop_background: {
                // Ignored until the goods have loaded, because the shop ID comes from mGoodsInfo.
                if (mGoodsInfo != null) {
                    UINavUtils.gotoBusinessShopActivity(this, String.valueOf(mGoodsInfo.getShopId()));
                }
            }
            break;
            case R.id.btn_service: {
                //打开客服聊天
                ContactServiceTool.get(this, getSupportFragmentManager())
                        .setOnContactSelectListener(new ContactServiceTool.OnContactSelectListener() {
                            @Override
                            public void onSelect(String channel) {
                                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_CustomerService", channel, "");
                            }
                        })
                        .run();
                break;
            }
            case R.id.tv_goods_spec: {
                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_Specification");
                showSelectSpecDialog(0);
                break;
            }
            case R.id.tv_goods_param: {
                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_Parameter");
                showParamDialog();
                break;
            }
            case R.id.tv_to_comments: {
                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_AllComments");
                // Uses the ID from the intent, so this works even before the goods have loaded.
                UINavUtils.gotoCommentsActivity(this, mGoodsId);
                break;
            }
        }
    }

    /**
     * Builds a one-shop, one-item order list and opens order confirmation with the item total as
     * the order amount.
     */
    public void navToConfirmOrder(GoodsInfo goods, SelectedGoods selectedGoods) {
        List<CartShop> cartShopList = new ArrayList<>();
        CartShop cartShop = new CartShop();
        cartShop.setShopId(goods.getShopId());
        cartShop.setShopName(goods.getShopInfo().getShopName());
        cartShop.setPostageRule(goods.getShopInfo().getPostageAmount());
        List<OrderGoodsBean> mOrderGoodsList = new ArrayList<>();
        OrderGoodsBean orderGoodsBean = convertGoods(goods, selectedGoods);
        mOrderGoodsList.add(orderGoodsBean);
        cartShop.setGoodsInfoList(mOrderGoodsList);
        // Parses the BigDecimal string from convertGoods. For example, "59.70" becomes 59.7, and
        // the amount is then passed on as the string "59.7".
        cartShop.setGoodsAmount(Double.parseDouble(orderGoodsBean.getTotalPrice()));
        cartShopList.add(cartShop);
        UINavUtils.navToMakeSureOrder(this, Double.toString(cartShop.getGoodsAmount()), cartShopList);
    }

    /**
     * Copies goods fields and the chosen spec into an order item; count and goodsCount both take
     * the selected count.
     */
    private OrderGoodsBean convertGoods(GoodsInfo goods, SelectedGoods selectedGoods) {
        OrderGoodsBean orderGoodsBean = new OrderGoodsBean();
        orderGoodsBean.setShopId(goods.getShopId());
        orderGoodsBean.setCount(selectedGoods.getCount());
        orderGoodsBean.setGoodsCount(selectedGoods.getCount());
        orderGoodsBean.setGoodsName(goods.getGoodsName());
        orderGoodsBean.setGoodsDesc(goods.getGoodsDesc());
        orderGoodsBean.setGoodsId(String.valueOf(goods.getGoodsId()));
        orderGoodsBean.setGoodsPrice(selectedGoods.getGoodsPrice());
        orderGoodsBean.setPreviewImage(goods.getPreviewImage());
        orderGoodsBean.setGroupId(selectedGoods.getGroupId());
        // The selected price must be a numeric string, or BigDecimal throws. For example, "19.90"
        // × 3 gives "59.70", keeping the price's two decimals.
        orderGoodsBean.setTotalPrice(
                new BigDecimal(selectedGoods.getGoodsPrice())
                        .multiply(new BigDecimal(selectedGoods.getCount())).toString()
        );
        orderGoodsBean.setSpecTitle(selectedGoods.getGoodsGroupName());
        orderGoodsBean.setSpecPrice(selectedGoods.getGoodsPrice());
        // The item is always marked with status 1 here.
        orderGoodsBean.setGoodsStatus(1);
        return orderGoodsBean;
    }

    @Override
    public void updateGoodsInfoViews(GoodsInfo goodsInfo) {
        this.mGoodsInfo = goodsInfo;
        // Shows the min–max range first; the branches below may replace it with a default price or
        // a spec label.
        setNormalPrice();

        // An scId of 0 on the first spec means a default spec: the label says default spec, and
        // that spec's default price replaces the range.
        if (goodsInfo.getGoodsSpecList().get(0).getScId() == 0) {
            //规格列表为默认规格时
            tvGoodsSpec.setText("已选:默认规格");
            tvGoodsPrice.setText(goodsInfo.getGoodsSpecList().get(0).getDefaultPrice());
        }
        //只有一级规则，并且该规则也只有一项
        if (mGoodsInfo.getGoodsSpecList().size() == 1 &&
                mGoodsInfo.getGoodsSpecList().get(0).getGoodsSpecValue() != null &&
                mGoodsInfo.getGoodsSpecList().get(0).getGoodsSpecValue().size() == 1) {
            mSelectedGoods.setSelectedPos(new int[]{0 + 1});
            tvGoodsSpec.setText(
                    String.format(
                            "已选:%s",
                            mGoodsInfo.getGoodsSpecList().get(0).getGoodsSpecValue().get(0).getSpecTitle()
                    )
            );
        }

        // The parameter entry is hidden when there are no parameters to show.
        if (mGoodsInfo.getGoodsParameterList() == null || mGoodsInfo.getGoodsParameterList().size() == 0) {
            tvGoodsParam.setVisibility(View.GONE);
        } else {
            tvGoodsParam.setVisibility(View.VISIBLE);
        }
        //商品图片
        BannerSet(goodsInfo.getBannerList());
        //商品名称
        tvGoodsName.setText(goodsInfo.getGoodsName());
        //商品描述
        tvGoodsDesc.setText(goodsInfo.getGoodsDesc());
        //商品销量
        tvGoodsSales.setText(String.format(Locale.CHINESE, "已售：%d", goodsInfo.getGoodsSales()));

        //获取商铺信息
        GoodsInfo.ShopInfoBean shopInfo = goodsInfo.getShopInfo();
        //商家图标
        Glide.with(this).load(shopInfo.getLogoUrl()).into(ivShopLogo);
        //商家名称
        tvShopName.setText(shopInfo.getShopName());
        //商家描述
        tvShopDesc.setText(shopInfo.getShopDesc());

        CommentContentBean.DataListBean goodsCommentData = goodsInfo.getGoodsCommentVo();

        // A comment only counts when its ID is valid; otherwise the whole block is hidden and the
        // count shows (0).
        if (goodsCommentData != null && StringUtils.isValidId(goodsCommentData.getCommentId())
                ) {
            //如果商品中有评论则显示评论区
            tvCommentCount.setVisibility(View.VISIBLE);
            tvToComments.setVisibility(View.VISIBLE);
            commentContainer.setVisibility(View.VISIBLE);
            // Counts above 999 are capped, so 1000 shows "(999+)" and 999 shows "(999)".
            tvCommentCount.setText(mGoodsInfo.getCommentCount() > 999 ? "(999+)" : String.format("(%s)", mGoodsInfo.getCommentCount()));
            updateCommentView(goodsCommentData);
        } else {
            //无评论时隐藏评论区
            tvCommentCount.setText("(0)");
            commentContainer.setVisibility(View.GONE);
        }
        //商品详情
        WebInfoSet(goodsInfo.getGoodsDetail());
        //商品状态
        if (goodsInfo.getGoodsStatus() == 2) {
            btnAddToCart.setVisibility(View.GONE);
            btnBuy.setEnabled(false);
            btnBuy.setText("暂无库存");
        } else if (goodsInfo.getGoodsStatus() == 0) {
            btnAddToCart.setVisibility(View.GONE);
            btnBuy.setEnabled(false);
            btnBuy.setText("商品已下架");
        } else {
            btnAddToCart.setVisibility(View.VISIBLE);
            btnBuy.setEnabled(true);
            btnBuy.setText("立即购买");
        }
    }

    /**
     * Shows one price when min and max format the same, otherwise "min~max".
     */
    private void setNormalPrice() {

        String min_price = StringUtils.formatCoin(mGoodsInfo.getPriceMin());
        String max_Price = StringUtils.formatCoin(mGoodsInfo.getPriceMax());
        String text = max_Price.equals(min_price) ? min_price : min_price + "~" + max_Price;
        tvGoodsPrice.setText(text);
    }


    /**
     * Wraps the goods HTML in a head whose style stretches images to full width and removes body
     * margins, then loads it with an empty base URL.
     */
    private void WebInfoSet(String html) {
        String htmlSample = "<!DOCTYPE html>\n" +
                "<html lang=\"en\" xmlns=\"http://www.w3.org/1999/xhtml\">\n" +
                "<head>\n" +
                "\t<meta charset=\"utf-8\" />\n" +
                "\t<style>\n" +
                "\t img{\n" +
                "        width:100%;height:auto;display:block;margin-top:-1px\n" +
                "    }\n" +
                "    body,p{\n" +
                "    \theight: 100%;width: 100%;margin:0;padding:0;}\n" +
                "\t</style>\n" +
                "\n" +
                "</head>\n";

        String mNewContent = htmlSample + html + "</body></html>";
        webGoodsinfo.loadDataWithBaseURL("", mNewContent, "text/html", "charset=UTF-8", null);
    }

    /**
     * Rebuilds the banner only when the image URL list has changed, so a refetch on each resume
     * does not restart it or reset its position.
     */
    private void BannerSet(List<GoodsInfo.BannerListBean> bannerList) {
        List<String> url_imgs = new ArrayList<>();
        for (GoodsInfo.BannerListBean url : bannerList) {
            url_imgs.add(url.getImageUrl());
        }
        if (url_imgs.equals(ivGoodsImage.getImages())) {
            return;
        }
        ivGoodsImage.setImages(url_imgs);
        ivGoodsImage.autoPlay(false);
        ivGoodsImage.setBannerStyle(2);
        ivGoodsImage.setIndicatorGravity(6);
        //指定图片加载器
        ivGoodsImage.setImageLoader(new ImageLoader() {

            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The image loader gets each path as an Object, so the cast assumes the list given
                // to setImages holds strings.
                ImageUtils.dealWeightHeightBackground(getContext(), imageView, (String) path, 11, -1, -1);
            }
        });
        ivGoodsImage.start();
        //指定点击事件
        ivGoodsImage.setOnBannerListener(position -> {

            // The gallery receives the same URL list twice and the tapped position, so it can open
            // on the tapped image.
            UINavUtils.gotoImageGalleryActivityWithIndicator(
                    this,
                    ivGoodsImage,
                    (ArrayList<String>) url_imgs,
                    0,
                    position,
                    (ArrayList<String>) url_imgs
            );
        });
        initBannerTransitions();
    }

    /**
     * Shared-element transitions exist only from Lollipop, so the callback is installed only
     * there.
     */
    private void initBannerTransitions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setExitSharedElementCallback(new
                                                 SharedElementCallback() {
                                                     @Override
                                                     public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                                                         // Runs only after a return from the gallery; it
                                                         // swaps the default mapping for the banner keyed by
                                                         // the URL at the returned index.
                                                         if (reenterState != null) {
                                                             int index = reenterState.getInt("index", 0);
                                                             sharedElements.clear();
                                                             Banner banner = ivGoodsImage;
                                                             if (banner != null) {
                                                                 // The index must be within the banner's image list,
                                                                 // or get throws.
                                                                 sharedElements.put(
                                                                         (String) ivGoodsImage.getImages().get(index),
                                                                         banner
                                                                 );
                                                             }
                                                             // Cleared so later transitions fall back to the
                                                             // default mapping.
                                                             reenterState = null;
                                                         }
                                                     }
                                                 }
            );
        }
    }

    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);
        // The enter transition waits until the banner has moved to the returned image.
        supportPostponeEnterTransition();
        // Copies the gallery's extras so the returned index can be read here and by the
        // shared-element callback.
        reenterState = new Bundle(data.getExtras());
        onReenterImage();
    }

    private void onReenterImage() {
        if (reenterState != null) {
            int index = reenterState.getInt("index", 0);
            // The returned index is passed to SetPos plus one.
            ivGoodsImage.SetPos(index + 1);
            ivGoodsImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    // Removed on the first call so it runs once instead of before every frame;
                    // then layout is requested and the postponed transition starts.
                    ivGoodsImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    ivGoodsImage.requestLayout();
                    supportStartPostponedEnterTransition();
                    return true;
                }
            });
        }

    }

    /**
     * A ViewHolder used outside any RecyclerView: it is bound once to the single comment block on
     * this screen.
     */
    static class GoodsCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_comment_head)
        CircleImageView rvCommentHead;
        @BindView(R.id.tv_comment_name)
        TextView tvCommentName;
        @BindView(R.id.tv_comment_details)
        TextView tvCommentDetails;
        @BindView(R.id.gv_dynamics_picture)
        MyGridView gvDynamicsPicture;
        @BindView(R.id.tv_good_info)
        TextView tvGoodsCommentSpec;

        GoodsCommentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Fills the sample comment; the meta line is the date as yyyy-MM-dd, three spaces, then the
     * spec title.
     */
    private void updateCommentView(CommentContentBean.DataListBean goodsCommentDataListBean) {
        ImageUtils.loadAvatar(commentHolder.rvCommentHead, goodsCommentDataListBean.getHeadPhoto());
        commentHolder.tvCommentName.setText(goodsCommentDataListBean.getNickName());
        commentHolder.tvGoodsCommentSpec.setText(String.format("%s   %s",
                DateTimeUtils.formatDate(goodsCommentDataListBean.getPublishTime(), "yyyy-MM-dd"),
                goodsCommentDataListBean.getSpecTitle()));
        commentHolder.tvCommentDetails.setText(goodsCommentDataListBean.getContent());

        // The text view is hidden when the comment has no text, so it leaves no empty gap.
        if (TextUtils.isEmpty(goodsCommentDataListBean.getContent())) {
            commentHolder.tvCommentDetails.setVisibility(View.GONE);
        } else {
            commentHolder.tvCommentDetails.setVisibility(View.VISIBLE);
        }
    }

    private void showSelectSpecDialog(int type) {

        // Type 1 is tagged "规格框" and types 0 and 2 are tagged "详情页"; this runs even if the goods
        // have not loaded.
        if (type == 1) {
            mStatisticSource = "规格框";
        } else if (type == 0 || type == 2) {
            mStatisticSource = "详情页";
        }

        // Nothing opens until updateGoodsInfoViews has stored the goods.
        if (mGoodsInfo == null) {
            return;
        }

        // Any open spec dialog is closed first, so only one is shown.
        if (mSpecDialog != null) {
            mSpecDialog.dismiss();
            mSpecDialog = null;
        }

        mSpecDialog = GoodsSpecSelectorDialog.newInstance(type);
        // The dialog gets this activity's SelectedGoods, so the last choice appears again when it
        // reopens.
        mSpecDialog.setSelectedGoods(mSelectedGoods);
        mSpecDialog.setGoodsInfo(mGoodsInfo);
        mSpecDialog.show(getSupportFragmentManager(), TAG_SPEC_SELECTOR);
    }

    private void showParamDialog() {
        // The parameter list comes from the loaded goods, so clicks before loading do nothing.
        if (mGoodsInfo == null) {
            return;
        }
        if (mParamDialog != null) {
            mParamDialog.dismiss();
            mParamDialog = null;
        }
        mParamDialog = GoodsParamDialog.newInstance();
        mParamDialog.setMdata(mGoodsInfo.getGoodsParameterList());
        mParamDialog.show(getSupportFragmentManager(), TAG_PARAM_SHOW);
    }

    @Override
    public void onAddToCart(GoodsSpecSelectorDialog dialog, SelectedGoods mSelectedGoods) {
        this.mSelectedGoods = mSelectedGoods;

        switch (mSelectedGoods.getType()) {
            case 0:
                // An empty group ID means no full spec is chosen: the label goes back to the
                // prompt and the price to the range.
                if (this.mSelectedGoods != null && !TextUtils.isEmpty(this.mSelectedGoods.getGroupId())) {
                    tvGoodsSpec.setText(
                            this.mSelectedGoods.getGoodsGroupName().replace("已选择:", "已选：")
                    );
                    if (TextUtils.isEmpty(this.mSelectedGoods.getGoodsPrice())) {
                        setNormalPrice();
                    } else {
                        tvGoodsPrice.setText(this.mSelectedGoods.getGoodsPrice());
                    }
                } else {
                    tvGoodsSpec.setText(getResources().getText(R.string.select_goods_spec));
                    setNormalPrice();
                }
                break;
            case 1:
                // Cart and buy only act once a group is chosen; otherwise the dialog stays open.
                if (this.mSelectedGoods != null && !TextUtils.isEmpty(this.mSelectedGoods.getGroupId())) {

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_PlaceAnOrder"
                            , "加入购物车", mStatisticSource);
                    // The group name is sent without its "已选择:" prefix; the result is handled by
                    // the presenter.
                    mPresenter.addGoodsToCart(
                            String.valueOf(mSelectedGoods.getGroupId()),
                            mSelectedGoods.getCount(),
                            mSelectedGoods.goodsGroupName.replace("已选择:", "")
                    );

                }
                break;
            case 2:
                if (this.mSelectedGoods != null && !TextUtils.isEmpty(this.mSelectedGoods.getGroupId())) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails_PlaceAnOrder"
                            , "立即购买", mStatisticSource);
                    // Goes straight to order confirmation without touching the cart.
                    navToConfirmOrder(mGoodsInfo, this.mSelectedGoods);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        // The WebView is destroyed before super.onDestroy.
        if (webGoodsinfo != null) {
            webGoodsinfo.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected int contentMarginTop() {
        // The content area gets a top margin of 0.
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_info;
    }
}
