/*
 * Renders named amounts (Extra) as rows of item_delivery_order_extra, formatting each amount as
 * money and wrapping negative amounts in a separate negative format.
 */
package com.fenlera.xiaolai.ui.delivery.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ResUtils;

public class OrderDetailExtraAdapter extends BaseQuickAdapter<OrderDetailExtraAdapter.Extra, BaseViewHolder> {

    public OrderDetailExtraAdapter() {
        super(R.layout.item_delivery_order_extra);
    }

    @Override
    protected void convert(BaseViewHolder helper, Extra item) {
        // The magnitude is formatted first; for extra = -3 the money text is built from 3 and then
        // passed into delivery_order_money_negative, while zero and positives keep the plain
        // format.
        String priceStr = ResUtils.getString(R.string.delivery_order_money, Math.abs(item.extra));
        if(item.extra < 0) {
            priceStr = ResUtils.getString(R.string.delivery_order_money_negative, priceStr);
        }
        helper.setText(R.id.tv_extra_name, item.name)
                .setText(R.id.tv_extra_price, priceStr);
    }

    /**
     * Holds one row's label and signed amount; both fields are public, mutable and read directly
     * by convert.
     */
    public static class Extra {
        public String name;
        public double extra;

        public Extra(String name, double extra) {
            this.name = name;
            this.extra = extra;
        }
    }
}
