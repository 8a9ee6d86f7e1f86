/*
 * Binds each cart item row: image, name, spec, price, a count editor bounded 1 to 99, and a select
 * icon, with stock status deciding which views show. Selection lives in each bean's selected flag.
 * Toggles go through doSelect, which reports to the selection listener and then rebinds the row
 * with a Boolean payload, so onBindViewHolder only refreshes the icon. Count edits are forwarded
 * to a count listener and not applied to the bean here.
 */
package com.fenlera.xiaolai.ui.mall.shoppingcart.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.view.GoodsCountEditText;

import java.util.List;

public class ShoppingCartGoodAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseExtendViewHolder> {
    private OnGoodSelectedChangeListener<OrderGoodsBean> mOnGoodSelectedChangeListener;
    private OnGoodCountChangeListener mOnCountChangedListener;

    public ShoppingCartGoodAdapter() {
        super(R.layout.item_shopping_cart_goods2);
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, OrderGoodsBean item) {
        // Double.parseDouble throws on a null or non-numeric spec price, so the bean must carry a
        // numeric string here.
        holder.setImageUrl(R.id.iv_good_avatar, item.getPreviewImage())
                .setText(R.id.tv_good_name, item.getGoodsName())
                .setText(R.id.tv_good_spec, item.getSpecTitle())
                .setText(R.id.tv_good_amount, TextNumUtils.setTextPrice(Double.parseDouble(item.getSpecPrice())));

        // The editor is set up again on every bind because rows are recycled, and its range is
        // fixed at 1 to 99.
        GoodsCountEditText viewById = holder.getView(R.id.edt_good_count);
        viewById.setCount(item.getCount());
        viewById.setMaxCount(99);
        viewById.setMinCount(1);
        viewById.setOnCountChangedListener(new GoodsCountEditText.OnCountChangedListener() {
            @Override
            public boolean onInterceptCountChanged(GoodsCountEditText view, int count) {
                // Compares the requested count with the editor's current one. Requesting 3 while 2
                // is shown logs the increase label, and anything else logs the decrease label.
                StatisticManager.onStatisticEvent("Change_Cart_TheNumber", count > view.getCount() ? "加" : "减", null);
                // Only the requested count is passed on, and the bean's count is left as it is.
                // True is returned for every change, whether or not a listener is set.
                if (mOnCountChangedListener != null) {
                    mOnCountChangedListener.requestChanged(item, count);
                }
                return true;
            }

            @Override
            public void onCountChanged(GoodsCountEditText view, int count) {

            }
        });

        holder.getView(R.id.iv_good_select).setOnClickListener(view -> {
            // Passes notify as true with the flipped flag, so one tap both reports and rebinds the
            // row.
            doSelect(item,true, !item.isSelected());
        });
        holder.getView(R.id.iv_good_select).setSelected(isItemSelected(item));

        // Status -1 marks an unavailable item and 1 an item with enough stock. Any other value,
        // such as 0, is available but short, so it shows the select icon, price and count editor
        // plus the shortage text.
        boolean validate = item.getGoodsStatus() != -1;
        boolean enough = item.getGoodsStatus() == 1;
        // setVisible keeps the icon's space when it is hidden, while each setGone removes its view
        // unless the flag is true.
        holder.setVisible(R.id.iv_good_select, validate)
                .setGone(R.id.tv_good_amount, validate)
                .setGone(R.id.edt_good_count, validate)
                .setGone(R.id.tv_good_unavailable,!validate)
                .setGone(R.id.tv_good_not_enough,!enough && validate);
        // The shortage text is also set for status -1, where its view is already gone.
        if(!enough) {
            holder.setText(R.id.tv_good_not_enough, "库存不足" + item.getGoodsCount() + "件");
        }
    }

    /**
     * Does nothing if the flag already matches, so repeated calls don't report twice. The selected
     * count is taken after the flag is set, and the Boolean payload routes the rebind to
     * onViewCheckStateUpdated instead of convert.
     */
    private void doSelect(OrderGoodsBean orderGoodsBean,boolean notify, boolean selected) {
        if (selected != orderGoodsBean.isSelected()) {
            orderGoodsBean.setSelected(selected);
            if (notify && mOnGoodSelectedChangeListener != null) {
                mOnGoodSelectedChangeListener.onSelectedChanged(selected, getSelectedCount(), getData().size(), orderGoodsBean);
            }
            notifyItemChanged(getData().indexOf(orderGoodsBean), selected);
        }
    }

    /**
     * Rescans every item's flag on each call, so the cost grows with the list size.
     */
    private int getSelectedCount() {
        int selectedCount = 0;
        for (OrderGoodsBean shopGoodsBean : getData()) {
            if (shopGoodsBean.isSelected()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * An empty list counts as all selected.
     */
    public boolean isAllSelected() {
        for (OrderGoodsBean shopGoodsBean : getData()) {
            if (!shopGoodsBean.isSelected()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBindViewHolder(BaseExtendViewHolder holder, int position, List<Object> payloads) {
        // A bind without payloads is a full bind through convert. With payloads, only Boolean ones
        // are handled and any others are ignored.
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

    public void setOnGoodSelectedChangeListener(
            OnGoodSelectedChangeListener<OrderGoodsBean> onGoodSelectedChangeListener) {
        mOnGoodSelectedChangeListener = onGoodSelectedChangeListener;
    }

    private void onViewCheckStateUpdated(BaseExtendViewHolder holder, int position, boolean payload) {
        holder.getView(R.id.iv_good_select).setSelected(payload);
    }

    public void setOnCountChangedListener(OnGoodCountChangeListener onCountChangedListener) {
        mOnCountChangedListener = onCountChangedListener;
    }

    public interface OnGoodCountChangeListener {
        void requestChanged(OrderGoodsBean orderGoodsBean, int newCount);
    }

    public boolean isItemSelected(OrderGoodsBean orderGoodsBean) {
        return orderGoodsBean.isSelected();
    }

    /**
     * Sets every flag, reports the total size rather than a selected count, then rebinds all rows
     * with the Boolean payload. Passing notify as false skips only the report.
     */
    public void doAllSelect(boolean allSelect, boolean notify) {
        for (OrderGoodsBean shopGoodsBean : getData()) {
            shopGoodsBean.setSelected(allSelect);
        }
        if (notify && mOnGoodSelectedChangeListener != null) {
            mOnGoodSelectedChangeListener.onAllSelectClicked(allSelect, getData().size());
        }
        notifyItemRangeChanged(0, getData().size(), allSelect);
    }

    public void doAllSelect(boolean allSelect) {
        doAllSelect(allSelect, true);
    }
}
