/*
 * Shows the goods of one category as item_mall2 cells with image, name and formatted price, and
 * opens the goods detail screen on a tap.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;

public class MallCategoryAdapter extends BaseQuickAdapter<MallHomeBean.CategoryFrontBean.DataListBean.GoodsVosBean,BaseExtendViewHolder> {
    public MallCategoryAdapter() {
        super(R.layout.item_mall2);
        // The goods id and name are read from the current data at the tapped position, so they
        // follow whatever list was last set.
        setOnItemClickListener(((adapter, view, position) -> UINavUtils.navToGoodsInfoActivity(mContext,getData().get(position).getGoodsId(),getData().get(position).getGoodsName())));
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, MallHomeBean.CategoryFrontBean.DataListBean.GoodsVosBean item) {
        helper.setImageUrl(R.id.iv_good_avatar, item.getPreviewImage(), 1, -1, -1)
            .setText(R.id.tv_good_name, item.getGoodsName())
            .setText(R.id.tv_good_price, TextNumUtils.setTextPrice(item.getGoodsPrice()))
            ;
    }
}
