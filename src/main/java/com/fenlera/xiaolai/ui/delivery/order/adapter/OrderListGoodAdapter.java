/*
 * Binds each DeliveryOrderGood in the nested goods list of an order row, showing name, count, line
 * price and a preview image; OrderListAdapter creates a new one for every row it binds.
 */
package com.fenlera.xiaolai.ui.delivery.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrderGood;
import com.fenlera.xiaolai.util.ArithUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;

public class OrderListGoodAdapter extends BaseQuickAdapter<DeliveryOrderGood, BaseViewHolder> {

    public OrderListGoodAdapter() {
        super(R.layout.item_delivery_order_list_good);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeliveryOrderGood item) {
        // Unlike the detail adapters, the count label is always shown with no dish id check; the
        // price is count times unit price through ArithUtils.mul.
        helper.setText(R.id.tv_good_name, item.getDishName())
                .setText(R.id.tv_good_count, ResUtils.getString(R.string.delivery_order_good_count, item.getDishCount()))
                .setText(R.id.tv_good_price, ResUtils.getString(R.string.delivery_order_money, ArithUtils.mul(item.getDishCount(), item.getDishPrice())));

        // The preview image loads with ImageUtils' default options, not the circle crop used for
        // the outer row's shop logo.
        ImageUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_good_avatar),
                item.getPreviewImage());

    }
}
