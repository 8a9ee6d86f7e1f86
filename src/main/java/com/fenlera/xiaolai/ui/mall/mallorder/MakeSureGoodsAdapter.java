/*
 * Binds order goods to rows of the confirm layout through the quick-adapter base, which inflates
 * the layout id passed to its constructor and calls convert once per item. convert fills image,
 * name, price, spec and count in one chained call, then applies the same availability rules as the
 * goods-list adapter. A status of zero or below shows the stock notice, a goods id of "-1" shows
 * the out-of-range notice, and otherwise both notice views are hidden.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.util.TextNumUtils;

public class MakeSureGoodsAdapter extends BaseQuickAdapter<OrderGoodsBean, BaseExtendViewHolder> {

    public MakeSureGoodsAdapter() {
        super(R.layout.item_goods_details_confirm);

    }


    @Override
    protected void convert(BaseExtendViewHolder helper, OrderGoodsBean goodsBean) {
        // Each setter returns the holder, which allows the chain; the price string is parsed to a
        // double first and throws if it is not numeric, e.g. "12.5" is shown through
        // setTextPrice(12.5).
        helper.setImageUrl(R.id.iv_goods_picture, goodsBean.getPreviewImage(), 169, -1, -1)
                .setText(R.id.tv_goods_name, goodsBean.getGoodsName())
                .setText(R.id.tv_goods_price, TextNumUtils.setTextPrice(Double.parseDouble(goodsBean.getSpecPrice())))
                .setText(R.id.tv_goods_specifications, goodsBean.getSpecTitle())
                .setText(R.id.tv_goods_num, "x" + goodsBean.getCount());
        // Status wins over the id check, so goods with status 0 and id "-1" show the stock text.
        if (goodsBean.getGoodsStatus() <= 0) {
            helper.getView(R.id.tv_good_unavailable).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_out_of_deliver).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_out_of_deliver, "库存不足");
        } else {
            if (goodsBean.getGoodsId().equals("-1")) {
                helper.getView(R.id.tv_good_unavailable).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_out_of_deliver).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_out_of_deliver, "该商品超出配送范围");
            } else {
                // Hiding both views is needed because rows are recycled and may still show an
                // earlier item's notice.
                helper.getView(R.id.tv_good_unavailable).setVisibility(View.GONE);
                helper.getView(R.id.tv_out_of_deliver).setVisibility(View.GONE);
            }
        }
    }
}
