/*
 * Lists earlier city searches, filling tv_city of the header city layout with each entry's search
 * content; the hot city list uses the same layout.
 */
package com.fenlera.xiaolai.ui.mall.selectcity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.CityHistory;

public class HistoryCityAdapter extends BaseQuickAdapter<CityHistory, BaseViewHolder> {

    public HistoryCityAdapter() {
        super(R.layout.item_header_mall_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHistory item) {
        helper.setText(R.id.tv_city, item.getSearchContent());
    }
}
