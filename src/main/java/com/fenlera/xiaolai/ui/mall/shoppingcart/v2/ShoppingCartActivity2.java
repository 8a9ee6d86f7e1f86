/*
 * Shopping-cart screen that lists the cart grouped by shop, with a "may like" goods grid as the
 * list footer, and a bottom bar for select-all, total and checkout. The presenter loads the cart
 * on every resume and reports back through the View callbacks, while adapter listeners send
 * selection and count changes to the presenter. The title bar's right button toggles a manage
 * mode, shared through mManagingGoods, in which the confirm button deletes instead of checking
 * out. The selection held on entering manage mode is restored on leaving it. Pulling up loads more
 * "may like" goods.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.v2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.categorygoodslist.GoodsAdapter;
import com.fenlera.xiaolai.ui.mall.shoppingcart.adapter.ShoppingCartGoodAdapter;
import com.fenlera.xiaolai.ui.mall.shoppingcart.adapter.ShoppingCartShopAdapter;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

import java.util.List;

public class ShoppingCartActivity2 extends MVPBaseActivity<ShoppingCartContract2.View, ShoppingCartPresenter2>
      implements ShoppingCartContract2.View {
    @BindView(R.id.rv_items)
    RecyclerView        mRvItems;
    @BindView(R.id.prl_items)
    PullToRefreshLayout mPrlItems;
    @BindView(R.id.cb_select_all)
    CheckBox            mCbSelectAll;
    @BindView(R.id.tv_amount_title)
    TextView            mTvAmountTitle;
    @BindView(R.id.tv_amount)
    TextView            mTvAmount;
    @BindView(R.id.tv_hint)
    TextView            mTvHint;
    @BindView(R.id.btn_confirm_order)
    Button              mBtnConfirmOrder;
    @BindView(R.id.tv_cart_title)
    TextView            mTvCartTitle;

    private ShoppingCartShopAdapter mShopAdapter;
    private ImageView               mEmptyView;
    private RecyclerView            mFooterView;
    private GoodsAdapter            mMayLikeAdapter;

    /**
     * True while in manage mode: the confirm button deletes, totals are hidden and price
     * recalculation is skipped.
     */
    private boolean mManagingGoods = false;
    /**
     * Set in startManageGoods, restored to the adapter and nulled in finishManageGoods, so it is
     * null outside manage mode.
     */
    private List<OrderGoodsBean> mSelectedGoodsCache; //正在管理商品时临时缓存已选中的商品

    @Override
    public ShoppingCartPresenter2 createPresenter() {
        return new ShoppingCartPresenter2();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_cart2;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The content loading state set here is cleared in showCart through completeLoading.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        initView();
        // "May like" goods load once per creation, while the cart is refetched in onResume, so the
        // cart reloads every time the screen returns to the foreground.
        mPresenter.fetchUserMayLikeGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.fetchShoppingCart();
    }

    private void initView() {
        setTitle(R.string.title_my_shop_cart);
        // Only pull-up is used, to page in more "may like" goods; showUserMayLikeGoods ends the
        // refresh and appends the page.
        mPrlItems.setPullDownRefreshEnabled(false);
        mPrlItems.setPullUpRefreshEnabled(true);
        mPrlItems.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshLayout) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshLayout) {
                mPresenter.fetchUserMayLikeGoods();
            }
        });

        mRvItems.setLayoutManager(new LinearLayoutManager(this));
        mShopAdapter = new ShoppingCartShopAdapter();
        mShopAdapter.setOnGoodSelectChangeListener(new ShoppingCartShopAdapter.OnGoodSelectChangeListener() {
            @Override
            public void changed(boolean allSelected, List<CartShop> selectedShops) {
                // The selectedShops argument is ignored; the selected goods are read back from the
                // adapter instead.
                selectGoods(allSelected, mShopAdapter.getSelectedGoods());
            }
        });
        mShopAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_clear_unavailable_goods:
                        alertRemoveAllUnavailableGoods();
                        break;
                }
            }
        });
        mShopAdapter.setOnCountChangedListener(new ShoppingCartGoodAdapter.OnGoodCountChangeListener() {
            @Override
            public void requestChanged(OrderGoodsBean good, int count) {
                mPresenter.updateGoodCount(good, count);
            }
        });

        initEmptyView();
        initFooterView();
        // Keeps the header and footer showing alongside the empty image, so the "may like" grid
        // stays visible when the cart is empty.
        mShopAdapter.setHeaderFooterEmpty(true, true);
        mRvItems.setAdapter(mShopAdapter);
        DividerDecoration mDividerDecoration = new DividerDecoration(this, LinearLayoutManager.VERTICAL,
              R.color.transparent);
        mDividerDecoration.setHeaderDividersEnabled(true);
        mDividerDecoration.setFooterDividersEnabled(false);
        mDividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_10));
        // A transparent 10dp divider acts as spacing between shops and after the header, but not
        // after the footer.
        mRvItems.addItemDecoration(mDividerDecoration);

        mTvAmount.setText("0.00");
        mCbSelectAll.setVisibility(View.VISIBLE);
        mCbSelectAll.setEnabled(false);   //列表为空时不能全选
    }

    private void initEmptyView() {
        mEmptyView = new ImageView(this);
        mEmptyView.setImageResource(R.mipmap.common_img_blank_13);
        mEmptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mEmptyView.setLayoutParams(
              new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResUtils.getDimens(R.dimen.dp_308)));
    }

    /**
     * The footer is a nested two-column RecyclerView with its own adapter and header; it is only
     * attached to the cart list when the first "may like" page arrives.
     */
    private void initFooterView() {
        mFooterView = (RecyclerView) getLayoutInflater()
              .inflate(R.layout.footer_shop_cart, mRvItems, false);
        mFooterView.setLayoutManager(new GridLayoutManager(this, 2));
        mMayLikeAdapter = new GoodsAdapter(0);
        View headerView = getLayoutInflater()
              .inflate(R.layout.header_shop_cart_may_like, mFooterView, false);
        mMayLikeAdapter.setHeaderView(headerView);
        mFooterView.setAdapter(mMayLikeAdapter);
        mFooterView
              .addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_5), false, 1));
    }

    //选中商品返回
    private void selectGoods(boolean allSelected, List<OrderGoodsBean> selectedGoods) {
        // Outside manage mode the presenter gets the selection so it can recalculate the price.
        if (!mManagingGoods) {      //管理状态下不重新计算价格
            mPresenter.selectGoods(selectedGoods);
        } else {
            mBtnConfirmOrder.setEnabled(!selectedGoods.isEmpty());   //管理状态下未选择商品时不能进行删除操作
        }
        mCbSelectAll.setChecked(allSelected);
    }

    @Override
    public void showUserMayLikeGoods(List<ShopGoods> goodsList) {
        mPrlItems.completeRefresh();
        // Attaches the footer only on the first page, because later pages just append to
        // mMayLikeAdapter; blocking descendant focus stops the nested grid from taking focus.
        if (mShopAdapter.getFooterLayoutCount() == 0) {
            mShopAdapter.setFooterView(mFooterView);
            mShopAdapter.getFooterLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        }
        mMayLikeAdapter.addData(goodsList);
    }

    @Override
    public void allGoodsAvailable() {
        // Continues checkout with the adapter's handled selected shops after the presenter reports
        // every selected good as available.
        gotoMakeSureOrder(mShopAdapter.getHandledSelectedShops());
    }

    @Override
    public void someGoodsStatusChanged(List<OrderGoodsBean> disableGoods) {
        ToastUtils.showMessageShort("有" + disableGoods.size() + "件商品已失效");
        mShopAdapter.setSelectedGoods(mShopAdapter.getSelectedGoods());         //重置选中状态
        mShopAdapter.notifyDataSetChanged();
    }

    private void setAmountVisibility(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        mTvHint.setVisibility(visibility);
        mTvAmount.setVisibility(visibility);
        mTvAmountTitle.setVisibility(visibility);
    }

    @Override
    public void showSelectedCountAndAmount(int selectedCount, String amountFormatted, boolean containUnavailableGoods) {
        setAmountVisibility(true);

        mTvAmount.setText(amountFormatted);
        // The button is enabled only with a selection, no unavailable goods and not managing, e.g.
        // 3 selected and all available gives an enabled "结算(3)", while any unavailable good gives
        // a disabled plain "结算".
        mBtnConfirmOrder.setEnabled(selectedCount > 0 && !containUnavailableGoods && !mManagingGoods);
        if (selectedCount > 0 && !containUnavailableGoods) {
            mBtnConfirmOrder.setText("结算(" + selectedCount + ")");
        } else {
            mBtnConfirmOrder.setText("结算");
        }
    }

    /**
     * Hides the totals, relabels the button as delete and enables it only if something is already
     * selected.
     */
    private void startManageGoods() {
        setRightTitleText("完成");
        mBtnConfirmOrder.setText("删除");
        setAmountVisibility(false);
        mManagingGoods = true;
        mSelectedGoodsCache = mShopAdapter.getSelectedGoods();   //进入管理状态时缓存已选中的商品
        mBtnConfirmOrder.setEnabled(mSelectedGoodsCache.size() > 0);
    }

    private void finishManageGoods() {
        setRightTitleText("管理");
        mBtnConfirmOrder.setText("结算");
        setAmountVisibility(true);
        mManagingGoods = false;
        // mManagingGoods is already false here, so any selection callback triggered by restoring
        // the cache takes the price-recalculation path in selectGoods.
        mShopAdapter.setSelectedGoods(mSelectedGoodsCache);   //退出管理时刷新选中商品状态。
        mSelectedGoodsCache = null;
    }

    private void alertRemoveFromCart() {
        new CommonAlertDialog(this)
              .setCancelText("我再想想")
              .setConfirmText("删除")
              .setContent("确认将该商品从购物车中移除？")
              .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                  @Override
                  public void onConfirm() {
                      // Passes the whole cart and the current selection; a successful removal
                      // comes back as removeGoodsSuccess.
                      mPresenter.removeGoods(mShopAdapter.getData(), mShopAdapter.getSelectedGoods());
                  }
              }).show();
    }

    private void alertRemoveAllUnavailableGoods() {
        new CommonAlertDialog(this)
              .setCancelText("我再想想")
              .setConfirmText("删除")
              .setContent("确认清空失效商品吗?")
              .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                  @Override
                  public void onConfirm() {
                      mPresenter.removeAllUnavailableGoods(mShopAdapter.getData(), mShopAdapter.getAllUnavailableGoods());
                  }
              }).show();
    }

    @Override
    public void showCart(List<CartShop> shops) {
        // showCart runs on every resume, so the title keeps whichever mode is active instead of
        // resetting it.
        setRightTitleText(mManagingGoods ? "完成" : "管理");
        completeLoading();
        setAmountVisibility(!mManagingGoods);
        mShopAdapter.setNewData(shops);
        mCbSelectAll.setEnabled(!mShopAdapter.getData().isEmpty());//列表中有数据时可全选
        // Only acts when the list is empty, and then also clears the right title text.
        setEmptyView();
    }

    @Override
    public void showGoodsCount(int count) {
        // A count of zero hides the title rather than showing "共0件宝贝".
        if (count == 0) {
            mTvCartTitle.setVisibility(View.GONE);
        } else {
            mTvCartTitle.setText("共" + count + "件宝贝");
            mTvCartTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateGoodCountSuccess(OrderGoodsBean updatedGood) {
        mShopAdapter.updateGoodBean(updatedGood);
        // In manage mode the totals are hidden, so there is no recalculation after a count change.
        if (!mManagingGoods) {
            mPresenter.selectGoods(mShopAdapter.getSelectedGoods());
        }
    }

    @Override
    public void removeGoodsSuccess(List<OrderGoodsBean> removedGoods) {
        // Only reachable from the delete flow in manage mode; the old selection is restored first
        // and the removed goods are then dropped from the adapter.
        finishManageGoods();
        mShopAdapter.removeGoods(removedGoods);
        setEmptyView();
    }

    @Override
    public void removeAllUnavailableGoodsSuccess() {
        mShopAdapter.removeAllUnavailableGoods();
        setEmptyView();
    }

    private void setEmptyView() {
        // Installs the empty image and blanks the title button whenever the cart has no shops
        // left.
        if (mShopAdapter.getData().isEmpty()) {
            mShopAdapter.setEmptyView(mEmptyView);
            setRightTitleText("");
        }
    }

    @Override
    public void gotoMakeSureOrder(List<CartShop> shops) {
        // Passes the total as currently displayed in mTvAmount, along with the shops to order.
        UINavUtils.navToMakeSureOrder(this, getString(mTvAmount), shops);
    }

    @OnClick({R.id.cb_select_all, R.id.btn_confirm_order})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                // A CheckBox toggles before its click listener runs, so this reads the new state.
                boolean selectAllChecked = mCbSelectAll.isChecked();
                if (selectAllChecked) {
                    StatisticManager.onStatisticEvent("Click_Cart_All");
                }
                mShopAdapter.doAllSelect(selectAllChecked);
                break;
            case R.id.btn_confirm_order:
                if (mManagingGoods) {
                    alertRemoveFromCart();
                } else {
                    // Asks the presenter to check the status of the selected goods against the
                    // cart before checkout.
                    mPresenter.fetchGoodsStatus(mShopAdapter.getSelectedGoods(), mShopAdapter.getData());
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base activity handles its own title bar clicks first.
        super.onClick(v);

        if (v.getId() == R.id.ll_base_right_titlebar_container) {
            if (!mShopAdapter.getData().isEmpty()) {             //购物车空的情况下不能进入管理界面
                if (mManagingGoods) {
                    finishManageGoods();
                } else {
                    startManageGoods();
                }
            }
        }
    }
}
