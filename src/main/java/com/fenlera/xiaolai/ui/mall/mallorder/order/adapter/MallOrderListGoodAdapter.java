/*
 * Binds an order's goods lines: image, name, quantity, price, spec and an after-sale label. The
 * constructor flag switches between order-detail and order-list behaviour. In detail mode, a tap
 * opens the goods page, and the label is clickable and includes 申请售后 for statuses 1, 2 and 6. In
 * list mode, a tap opens the order detail, and the label appears only for statuses 3 to 5, in red
 * and without a background. The price colour also follows the flag.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class MallOrderListGoodAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseViewHolder> {
    /**
     * Set once in the constructor and read by both the click handler and convert.
     */
    private boolean mFromOrderDetail;

    public MallOrderListGoodAdapter(boolean fromOrderDetail) {
        super(R.layout.item_goods_details);
        mFromOrderDetail = fromOrderDetail;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGoodsBean dataBean = getItem(position);
                // A tap without an item at that position is ignored.
                if (dataBean == null) {
                    return;
                }

                if (mFromOrderDetail) {
                    // goodsId must be numeric text, or Long.parseLong throws.
                    UINavUtils.navToGoodsInfoActivity(mContext, Long.parseLong(dataBean.getGoodsId()));
                } else {
                    UINavUtils.gotoMallOrderDetailsActivity(mContext, dataBean.getOrderId());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodsBean item) {
        ImageUtils.dealWeightHeightBackground(mContext, (ImageView) helper.getView(R.id.iv_goods_picture), item.getPreviewImage(), 11, -1, -1);
        double price;
        int count;
        // A goodsCount of 0 falls back to the spec price and the count field. For example,
        // goodsCount 2 with goodsPrice "9.90" shows x2 and that price.
        if (item.getGoodsCount() == 0) {
            price = Double.parseDouble(item.getSpecPrice());
            count = item.getCount();
        } else {
            price = Double.parseDouble(item.getGoodsPrice());
            count = item.getGoodsCount();
        }
        helper.setText(R.id.tv_goods_name, item.getGoodsName())
                .setText(R.id.tv_goods_num, "x" + count)
                .setText(R.id.tv_goods_price, TextNumUtils.setTextPrice(price))
                .setText(R.id.tv_goods_specifications, item.getSpecTitle());

        //售后
        boolean needShow = false;
        String text = null;
        // Despite its name, this holds the resolved _8E8E93 colour value, not a resource id.
        int colorRes = ResUtils.getColor(R.color._8E8E93);
        // Statuses 3, 4 and 5 always show a label; 1, 2 and 6 show one only in detail mode; any
        // other status hides it.
        switch (item.getStatus()) {
            case 3:
                needShow = true;
                text = "售后中";
                break;
            case 4:
                needShow = true;
                text = "退款成功";
                break;
            case 5:
                needShow = true;
                text = "商家拒绝";
                break;
            case 1:
            case 6:
            case 2:
                if (mFromOrderDetail) {
                    needShow = true;
                    text = "申请售后";
                }
                break;
        }
        if (needShow) {
            if (mFromOrderDetail) {
                // In detail mode, the label is shown and registered as a child click so the host
                // can act on it.
                helper.setGone(R.id.tv_refund, true)
                        .setText(R.id.tv_refund, text)
                        .setTextColor(R.id.tv_refund, colorRes)
                        .addOnClickListener(R.id.tv_refund);

            } else {
                // In list mode, the background is cleared and no click is registered, so the label
                // is display-only.
                TextView tvRefund = helper.getView(R.id.tv_refund);
                tvRefund.setText(text);
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setBackgroundResource(0);
                tvRefund.setTextColor(ResUtils.getColor(R.color._FF4D4D));
            }
        } else {
            // Hidden explicitly so a recycled row drops a label from a previous item.
            helper.setGone(R.id.tv_refund, false);
        }

        TextView tvPrice = helper.getView(R.id.tv_goods_price);
        // The price uses the _8E8E93 colour in detail mode and _FF4D4D in the list.
        tvPrice.setTextColor(mFromOrderDetail ? colorRes : ResUtils.getColor(R.color._FF4D4D));
    }
}
