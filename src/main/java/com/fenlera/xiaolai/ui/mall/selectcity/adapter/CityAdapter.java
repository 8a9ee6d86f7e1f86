/*
 * Binds each server city bean to one item_mall_city row and shows only its city name in tv_city;
 * the base adapter supplies the rows and view holders.
 */
package com.fenlera.xiaolai.ui.mall.selectcity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.CityFromServer;

public class CityAdapter extends BaseQuickAdapter<CityFromServer.CityBean, BaseViewHolder> {

    public CityAdapter() {
        super(R.layout.item_mall_city);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityFromServer.CityBean item) {
        helper.setText(R.id.tv_city, item.getCityName());
    }
}
