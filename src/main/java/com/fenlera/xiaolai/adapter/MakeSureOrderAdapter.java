/*
 * Renders one card per shop on the order confirmation screen and writes computed totals back into
 * the CartShop and its goods. For each shop it sums the price of goods that count toward the order
 * and adds the shipping fee when that applies. It then shows the subtotal and item count, fills a
 * nested goods list, and mirrors the buyer message box into the shop. The goods sum and each line
 * total are stored on the beans, so they hold values only for shops that have been bound.
 */
package com.fenlera.xiaolai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.bean.mall.CartShop;
import com.fenlera.xiaolai.ui.mall.mallorder.MakeSureGoodsAdapter;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.VerticalSpaceItemDecoration;

import java.math.BigDecimal;

/**
 * 描述：确认订单适配器
 */

public class MakeSureOrderAdapter extends BaseQuickAdapter<CartShop, BaseExtendViewHolder> {
    /**
     * Replaced on every convert, so it refers to the goods adapter of the shop bound most
     * recently.
     */
    private MakeSureGoodsAdapter mItemAdapter;
    private Context mContext;
    /**
     * Shared across rows. Each convert resets it before use, so it only holds the last shop's
     * value.
     */
    BigDecimal unitPrice;
    BigDecimal loanAmount;

    public MakeSureOrderAdapter(Context context) {
        super(R.layout.item_order_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, final CartShop item) {
        helper.addOnClickListener(R.id.ll_shop_name).addOnClickListener(R.id.tv_buyers_message);
        helper.setText(R.id.tv_store_name, item.getShopName());
        helper.setText(R.id.tv_courier_price, TextNumUtils.setTextPrice(item.getShipmentFee() > 0.0 ? item.getShipmentFee() : 0.0));

        // 计算单个订单的总金额
        loanAmount = new BigDecimal("0");

        // Only goods whose id is not "-1" and whose status is 1 count toward the sum and the item
        // count. Example: a spec price of 12.5 with count 2 adds 25. goodsCount counts lines, not
        // units, so that line adds 1.
        boolean hasScoreGoods = false;
        int goodsCount = 0;
        for (OrderGoodsBean bean : item.getGoodsInfoList()) {
            if (!bean.getGoodsId().equals("-1") && bean.getGoodsStatus() == 1) {
                BigDecimal price = new BigDecimal(bean.getSpecPrice())
                        .multiply(new BigDecimal(bean.getCount()));
                loanAmount = loanAmount.add(price);
                goodsCount++;
                hasScoreGoods = true;
            }
        }
        // Shipping is added only when at least one goods counted and the fee is positive. A shop
        // with no counted goods shows a total of 0 even if it has a fee.
        final double loanAmountTotalPrice = hasScoreGoods &&
                item.getShipmentFee() > 0.0 ? loanAmount.doubleValue() + item.getShipmentFee() : loanAmount.doubleValue();
        // The free-shipping threshold text is hidden when there is no fee or the rule is "-1".
        // When the fee is positive, postageRule must be non-null here.
        if (item.getShipmentFee() <= 0.0 || item.getPostageRule().equals("-1")) {
            helper.setVisible(R.id.tv_courier_deliver, false);
        } else {
            helper.setText(R.id.tv_courier_deliver, "满" + item.getPostageRule() + "包邮");
            helper.setVisible(R.id.tv_courier_deliver, true);
        }
        helper.setText(R.id.tv_subtotal_count, "共计" + goodsCount + "件商品");
        helper.setText(R.id.tv_subtotal_price, TextNumUtils.setTextPrice(loanAmountTotalPrice));

        mItemAdapter = new MakeSureGoodsAdapter();

        RecyclerView rv_goods_list = (RecyclerView) helper.getView(R.id.rv_goods_list);
        rv_goods_list.setNestedScrollingEnabled(false);
        // The tag marks a list that already has the 12dp spacing, so recycled views do not stack
        // decorations.
        if (rv_goods_list.getTag(R.id.rv_goods_list) == null) {
            rv_goods_list.addItemDecoration(new VerticalSpaceItemDecoration((int) ResUtils.getDimens(R.dimen.dp_12), true, true));
            rv_goods_list.setTag(R.id.rv_goods_list, Boolean.TRUE);
        }
        rv_goods_list.setAdapter(mItemAdapter);
        mItemAdapter.setNewData(item.getGoodsInfoList());
        //设置留言备注
        final TextView tvBuyersMessage = helper.getView(R.id.tv_buyers_message);
        // The previous watcher is kept in the view's tag and removed here, so typing updates only
        // the shop currently bound to this view.
        Object oldWatcher = tvBuyersMessage.getTag(R.id.tv_buyers_message);
        if (oldWatcher instanceof TextWatcher) {
            tvBuyersMessage.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is saved, and emptying the box clears the message.
                if (!s.toString().equals("")) {
                    item.setBuyerMessage(tvBuyersMessage.getText().toString());
                } else {
                    item.setBuyerMessage("");
                }
            }
        };
        tvBuyersMessage.addTextChangedListener(watcher);
        tvBuyersMessage.setTag(R.id.tv_buyers_message, watcher);
        //记录每笔订单的商品总价
        item.setGoodsAmount(loanAmount.doubleValue());
        //设置每件商品单件总金额
        for (int i = 0; i < item.getGoodsInfoList().size(); i++) {
            unitPrice = new BigDecimal(item.getGoodsInfoList().get(i).getSpecPrice());
            String playAmount = unitPrice.multiply(new BigDecimal(item.getGoodsInfoList().get(i).getCount())).toString();
            item.getGoodsInfoList().get(i).setGoodsRealpay(playAmount);
        }
    }
}
