/*
 * Builds each row of the delivery order list: shop header, status text, order time, total, two
 * action buttons and a nested list of the order's goods. The status from
 * DeliveryOrderStatus.fromValue chooses which buttons show and what they say. Clicks on the two
 * buttons and the title are registered as child clicks for the host to handle. Taps on any nested
 * good are passed to this adapter's own item click listener with the outer row position, so
 * tapping a good acts like tapping the whole order.
 */
package com.fenlera.xiaolai.ui.delivery.order.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryOrder;
import com.fenlera.xiaolai.constant.DeliveryOrderStatus;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

public class OrderListAdapter extends BaseQuickAdapter<DeliveryOrder, BaseViewHolder> {

    public OrderListAdapter() {
        super(R.layout.item_delivery_order);
    }

    @Override
    protected void convert(final BaseViewHolder helper, DeliveryOrder item) {
        DeliveryOrderStatus orderStatus = DeliveryOrderStatus.fromValue(item.getStatus());
        // The host's child click listener receives these three ids and has to tell the buttons
        // apart by view id, since their labels change with status.
        helper.setText(R.id.tv_shop_name, item.getShopName())
                .setText(R.id.tv_order_status, orderStatus.getOrderListDescription())
                .setText(R.id.tv_order_time, DateTimeUtils.formatDate(item.getOrderTime(), "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_order_total, ResUtils.getString(R.string.delivery_order_total_amount, item.getRealAmount()))
                .addOnClickListener(R.id.btn_order_positive)
                .addOnClickListener(R.id.btn_order_negative)
                .addOnClickListener(R.id.ll_title);

        // In BaseViewHolder, setGone(id, true) shows a view and false removes it from layout; each
        // listed status sets both buttons because the holder may still carry the previous row's
        // state.
        switch (orderStatus) {
            // Orders not yet placed or not yet delivered offer only a cancel action on the
            // positive button.
            case UN_ORDER:
            case UN_DELIVERY:
                helper
                        .setGone(R.id.btn_order_positive, true).setGone(R.id.btn_order_negative, false)
                        .setText(R.id.btn_order_positive, R.string.delivery_order_cancel);
                break;
            // An order being delivered offers only a confirm action.
            case DELIVERING:
                helper
                        .setGone(R.id.btn_order_positive, true).setGone(R.id.btn_order_negative, false)
                        .setText(R.id.btn_order_positive, R.string.delivery_order_confirm);
                break;
            // Completed orders are the only status that shows both buttons: repeat the order, and
            // delete it.
            case COMPLETED:
                helper
                        .setGone(R.id.btn_order_positive, true).setGone(R.id.btn_order_negative, true)
                        .setText(R.id.btn_order_positive, R.string.delivery_order_repeat)
                        .setText(R.id.btn_order_negative, R.string.delivery_order_delete);
                break;
            // Cancelled orders offer only repeating the order.
            case CANCELLED:
                helper
                        .setGone(R.id.btn_order_positive, true).setGone(R.id.btn_order_negative, false)
                        .setText(R.id.btn_order_positive, R.string.delivery_order_repeat);
                break;
            // Any other status changes neither button.
            default:
                break;
        }

        // The shop logo is cropped to a circle through Glide's RequestOptions.
        ImageUtils.loadImage(mContext, (ImageView) helper.getView(R.id.iv_shop_avatar),
                item.getShopLogo(), new RequestOptions().circleCrop()
        );

        // A new layout manager and goods adapter are built on every bind, so the nested list
        // always shows the goods of the order now bound to this row.
        RecyclerView rvGoodsList = helper.getView(R.id.rv_goods_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Auto-measure lets the nested RecyclerView size itself to its content inside the outer
        // row.
        layoutManager.setAutoMeasureEnabled(true);
        rvGoodsList.setLayoutManager(layoutManager);
        OrderListGoodAdapter goodAdapter = new OrderListGoodAdapter();
        // The inner position is ignored; helper.getAdapterPosition() is read at tap time, so the
        // outer row's current position is reported. An item click listener must be set on this
        // outer adapter before any good is tapped.
        goodAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                getOnItemClickListener().onItemClick(OrderListAdapter.this,
                        view, helper.getAdapterPosition());
            }
        });
        goodAdapter.setNewData(item.getGoodsList());
        rvGoodsList.setAdapter(goodAdapter);
        // Item decorations stay on the view through recycling, so spacing is added only when none
        // exists; adding it on every bind would stack the gaps.
        if (rvGoodsList.getItemDecorationCount() == 0) {
            rvGoodsList.addItemDecoration(new VerticalSpaceItemDecoration(
                    (int) ResUtils.getDimens(R.dimen.dp_15)));
        }
    }
}
