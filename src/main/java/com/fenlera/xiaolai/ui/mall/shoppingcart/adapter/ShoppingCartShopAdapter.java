/*
 * Binds one row per cart shop, each holding a nested goods list driven by a cached
 * ShoppingCartGoodAdapter for that shop. Selection state is the selected flag on each goods bean,
 * which both adapters share. Changes in a nested adapter call back here to rebind the shop row
 * with a Boolean payload and to report the cart-wide selection. Cart-level operations set the
 * flags directly and then rebind. A shop with id -1 groups unavailable goods: it is drawn
 * differently and skipped by selection and most queries. The amounts list decides each row's
 * free-shipping label.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ShoppingCartShopAdapter extends BaseQuickAdapter<CartShop, BaseViewHolder> {
    private ShoppingCartGoodAdapter.OnGoodCountChangeListener mOnCountChangedListener;
    /**
     * Nested adapters keyed by shop id. One is created on a shop's first bind and reused
     * afterwards, keeping the listeners it was given then.
     */
    private LongSparseArray<ShoppingCartGoodAdapter> mGoodAdapterByShopIdSparseArray = new LongSparseArray<>();
    /**
     * One pool is shared by every nested list, so goods item views can be reused across shops.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool = new RecyclerView.RecycledViewPool();

    private OnGoodSelectChangeListener mOnGoodSelectChangeListener;
    /**
     * Amounts indexed by shop row position and compared with each shop's postage rule; replaced
     * wholesale by setShopAmount.
     */
    private List<Double> mshopAmount = new ArrayList<>();

    public ShoppingCartShopAdapter() {
        super(R.layout.item_shopping_cart_shop2);
    }

    @Override
    public void setNewData(@Nullable List<CartShop> data) {
        // Clearing right after new data resets the flags on every available shop's goods and
        // reports the empty selection. Goods in the -1 shop keep their flags.
        super.setNewData(data);
        doAllSelect(false);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Binds without payloads run convert. Boolean payloads, sent by the nested adapters'
        // callbacks and by doAllSelect, only refresh the selection.
        if (CollectionUtils.isEmpty(payloads)) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object payload : payloads) {
                if (payload instanceof Boolean) {
                    onViewCheckStateUpdated(holder, position, (Boolean) payload);
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CartShop item) {
        // Shop id -1 swaps the shop header for the unavailable-goods header, which shows the goods
        // count. The two click listeners are delivered through the item-child click callback.
        boolean unavailableShop = item.getShopId() == -1;
        helper.setGone(R.id.ll_shop_info, !unavailableShop)
                .setText(R.id.tv_shop_name, item.getShopName())
                .setGone(R.id.ll_unavailable_shop, unavailableShop)
                .setText(R.id.tv_unavailable_good_count, "失效商品" + item.getGoodsInfoList().size() + "件")
                .addOnClickListener(R.id.tv_clear_unavailable_goods)
                .addOnClickListener(R.id.tv_shop_name);
        // A postage rule of "-1" hides the label. Otherwise, with amounts [120.0, 30.0] and rule
        // "99", row 0 has 120, which is not below 99, so the label shows the free-shipping text
        // and is disabled. Row 1 has 30, so it shows the threshold text and stays enabled.
        if (TextUtils.equals(item.getPostageRule(), "-1")) {
            helper.setVisible(R.id.tv_shop_deliver_fee, false);
        } else {
            if (getShopAmount(helper.getAdapterPosition(), item.getPostageRule())) {
                helper.setVisible(R.id.tv_shop_deliver_fee, true);
                helper.setText(R.id.tv_shop_deliver_fee, "已包邮");
                helper.getView(R.id.tv_shop_deliver_fee).setEnabled(false);
            } else {
                helper.setVisible(R.id.tv_shop_deliver_fee, true);
                helper.setText(R.id.tv_shop_deliver_fee, "满" + item.getPostageRule() + "包邮");
                helper.getView(R.id.tv_shop_deliver_fee).setEnabled(true);
            }
        }

        // Must run before the click listener below, because it creates the nested adapter that the
        // listener looks up.
        refreshSelectState(helper, item, (RecyclerView) helper.getView(R.id.rv_goods), isItemSelected(item));

        helper.getView(R.id.iv_shop_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the whole shop. If any good is unselected, all become selected and the
                // event is logged; otherwise all are cleared. The nested doAllSelect then reports
                // back through onAllSelectClicked.
                ShoppingCartGoodAdapter shoppingCartGoodAdapter = mGoodAdapterByShopIdSparseArray.get(item.getShopId());
                if (!shoppingCartGoodAdapter.isAllSelected()) {
                    StatisticManager.onStatisticEvent("Click_Cart_ShopAll");
                }
                shoppingCartGoodAdapter.doAllSelect(!shoppingCartGoodAdapter.isAllSelected());
            }
        });
    }

    private void onViewCheckStateUpdated(BaseViewHolder holder, int position, boolean payload) {
        RecyclerView rvGoods = holder.getView(R.id.rv_goods);
        // Subtracts the header rows to turn the adapter position into a data index.
        refreshSelectState(holder, getData().get(position - getHeaderLayoutCount()), rvGoods, payload);
    }

    /**
     * Returns the adapter position, header rows included, of the first shop with this id, or -1
     * once it is no longer in the list.
     */
    private int getShopPosition(long shopId) {
        List<CartShop> data = getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getShopId() == shopId) {
                return i + getHeaderLayoutCount();
            }
        }
        return -1;
    }

    private void refreshSelectState(BaseViewHolder helper, CartShop shop, RecyclerView rvGoods, boolean selected) {
        helper.getView(R.id.iv_shop_select).setSelected(selected);

        ShoppingCartGoodAdapter shoppingCartGoodAdapter = mGoodAdapterByShopIdSparseArray.get(shop.getShopId());
        // A new layout manager is attached on each call, payload refreshes included. The nested
        // adapter also gets its shop's list again, so every nested row rebinds too.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        if (shoppingCartGoodAdapter == null) {
            shoppingCartGoodAdapter = new ShoppingCartGoodAdapter();
            shoppingCartGoodAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    OrderGoodsBean item = (OrderGoodsBean) adapter.getItem(position);
                    StatisticManager.onStatisticEvent("Click_Cart_Goods");
                    if (item != null) {
                        if (item.getGoodsStatus() == -1) {
                            ToastUtils.showMessageShort("该商品已失效");
                        } else {
                            UINavUtils.navToGoodsInfoActivity(mContext, item.getGoodsId());
                        }
                    }
                }
            });
            shoppingCartGoodAdapter.setOnGoodSelectedChangeListener(new OnGoodSelectedChangeListener<OrderGoodsBean>() {
                @Override
                public void onSelectedChanged(boolean isSelected, int selectedCount, int montageCount, OrderGoodsBean shopGoodsBean) {
                    int shopPosition = getShopPosition(shop.getShopId());
                    if (shopPosition >= 0) {
                        ShoppingCartShopAdapter.this.notifyItemChanged(shopPosition, selectedCount == montageCount);
                    }
                    if (isAllSelected()) {
                        invokeGoodSelectChangeListener(true,getData());
                    } else {
                        invokeGoodSelectChangeListener(false,getSelectedGoodsByShop());
                    }
                }

                @Override
                public void onAllSelectClicked(boolean isSelected, int totalCount) {
                    int shopPosition = getShopPosition(shop.getShopId());
                    if (shopPosition >= 0) {
                        ShoppingCartShopAdapter.this.notifyItemChanged(shopPosition, isSelected);
                    }
                    if (isAllSelected()) {
                        invokeGoodSelectChangeListener(true,getData());
                    } else {
                        invokeGoodSelectChangeListener(false,getSelectedGoodsByShop());
                    }
                }
            });
            shoppingCartGoodAdapter.setOnCountChangedListener(mOnCountChangedListener);

            // The listeners capture this shop but look up its position again on each call, since
            // rows can move or be removed.
            mGoodAdapterByShopIdSparseArray.put(shop.getShopId(), shoppingCartGoodAdapter);
        }
        rvGoods.setRecycledViewPool(mRecycledViewPool);
        rvGoods.setAdapter(shoppingCartGoodAdapter);
        shoppingCartGoodAdapter.setNewData(shop.getGoodsInfoList());
    }

    /**
     * A shop with no goods counts as selected.
     */
    public boolean isItemSelected(CartShop cartShop) {
        return shopGoodsAllSelected(cartShop);
    }

    private static boolean shopGoodsAllSelected(CartShop cartShop) {
        for (OrderGoodsBean shopGoodsBean : cartShop.getGoodsInfoList()) {
            if (!shopGoodsBean.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ignores the -1 shop, so a cart holding only unavailable goods, or nothing at all, counts as
     * all selected.
     */
    public boolean isAllSelected() {
        for (CartShop shop : getData()) {
            if (shop.getShopId() != -1 && !shopGoodsAllSelected(shop)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Clears the flags of available shops' goods, then sets the flag on each given bean, whichever
     * shop holds it. Beans in the -1 shop keep any earlier flag, and a null list leaves everything
     * unchanged.
     */
    public void setSelectedGoods(List<OrderGoodsBean> selectedGoodsBeanList) {
        if (selectedGoodsBeanList == null) {
            return;
        }
        for (CartShop shop : getData()) {
            if (shop.getShopId() == -1) {
                continue;
            }
            for (OrderGoodsBean shopGoodsBean : shop.getGoodsInfoList()) {
                shopGoodsBean.setSelected(false);
            }
        }
        for (OrderGoodsBean shopGoodsBean : selectedGoodsBeanList) {
            shopGoodsBean.setSelected(true);
        }

        if (isAllSelected()) {
            invokeGoodSelectChangeListener(true,getData());
        } else {
            invokeGoodSelectChangeListener(false,getSelectedGoodsByShop());
        }
        notifyDataSetChanged();
    }

    /**
     * Flat list in shop order, then goods order, leaving out the -1 shop.
     */
    public List<OrderGoodsBean> getSelectedGoods() {
        List<OrderGoodsBean> selectedGoodsBeans = new ArrayList<>();
        for (CartShop shop : getData()) {
            if (shop.getShopId() == -1) {
                continue;
            }
            for (OrderGoodsBean shopGoodsBean : shop.getGoodsInfoList()) {
                if (shopGoodsBean.isSelected()) {
                    selectedGoodsBeans.add(shopGoodsBean);
                }
            }
        }
        return selectedGoodsBeans;
    }

    /**
     * Shops with no selected goods still appear with an empty list, while shops with no goods at
     * all are left out. Each entry is a CartShop built from the original, whose list holds the
     * same bean objects.
     */
    public List<CartShop> getSelectedGoodsByShop() {
        List<CartShop> mSelectedShopGoodsBeans = new ArrayList<>();
        for (CartShop shop : getData()) {
            if (shop.getShopId() == -1 || shop.getGoodsInfoList().isEmpty()) {
                continue;
            }
            CartShop shopNew = new CartShop(shop);
            List<OrderGoodsBean> selectedGoods = new ArrayList<>();

            for (OrderGoodsBean shopGoodsBean : shop.getGoodsInfoList()) {
                if (shopGoodsBean.isSelected()) {
                    selectedGoods.add(shopGoodsBean);
                }
            }
            shopNew.setGoodsInfoList(selectedGoods);
            mSelectedShopGoodsBeans.add(shopNew);
        }

        return mSelectedShopGoodsBeans;
    }

    /**
     * Like getSelectedGoodsByShop, but keeps only shops with at least one selected good.
     */
    public List<CartShop> getHandledSelectedShops() {
        List<CartShop> mHandledSelectedShops = new ArrayList<>();
        for (CartShop shop : getData()) {
            if (shop.getShopId() == -1 || shop.getGoodsInfoList().isEmpty()) {
                continue;
            }
            CartShop cartShop = new CartShop(shop);
            List<OrderGoodsBean> selectedGoods = new ArrayList<>();

            for (OrderGoodsBean shopGoodsBean : shop.getGoodsInfoList()) {
                if (shopGoodsBean.isSelected()) {
                    selectedGoods.add(shopGoodsBean);
                }
            }
            cartShop.setGoodsInfoList(selectedGoods);
            if (!selectedGoods.isEmpty()) {
                mHandledSelectedShops.add(cartShop);
            }
        }
        return mHandledSelectedShops;
    }

    /**
     * Copies the goods of the first -1 shop into a new list, and returns an empty list when there
     * is none, never null.
     */
    public List<OrderGoodsBean> getAllUnavailableGoods() {
        List<OrderGoodsBean> unavailableGoods = null;
        for (CartShop shop : getData()) {
            if (shop.getShopId() == -1) {
                unavailableGoods = new ArrayList<>(shop.getGoodsInfoList());
                break;
            }
        }
        return unavailableGoods == null ? new ArrayList<OrderGoodsBean>(0) : unavailableGoods;
    }

    /**
     * Removes every -1 shop, but only the data index of the last one removed is notified, with no
     * header offset.
     */
    public void removeAllUnavailableGoods() {
        int oldIndex = -1;
        for (Iterator<CartShop> iter = getData().iterator(); iter.hasNext(); ) {
            CartShop shop = iter.next();
            if (shop.getShopId() == -1) {
                oldIndex = getData().indexOf(shop);
                iter.remove();
            }
        }
        if (oldIndex > -1) {
            notifyItemRemoved(oldIndex);
        }
    }

    /**
     * Removes each bean by equals from every shop containing it, then drops any shop left with no
     * goods, the -1 shop included. Only after that does it report the selection and rebind
     * everything.
     */
    public void removeGoods(List<OrderGoodsBean> goodsBeans) {
        for (OrderGoodsBean shopGoodsBean : goodsBeans) {
            for (CartShop shop : getData()) {
                if (shop.getGoodsInfoList().contains(shopGoodsBean)) {
                    shop.getGoodsInfoList().remove(shopGoodsBean);
                }
            }
        }

        for (Iterator<CartShop> iter = getData().iterator(); iter.hasNext(); ) {
            CartShop shop = iter.next();
            if (shop.getGoodsInfoList().isEmpty()) {
                iter.remove();
            }
        }
        if (isAllSelected()) {
            invokeGoodSelectChangeListener(true,getData());
        } else {
            invokeGoodSelectChangeListener(false,getSelectedGoodsByShop());
        }
        notifyDataSetChanged();
    }

    /**
     * Finds the nested adapter through the bean's shop id and the row by equals, then gives that
     * row a full bind so its count and stock views refresh. Nothing happens if either lookup
     * fails.
     */
    public void updateGoodBean(OrderGoodsBean newGoodBean) {
        ShoppingCartGoodAdapter cartGoodAdapter = mGoodAdapterByShopIdSparseArray.get(newGoodBean.getShopId());
        if (cartGoodAdapter != null) {
            int indexOf = cartGoodAdapter.getData().indexOf(newGoodBean);
            if(indexOf >= 0) {
                cartGoodAdapter.notifyItemChanged(indexOf);
            }
        }
    }

    public void doAllSelect(boolean allSelect) {
        doAllSelect(allSelect,true);
    }

    /**
     * Skips the -1 shop, then rebinds every shop row with the Boolean payload. Passing report as
     * false suppresses only the listener call.
     */
    public void doAllSelect(boolean allSelect,boolean report) {
        for (CartShop shop : getData()) {
            if (shop.getShopId() == -1) {
                continue;
            }
            for (OrderGoodsBean shopGoodsBean : shop.getGoodsInfoList()) {
                shopGoodsBean.setSelected(allSelect);
            }
        }
        notifyItemRangeChanged(0, getData().size(), allSelect);
        if (report) {
            invokeGoodSelectChangeListener(allSelect);
        }
    }

    /**
     * The full rebind recomputes every row's free-shipping label against the new amounts.
     */
    public void setShopAmount(List<Double> shopAmount) {
        mshopAmount = shopAmount;
        notifyDataSetChanged();
    }

    /**
     * The shopId parameter receives the row's adapter position from convert. Returns true only
     * when an amount exists at that index and is not below the parsed rule; an index outside the
     * list gives false.
     */
    private boolean getShopAmount(int shopId, String amount) {
        return CollectionUtils.isIndexValid(mshopAmount, shopId) && !(mshopAmount.get(shopId) < TextNumUtils.parseDouble(amount));
    }

    /**
     * When all goods are selected, the whole shop list is reported as it stands, -1 shop included.
     * Otherwise per-shop copies of the selected goods are sent.
     */
    private void invokeGoodSelectChangeListener(boolean allSelected) {
        if (allSelected) {
            invokeGoodSelectChangeListener(true,getData());
        } else {
            invokeGoodSelectChangeListener(false,getSelectedGoodsByShop());
        }
    }

    private void invokeGoodSelectChangeListener(boolean isAllSelected,List<CartShop> cartShops) {
        if (mOnGoodSelectChangeListener != null) {
            mOnGoodSelectChangeListener.changed(isAllSelected,cartShops);
        }
    }

    public void setOnCountChangedListener(ShoppingCartGoodAdapter.OnGoodCountChangeListener onCountChangedListener) {
        mOnCountChangedListener = onCountChangedListener;
    }

    public void setOnGoodSelectChangeListener(OnGoodSelectChangeListener onGoodSelectChangeListener) {
        this.mOnGoodSelectChangeListener = onGoodSelectChangeListener;
    }

    /**
     * Receives whether every available good is selected, together with the shops that go with that
     * state.
     */
    public interface OnGoodSelectChangeListener {
        void changed(boolean isAllSelected,List<CartShop> cartShops);
    }
}
