/*
 * Binds each DeliveryOrderGood of a placed order into the same detail row layout as
 * OrderConfirmGoodAdapter, showing name, count label and line price.
 */
package com.fenlera.xiaolai.ui.delivery.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrderGood;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.ResUtils;

public class OrderDetailGoodAdapter extends BaseQuickAdapter<DeliveryOrderGood, BaseViewHolder> {

    public OrderDetailGoodAdapter() {
        super(R.layout.item_delivery_order_detail_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryOrderGood item) {
        // As in the confirm adapter, a negative dish id leaves the count text empty while the
        // price is still count times unit price through ArithUtils.mul.
        helper.setText(R.id.tv_good_name, item.getDishName())
                .setText(R.id.tv_good_count, item.getDishId() >= 0 ? ResUtils.getString(R.string.delivery_order_good_count, item.getDishCount()) : "")
                .setText(R.id.tv_good_price, ResUtils.getString(R.string.delivery_order_money, ArithUtils.mul(item.getDishCount(), item.getDishPrice())));
    }
}
