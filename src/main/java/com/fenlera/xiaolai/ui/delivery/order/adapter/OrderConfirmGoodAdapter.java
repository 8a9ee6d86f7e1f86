/*
 * Binds each DeliveryShopGood.GoodBean into a row of item_delivery_order_detail_good, showing the
 * dish name, a count label and a line price.
 */
package com.fenlera.xiaolai.ui.delivery.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.ResUtils;

public class OrderConfirmGoodAdapter extends BaseQuickAdapter<DeliveryShopGood.GoodBean, BaseViewHolder> {

    public OrderConfirmGoodAdapter() {
        super(R.layout.item_delivery_order_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryShopGood.GoodBean item) {
        // A negative dish id blanks the count text, but the price is still the money format of
        // count times unit price from ArithUtils.mul, so such a row with count 1 shows its unit
        // price alone.
        helper.setText(R.id.tv_good_name, item.getDishName())
                .setText(R.id.tv_good_count, item.getDishId() >= 0
                        ? ResUtils.getString(R.string.delivery_order_good_count, item.getCount())
                        : "")
                .setText(R.id.tv_good_price, ResUtils.getString(R.string.delivery_order_money, ArithUtils.mul(item.getCount(), item.getDishPrice())));
    }
}
