/*
 * Shows hot cities in the same header city layout used for search history, writing each city's
 * name into tv_city.
 */
package com.fenlera.xiaolai.ui.mall.selectcity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.HotCity;

public class HotCityAdapter extends BaseQuickAdapter<HotCity, BaseViewHolder> {

    public HotCityAdapter() {
        super(R.layout.item_header_mall_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCity item) {
        helper.setText(R.id.tv_city, item.getCityName());
    }
}
