/*
 * Binds each goods item into the mall item layout with its image, name, formatted price and card
 * corner radius. A tap logs a click event labelled by the hosting screen, then opens the goods
 * detail screen.
 */
package com.fenlera.xiaolai.ui.categorygoodslist;

import android.support.v7.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.ui.mall.searchgoods.SearchGoodsActivity;
import com.fenlera.xiaolai.ui.mall.shoppingcart.ShoppingCartActivity;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class GoodsAdapter extends BaseQuickAdapter<ShopGoods, BaseExtendViewHolder> {

    /**
     * Corner radius in whole pixels, applied to each card on bind.
     */
    private int mCornerRadius;

    public GoodsAdapter() {
        // The default is 10dp converted to pixels and truncated to an int.
        this((int) ResUtils.getDimens(R.dimen.dp_10));
    }

    public GoodsAdapter(int cornerRadius) {
        super(R.layout.item_mall);
        mCornerRadius = cornerRadius;

        setOnItemClickListener((adapter, view, position) -> {
            ShopGoods goods = getItem(position);
            // A null item is ignored, so no event is logged and nothing opens.
            if (goods != null) {
                // The third argument is a fixed label picked by the type of the hosting context,
                // checked in the order cart, search, category; any other host logs null.
                StatisticManager.onStatisticEvent("Click_Shop_CommodityDetails", null, mContext instanceof ShoppingCartActivity ? "\u8d2d\u7269\u8f66\u63a8\u8350" : mContext instanceof SearchGoodsActivity ? "\u641c\u7d22\u9875" : mContext instanceof CategoryGoodsListActivity ? "\u5206\u7c7b" : null);
                UINavUtils.navToGoodsInfoActivity(mContext, goods.getGoodsId(), goods.getGoodsName());
            }
        });
    }

    @Override
    protected void convert(BaseExtendViewHolder baseViewHolder, ShopGoods shopGoods) {
        baseViewHolder.setImageUrl(R.id.iv_good_avatar, shopGoods.getPreviewImage(), 1, -1, -1)
                .setText(R.id.tv_good_name, shopGoods.getGoodsName());

        CardView cvContainer = baseViewHolder.getView(R.id.cv_container);
        // Set on every bind, so recycled cards always carry this adapter's radius.
        cvContainer.setRadius(mCornerRadius);

        // The price arrives as a string and is parsed to a double before TextNumUtils formats it,
        // so it must hold a number.
        baseViewHolder.setText(R.id.tv_good_price, TextNumUtils.setTextPrice(Double.parseDouble(shopGoods.getGoodsPrice())));
    }
}
