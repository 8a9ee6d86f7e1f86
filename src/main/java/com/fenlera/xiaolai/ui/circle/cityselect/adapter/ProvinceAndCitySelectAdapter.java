/*
 * Renders each location row with its name and decides whether the jump arrow shows. In city mode
 * no row has an arrow. At province level the eight names that the activity saves directly get no
 * arrow, and every other province shows one, marking the rows that open a city list.
 */
package com.fenlera.xiaolai.ui.circle.cityselect.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.CitySelectBean;

public class ProvinceAndCitySelectAdapter extends BaseQuickAdapter<CitySelectBean,BaseExtendViewHolder>{
    /**
     * Fixed at construction from whether the fragment got a parent code.
     */
    private boolean isSelectCity;
    public ProvinceAndCitySelectAdapter(boolean isSelectCity) {
        super(R.layout.item_city);
        this.isSelectCity = isSelectCity;
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, CitySelectBean item) {
        helper.setText(R.id.tv_province,item.getCityName());
        if (isSelectCity){
            // setGone with false hides the arrow, since a city tap saves at once.
            helper.setGone(R.id.iv_jump,false);
        }else {
            if (item.getCityName().equals("北京市")
                    ||item.getCityName().equals("上海市")
                    ||item.getCityName().equals("重庆市")
                    ||item.getCityName().equals("天津市")
                    ||item.getCityName().equals("台湾")
                    ||item.getCityName().equals("澳门")
                    ||item.getCityName().equals("香港")
                    ||item.getCityName().equals("海外")){
                helper.setGone(R.id.iv_jump,false);
            }else {
                // True makes the arrow visible for provinces that lead to a city list.
                helper.setGone(R.id.iv_jump,true);
            }
        }
    }
}
