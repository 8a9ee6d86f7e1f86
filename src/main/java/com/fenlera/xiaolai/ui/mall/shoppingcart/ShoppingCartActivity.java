/*
 * The shopping-cart screen. One grid RecyclerView shows "may like" goods with load-more paging,
 * and its header holds a nested list of cart shops and their goods. The screen has a normal mode
 * for selecting and checking out and a managing mode for deleting; the title's right button
 * switches between them, and mManagingGoods changes how selection, reloads and the confirm button
 * behave. In normal mode, selection changes go to the presenter, which returns totals through
 * showSelectedCountAndAmount. Confirming re-checks goods status before navigating to order
 * confirmation. The cart is fetched again each time the activity restarts.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart;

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

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.categorygoodslist.GoodsAdapter;
import com.fenlera.xiaolai.ui.mall.shoppingcart.adapter.ShoppingCartShopAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;

import java.util.List;

public class ShoppingCartActivity extends BaseStateActivity<ShoppingCartContract.Presenter> implements
        ShoppingCartContract.View {
    @BindView(R.id.rv_items)
    RecyclerView mRvItems;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.btn_confirm_order)
    Button mBtnConfirmOrder;
    @BindView(R.id.cb_select_all)
    CheckBox mCbSelectAll;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.tv_cart_title)
    TextView mTvCartTitle;
    private ShoppingCartShopAdapter mShopAdapter;
    private GoodsAdapter mMayLikeAdapter;
    private View mHeaderView;
    /**
     * True in managing mode. While set, selection changes skip the presenter's total calculation
     * and showCart ignores reloaded data.
     */
    private boolean mManagingGoods = false;
    private ImageView mShopCartEmptyView;
    @BindView(R.id.tv_amount_title)
    TextView mTvAmountTitle;
    /**
     * The selection taken when managing mode starts; it is restored and reset to null when
     * managing mode ends.
     */
    private List<OrderGoodsBean> mSelectedGoodsCache;

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_cart2;
    }

    @Override
    public ShoppingCartPresenter createPresenter() {
        return new ShoppingCartPresenter();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        // Refreshes the cart whenever the activity comes back from being stopped, so changes made
        // on other screens show up.
        mPresenter.getShoppingCart();
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_my_shop_cart);
        mRvItems.setLayoutManager(new GridLayoutManager(this, 2));
        mMayLikeAdapter = new GoodsAdapter(0);
        initHeaderView();
        mMayLikeAdapter.addHeaderView(mHeaderView);
        // Views inside the header, including the nested shop list, cannot take focus.
        mMayLikeAdapter.getHeaderLayout().setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        mRvItems.setAdapter(mMayLikeAdapter);
        mRvItems.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_12), false, 1));
        // Scrolling to the end asks the presenter for the next page; results come back through
        // showUserMayLikeGoods.
        DataLoadUtils.initLoadMore(mRvItems, mMayLikeAdapter,
                () -> mPresenter.getUserMayLikeGoods());


        mTvAmount.setText("0.00");
        mCbSelectAll.setVisibility(View.VISIBLE);
        // Select-all stays disabled until showCart delivers a non-empty cart.
        mCbSelectAll.setEnabled(false);

    }

    private void initHeaderView() {
        // Inflated against mRvItems without attaching it, so its layout params resolve; the
        // may-like adapter adds it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_shop_cart, mRvItems, false);

        RecyclerView mRvGoods = mHeaderView.findViewById(R.id.rv_goods);
        mRvGoods.setLayoutManager(new LinearLayoutManager(this));
        mShopAdapter = new ShoppingCartShopAdapter();
        // Every selection change in the shop list goes through selectGoods, which chooses a
        // behaviour by mode.
        mShopAdapter.setOnGoodSelectChangeListener(this::selectGoods);
        mShopAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_clear_unavailable_goods:
                    alertRemoveAllUnavailableGoods();
                    break;
                case R.id.tv_shop_name:
                    // The shop id is concatenated with an empty string to pass it as text.
                    UINavUtils.gotoBusinessShopActivity(getContext(),mShopAdapter.getData().get(position).getShopId()+"");
                    break;
                default:
                    break;
            }
        });
        // A quantity change goes to the presenter; a successful update returns through
        // updateGoodCountSuccess.
        mShopAdapter.setOnCountChangedListener((goodBean, count) -> mPresenter.updateGoodCount(goodBean, count));
        mRvGoods.setAdapter(mShopAdapter);

        // Transparent dividers 12dp high separate shops, with a divider after the header but none
        // after the footer.
        DividerDecoration dividerDecoration = new DividerDecoration(this, 1, R.color
                .transparent);
        dividerDecoration.setHeaderDividersEnabled(true);
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_12));
        mRvGoods.addItemDecoration(dividerDecoration);
        initShopCartEmptyView();
    }

    private void initShopCartEmptyView() {
        // Built once in code and reused by setEmptyView whenever the cart becomes empty.
        mShopCartEmptyView = new ImageView(this);
        mShopCartEmptyView.setImageResource(R.mipmap.common_img_blank_13);
        mShopCartEmptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResUtils.getDimens(R.dimen.dp_308));
        mShopCartEmptyView.setLayoutParams(layoutParams);
    }

    /**
     * In normal mode the presenter recomputes the count and amount. In managing mode only the
     * confirm button's enabled state follows whether anything is selected. In both modes the
     * select-all box mirrors the adapter's all-selected state.
     */
    private void selectGoods(boolean isSelectAll, List<CartShop> shops) {
        if (!mManagingGoods) {
            mPresenter.selectGoods(shops);
        } else {
            mBtnConfirmOrder.setEnabled(!shops.isEmpty());
        }
        mCbSelectAll.setChecked(isSelectAll);
    }

    @Override
    public void showUserMayLikeGoods(List<ShopGoods> goods, int pageIndex, int pageCount) {
        mMayLikeAdapter.addData(goods);
        DataLoadUtils.load(mMayLikeAdapter, goods, pageIndex, pageCount);
    }

    @Override
    public void allGoodsAvailable() {
        // Every selected good passed the status check, so the adapter's selected shops go to the
        // order-confirmation screen.
        gotoMakeSureOrder(mShopAdapter.getHandledSelectedShops());
    }

    @Override
    public void someGoodsStatusChanged(List<OrderGoodsBean> invalidGoods) {
        // For example, 2 invalid goods produce the message "有2件商品已失效". The adapter's selection is
        // then set back to itself and the list is redrawn.
        ToastUtils.showMessageShort("有" + invalidGoods.size() + "件商品已失效");
        mShopAdapter.setSelectedGoods(mShopAdapter.getSelectedGoods());
        mShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void setShopDeliverFeeFreeOrNot(List<Double> shopFeeFreeOrNot) {
        mShopAdapter.setShopAmount(shopFeeFreeOrNot);
    }

    private void setAmountVisibility(boolean visibility) {
        int visible = visibility ? View.VISIBLE : View.GONE;
        mTvHint.setVisibility(visible);
        mTvAmount.setVisibility(visible);
        mTvAmountTitle.setVisibility(visible);
    }

    @Override
    public void showSelectedCountAndAmount(int selectedCount, String totalAmount, boolean isModified) {
        setAmountVisibility(true);
        mTvAmount.setText(totalAmount);
        // Enabled only with at least one selected good, no modification flag and normal mode. For
        // example, 3 selected and unmodified gives an enabled "结算(3)", while 3 selected but
        // modified gives a disabled plain "结算".
        mBtnConfirmOrder.setEnabled(selectedCount > 0 && !isModified && !mManagingGoods);
        if (selectedCount > 0 && !isModified) {
            mBtnConfirmOrder.setText("结算(" + selectedCount + ")");
        } else {
            mBtnConfirmOrder.setText("结算");
        }
    }

    private void startManageGoods() {
        setRightText("完成");
        mBtnConfirmOrder.setVisibility(View.GONE);
        btnDelete.setVisibility(View.VISIBLE);
        setAmountVisibility(false);
        mManagingGoods = true;
        // The normal-mode selection is snapshotted before managing-mode selections change it.
        mSelectedGoodsCache = mShopAdapter.getSelectedGoods();
        mBtnConfirmOrder.setEnabled(mSelectedGoodsCache.size() > 0);
    }

    private void finishManageGoods() {
        setRightText("管理");
        mBtnConfirmOrder.setVisibility(View.VISIBLE);
        btnDelete.setVisibility(View.GONE);
        setAmountVisibility(true);
        mManagingGoods = false;
        // Putting the snapshot back means selections made for deletion do not carry over into
        // normal mode.
        mShopAdapter.setSelectedGoods(mSelectedGoodsCache);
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
                        // The full cart and the current selection go to the presenter; success
                        // comes back through removeGoodsSuccess.
                        mPresenter.removeGoods(mShopAdapter.getData(), mShopAdapter.getSelectedGoods());
                    }
                })
                .show();
    }

    private void alertRemoveAllUnavailableGoods() {
        new CommonAlertDialog(this)
                .setCancelText("我再想想")
                .setConfirmText("删除")
                .setContent("确认清空失效商品吗?")
                .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        // Success comes back through removeAllUnavailableGoodsSuccess.
                        mPresenter.removeAllUnavailableGoods(mShopAdapter.getData(), mShopAdapter.getAllUnavailableGoods());
                    }
                })
                .show();
    }

    @Override
    public void showCart(List<CartShop> cartShops) {
        // A reload that arrives during managing mode is dropped, leaving the list being edited
        // untouched.
        if (!mManagingGoods) {
            setRightText("管理");
            setAmountVisibility(true);
            mShopAdapter.setNewData(cartShops);
            // Select-all is usable only when the cart has at least one shop.
            mCbSelectAll.setEnabled(!mShopAdapter.getData().isEmpty());
            setEmptyView();
        }
    }

    @Override
    public void showGoodsCount(int count) {
        // A count of 0 hides the title; for example, 5 shows "共5件宝贝".
        if (count == 0) {
            mTvCartTitle.setVisibility(View.GONE);
        } else {
            mTvCartTitle.setText("共" + count + "件宝贝");
            mTvCartTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateGoodCountSuccess(OrderGoodsBean orderGood) {
        mShopAdapter.updateGoodBean(orderGood);
        // In normal mode the totals are recomputed from the adapter's selection, grouped by shop.
        if (!mManagingGoods) {
            mPresenter.selectGoods(mShopAdapter.getSelectedGoodsByShop());
        }
    }

    @Override
    public void removeGoodsSuccess(List<OrderGoodsBean> orderGoods) {
        // Managing mode ends first, restoring the snapshot, and then the removed goods are dropped
        // from the adapter.
        finishManageGoods();
        mShopAdapter.removeGoods(orderGoods);
        setEmptyView();
    }

    @Override
    public void removeAllUnavailableGoodsSuccess() {
        mShopAdapter.removeAllUnavailableGoods();
        setEmptyView();
    }

    private void setEmptyView() {
        // Only an empty cart shows the placeholder. Clearing the right text hides the manage
        // toggle, and onRightContainerClick also does nothing while the cart is empty.
        if (mShopAdapter.getData().isEmpty()) {
            mShopAdapter.setEmptyView(mShopCartEmptyView);
            setRightText("");
        }
    }

    @Override
    public void gotoMakeSureOrder(List<CartShop> shops) {
        // The amount passed on is the text currently shown in mTvAmount.
        UINavUtils.navToMakeSureOrder(this, getString(mTvAmount), shops);
    }

    @OnClick({R.id.btn_delete, R.id.btn_confirm_order, R.id.cb_select_all})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Deleting needs at least one selected good; otherwise a tip is shown and no
                // dialog opens.
                if (CollectionUtils.isEmpty(mShopAdapter.getSelectedGoods())) {
                    showTips("暂无选中商品");
                    return;
                }
                alertRemoveFromCart();
                break;
            case R.id.cb_select_all:
                // The statistic event is recorded only when the box becomes checked, not when it
                // is cleared.
                if (mCbSelectAll.isChecked()) {
                    StatisticManager.onStatisticEvent("Click_Cart_All");
                }
                mShopAdapter.doAllSelect(mCbSelectAll.isChecked());
                break;
            case R.id.btn_confirm_order:
                // 下单前再次检查选中商品的状态
                mPresenter.fetchGoodsStatus(mShopAdapter.getSelectedGoods(), mShopAdapter.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRightContainerClick(View v) {
        super.onRightContainerClick(v);

        // Mode toggling is ignored while the cart is empty.
        if(!mShopAdapter.getData().isEmpty()) {
            if (mManagingGoods) {
                finishManageGoods();
            } else {
                startManageGoods();
            }
        }
    }
}
