/*
 * Shows a delivery shop with a collapsing header, two tabs (the dish list and the shop details)
 * and a cart bar whose bottom sheet lists the chosen dishes. Dish changes from the ordering
 * fragment or from the sheet go to the presenter. Its success callbacks update mgoodsData, redraw
 * the sheet, recompute totals in setCart and push the new counts back to the ordering fragment.
 * Shop data arrives in showShopInfo and supplies the minimum order amount, the fee and the header.
 * Once the cart total reaches the minimum, the order button becomes selected and opens order
 * confirmation; a successful result closes this screen.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.http.NetworkUtil;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.delivery.order.OrderConfirmActivity;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ShareUtils;
import com.fenlera.xiaolai.view.DeliveryCountTextView;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.OnCartChangeClickListener;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.Bundler;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentStatePagerItemAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailActivity extends MVPBaseActivity<DeliveryDetailContract.View, DeliveryDetailPresenter> implements DeliveryDetailContract.View, DeliveryDetailFragment.OnFragmentInteractionListener {
    /**
     * Key used both for the intent extra and for the saved instance state.
     */
    public static final String EXTRA_DELIVERY_SHOP_ID = "shop_id";
    /**
     * Request code for order confirmation; a RESULT_OK result for it finishes this screen.
     */
    private static final int REQ_CODE_PAY = 100;

    @BindView(R.id.delivery_left_back)
    LinearLayout llBaseLeftTitlebarContainer;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.delivery_shopimg)
    ImageView deliveryShopimg;
    @BindView(R.id.delivery_shopname)
    TextView deliveryShopname;
    @BindView(R.id.delivery_shopactivity)
    TextView deliveryShopactivity;
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.viewpagertab)
    SmartTabLayout viewpagertab;
    @BindView(R.id.cart)
    ImageView cart;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.cart_delive_fee)
    TextView cartDeliveFee;
    @BindView(R.id.cart_total_price)
    TextView cartTotalPrice;
    @BindView(R.id.cart_order_btn)
    TextView cartOrderBtn;
    @BindView(R.id.cart_not_empty)
    LinearLayout cartNotEmpty;
    @BindView(R.id.tv_cart_empty)
    TextView tvCartEmpty;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.bottom_sheet)
    BottomSheetLayout bottomSheetLayout;

    private RecyclerView mrcv;
    private BottomAdapter adapter;
    private FragmentStatePagerItemAdapter mPagerAdapter;
    /**
     * Shop id taken from the intent or from restored state; it defaults to 1 when the extra is
     * absent.
     */
    private int Shop_id;
    /**
     * Shop details. This stays null until showShopInfo runs, and several branches check it to
     * choose fallback text or to fetch again.
     */
    private DeliveryShop ShopInfo;
    /**
     * 存放DeliveryShopGood.GoodBean对象的
     */
    private ArrayList<DeliveryShopGood.GoodBean> mgoodsData = new ArrayList<>();
    private View bottomSheet;
    private TextView mCartClear;
    private TextView mCartCount;
    private Double TotalPrice = 0d;
    ShareUtils shareUtils = new ShareUtils();

    public DeliveryDetailActivity() {
    }

    @Override
    public DeliveryDetailPresenter createPresenter() {
        return new DeliveryDetailPresenter();
    }

    public static Intent newIntent(int shopid) {
        Intent intent = new Intent();
        // Builds the explicit intent from the application context and package name, so no Activity
        // is needed to create it.
        intent.setClassName(MyApplication.getContext().getPackageName(), DeliveryDetailActivity.class.getName());
        intent.putExtra(EXTRA_DELIVERY_SHOP_ID, shopid);
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_DELIVERY_SHOP_ID, Shop_id);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_delivery_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns on the base activity's content loading state; completeLoading is called later in
        // the presenter callbacks.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // A fresh start reads the id from the intent; a recreation reads the saved value instead.
        if (savedInstanceState == null) {
            Shop_id = getIntent().getIntExtra(EXTRA_DELIVERY_SHOP_ID, 1);
        } else {
            Shop_id = savedInstanceState.getInt(EXTRA_DELIVERY_SHOP_ID);
        }
        setTitleBarVisibility(View.GONE);

        initTab();

        appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            String valueOf = String.valueOf(appBarLayout.getHeight());
            // Fades the title in as the header collapses. With a height of 100, offsets down to
            // -20 give alpha 0, -70 or lower gives 1, and -35 gives (-20+35)/30 = 0.5.
            if (appBarLayout.getHeight() * 0.7 <= -verticalOffset) {
                title.setAlpha(1);
            } else if (-verticalOffset < appBarLayout.getHeight() * 0.2) {
                title.setAlpha(0);
            } else {
                title.setAlpha((float) ((-appBarLayout.getHeight() * 0.2 - verticalOffset) / (appBarLayout.getHeight() * 0.3)));
            }

        });

        // The sheet view is built once here and reused each time the cart is opened.
        bottomSheet = createBottomSheetView();
        // Without a network, the no-network state is shown instead of sending a request. setCart
        // still runs, so the cart bar shows its empty state.
        if (NetworkUtil.isNetworkAvailable(this)) {
            mPresenter.fetchShopData(Shop_id);
        } else {
            showNoNetWork();
        }
        setCart();
    }

    private void initTab() {
        // With two pages, a limit of 2 keeps both fragments alive while the user switches tabs.
        viewpage.setOffscreenPageLimit(2);
        // Tab 0 is the dish list and receives Shop_id; tab 1 is the shop detail page, whose
        // argument is fixed at 1.
        mPagerAdapter = new FragmentStatePagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("点菜", DeliveryDetailFragment.class, new Bundler().putInt("ARG_TYPE_ID", Shop_id).get())
                        .add("商家", DeliveryShopDetailFragment.class, new Bundler().putInt("ARG_TYPE_ID", 1).get())
                        .create());
        viewpage.setAdapter(mPagerAdapter);
        viewpagertab.setCustomTabView(R.layout.item_order_tab_e44840, R.id.tab_name);
        viewpagertab.setViewPager(viewpage);
        viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shop details are pushed to tab 1 only when it is selected and ShopInfo has
                // loaded; before loading, nothing is sent.
                if (position == 1) {
                    if (ShopInfo != null) {
                        DeliveryShopDetailFragment page = (DeliveryShopDetailFragment) mPagerAdapter.getPage(position);
                        page.setdata(ShopInfo);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化只有一次
     */
    private View createBottomSheetView() {
        // The decor view is passed as parent only for layout params and the view is not attached;
        // the bottom sheet attaches it when shown.
        View bottom_sheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_layout, (ViewGroup) getWindow().getDecorView(), false);
        mrcv = (RecyclerView) bottom_sheet.findViewById(R.id.rcv_bottom);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mrcv.setLayoutManager(llm);
        mCartCount = (TextView) bottom_sheet.findViewById(R.id.bottom_goods_num);
        mCartClear = (TextView) bottom_sheet.findViewById(R.id.bottom_goods_clear);
        // Clearing goes through the presenter; the list is emptied only in clearSuccess.
        mCartClear.setOnClickListener((v -> {
            mPresenter.clearCart(Shop_id);
        }));
        adapter = new BottomAdapter(this);
        // Count changes in the sheet are forwarded with the row position and the menu position.
        // The line changes only once addSuccessInCart reports success.
        adapter.setChangeClick(((postion, isAdd, dishId, dishCount, menuPosition) -> {
            mPresenter.addCartInCart(postion, isAdd, dishId, dishCount, menuPosition);
        }));
        adapter.setDataSet(mgoodsData);
        mrcv.setAdapter(adapter);

        return bottom_sheet;

    }

    private void setCart() {
        // size counts distinct cart lines, while the badges show the summed quantities.
        int size = mgoodsData.size();
        CalculationPrice();
        if (size == 0) {
            mCartCount.setText("0");
            cartNum.setVisibility(View.GONE);
            cart.setSelected(false);
            tvCartEmpty.setVisibility(View.VISIBLE);
            cartNotEmpty.setVisibility(View.GONE);
            cartOrderBtn.setSelected(false);
            // With an empty cart, the button shows the shop's minimum order amount, or a failure
            // label while ShopInfo is still null.
            if (ShopInfo != null) {
                cartOrderBtn.setText("￥" + ShopInfo.getLowestMoney() + "起送");
            } else {
                cartOrderBtn.setText("请求失败");
            }
        } else {
            // Total quantity across all lines; for example, counts of 2 and 3 show 5 on both
            // badges.
            int all_count = 0;
            for (DeliveryShopGood.GoodBean bean : mgoodsData) {
                all_count += bean.getCount();
            }
            cartNum.setText(all_count + "");
            mCartCount.setText(all_count + "");
            cartNum.setVisibility(View.VISIBLE);
            cart.setSelected(true);
            tvCartEmpty.setVisibility(View.GONE);

            cartNotEmpty.setVisibility(View.VISIBLE);
            cartTotalPrice.setText("￥" + TotalPrice);
            if (ShopInfo != null) {
                // Once the total reaches the minimum, the button is selected, which onViewClicked
                // requires before it starts ordering.
                if (TotalPrice >= ShopInfo.getLowestMoney()) {
                    cartOrderBtn.setText("立即下单");
                    cartOrderBtn.setSelected(true);
                } else {
                    cartOrderBtn.setSelected(false);
                    // BigDecimal subtraction keeps the shortfall exact: a minimum of 20 and a
                    // total of 12.3 show 7.7 rather than 7.699999999999999.
                    cartOrderBtn.setText("差￥" + BigDecimal.valueOf(ShopInfo.getLowestMoney()).subtract(BigDecimal.valueOf(TotalPrice)).doubleValue() + "起送");
                }
                cartDeliveFee.setText("配送费" + ShopInfo.getFixedFee() + "元");
            }
        }

    }

    /**
     * 计算价钱
     */
    private void CalculationPrice() {
        // Sums price times count in BigDecimal; for example, 2 x 12.5 plus 1 x 3 gives 28.0.
        BigDecimal total = BigDecimal.ZERO;
        for (DeliveryShopGood.GoodBean gb : mgoodsData) {
            total = total.add(BigDecimal.valueOf(gb.getDishPrice()).multiply(BigDecimal.valueOf(Integer.valueOf(gb.getCount()))));
        }
        TotalPrice = total.doubleValue();
    }

    @OnClick({R.id.cart, R.id.cart_order_btn, R.id.delivery_left_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cart:
                if (bottomSheetLayout.isSheetShowing()) {
                    bottomSheetLayout.dismissSheet();
                } else {
                    // The sheet opens only when the cart has lines; a tap while it is showing
                    // closes it.
                    if (mgoodsData != null && mgoodsData.size() > 0) {
                        bottomSheetLayout.showWithSheetView(bottomSheet);
                    }
                }
                break;
            case R.id.cart_order_btn:
                if (ShopInfo == null) {
                    mPresenter.fetchShopData(Shop_id);
                } else {
                    if (cartOrderBtn.isSelected()) {
                        // Passes the cart lines to order confirmation; a RESULT_OK return from it
                        // ends this screen.
                        startActivityForResult(OrderConfirmActivity.newIntent(Shop_id, mgoodsData), REQ_CODE_PAY);
                    }
                }
                break;
            case R.id.delivery_left_back:
                finish();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_PAY && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void OnAddOrDec(boolean add, DeliveryShopGood.GoodBean goodBean) {
        // Called by the ordering fragment; the cart changes only after the presenter reports
        // success through addSuccess.
        mPresenter.addCart(goodBean, add);
    }

    @Override
    public void AddalreadyDataToActivity(List<DeliveryShopGood.GoodBean> data) {
        // Replaces the cart, in place, with the lines supplied by the presenter, then redraws.
        mgoodsData.clear();
        mgoodsData.addAll(data);
        setCart();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showShopInfo(DeliveryShop bean) {
        completeLoading();
        // Stored before initShopInfo runs, because that method reads it and calls setCart again so
        // the minimum and the fee appear.
        ShopInfo = bean;
        initShopInfo();
    }

    @Override
    public void addSuccess(DeliveryShopGood.GoodBean dishInfo, boolean isAdd) {
        completeLoading();
        if (mgoodsData == null) {
            mgoodsData = new ArrayList<>();
        } else if (mgoodsData.size() != 0) {
            // needAdd becomes true when a line with the same dish id exists. A count of 0 removes
            // that line, any other count overwrites it, and no match appends dishInfo.
            boolean needAdd = false;
            for (DeliveryShopGood.GoodBean goodBean : mgoodsData) {
                if (goodBean.getDishId() == dishInfo.getDishId()) {
                    needAdd = true;
                    if (dishInfo.getCount() == 0) {
                        mgoodsData.remove(goodBean);
                    } else {
                        goodBean.setCount(dishInfo.getCount());
                    }
                    // Breaking right after remove stops the for-each before it moves on over the
                    // changed list, which would throw ConcurrentModificationException.
                    break;
                }
            }
            if (!needAdd) {
                mgoodsData.add(dishInfo);
            }

        } else {
            mgoodsData.add(dishInfo);
        }
        adapter.notifyDataSetChanged();
        setCart();
        //和Fragment同步数量
        DeliveryDetailFragment page = (DeliveryDetailFragment) mPagerAdapter.getPage(0);
        // dishDesc must hold an integer string, the same value the sheet passes as menuPosition; a
        // non-numeric value throws NumberFormatException.
        page.setAddSuccessCount(Integer.valueOf(dishInfo.getDishDesc()), dishInfo.getCount());
    }

    @Override
    public void addSuccessInCart(int postion, boolean isAdd, String dishCount, int menuPosition) {
        completeLoading();
        // postion indexes mgoodsData as bound in the sheet. "0" removes the line; any other string
        // is parsed as the new count.
        if (dishCount.equals("0")) {
            mgoodsData.remove(postion);
        } else {
            mgoodsData.get(postion).setCount(Integer.valueOf(dishCount));
        }
        adapter.notifyDataSetChanged();
        setCart();
        if (mgoodsData.size() == 0){
            bottomSheetLayout.dismissSheet();
        }
        //和Fragment同步数量
        DeliveryDetailFragment page = (DeliveryDetailFragment) mPagerAdapter.getPage(0);
        page.setAddSuccessFromActivityCount(menuPosition, dishCount);
    }

    @Override
    public void clearSuccess() {
        mgoodsData.clear();
        adapter.notifyDataSetChanged();
        bottomSheetLayout.dismissSheet();
        setCart();
        DeliveryDetailFragment page = (DeliveryDetailFragment) mPagerAdapter.getPage(0);
        page.clearAllCount();
    }

    private void initShopInfo() {
        ImageUtils.loadImage(deliveryShopimg, ShopInfo.getShopLogo(), R.mipmap.bg_11, R.mipmap.bg_11);
        deliveryShopname.setText(ShopInfo.getShopName());
        deliveryShopactivity.setText("起送 ￥" + ShopInfo.getLowestMoney() + "  配送费 ￥" + ShopInfo.getFixedFee() + "\n" + ShopInfo.getCoupon());
        title.setText(ShopInfo.getShopName());
        // setCart runs again because the order button's text depends on ShopInfo.
        setCart();

    }

    @Override
    protected void onSituationData() {
        mPresenter.fetchShopData(Shop_id);
    }

    /**
     * Adapter for the cart sheet. Each row shows the dish name, its count and its line price, and
     * reports count changes through the listener.
     */
    private static class BottomAdapter extends BaseAdapter<DeliveryShopGood.GoodBean> {
        private Context mContext;
        private OnCartChangeClickListener mlistener;

        public BottomAdapter(Context context) {
            mContext = context;

        }

        public void setChangeClick(OnCartChangeClickListener listenner) {
            mlistener = listenner;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_bottom_sheet_rcv;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            ViewHolder viewHolder = (ViewHolder) holder;

            final DeliveryShopGood.GoodBean goodBean = getItem(position);
            viewHolder.cartCount.setCount(goodBean.getCount());
            viewHolder.cartName.setText(goodBean.getDishName());
            viewHolder.cartPriceSignal.setText("￥" + ArithUtils.mul(goodBean.getDishPrice(), goodBean.getCount()));
            /**
             * 设置最大数量
             */
            if (goodBean.getDishStockType() == 2) {
                viewHolder.cartCount.setMaxCount(goodBean.getDishStock());
            } else {
                viewHolder.cartCount.setMaxCount(999);
            }

            // The listener is replaced on each bind, so it reports the position and dish bound
            // here. The count is sent as a string, and dishDesc is parsed as the menu position.
            viewHolder.cartCount.setOnCountChangedListener((countView, count, isAdd) -> {
                if (mlistener != null) {
                    mlistener.onItemClick(position, isAdd, goodBean.getDishId(), "" + count, Integer.valueOf(goodBean.getDishDesc()));
                }
            });
        }


    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_price_signal)
        TextView cartPriceSignal;
        @BindView(R.id.cart_name)
        TextView cartName;
        @BindView(R.id.cart_count)
        DeliveryCountTextView cartCount;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
