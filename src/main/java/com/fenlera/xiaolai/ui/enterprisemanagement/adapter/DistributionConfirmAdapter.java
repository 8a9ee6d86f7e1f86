/*
 * Lists the staff chosen for a points distribution, showing each person's name and department
 * beside one shared amount given to the constructor.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.company.StaffInfo;

public class DistributionConfirmAdapter extends BaseQuickAdapter<StaffInfo, BaseExtendViewHolder> {
    private String mAverage;
    public DistributionConfirmAdapter(String average) {
        super(R.layout.item_points_record_staff);
        // The prefix is added once, so an average of "10" shows as "+10" on every row.
        mAverage = "+"+average;
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, StaffInfo item) {
        helper.setText(R.id.name,item.getUserName()).setText(R.id.department,item.getDepartment()).setText(R.id.point,mAverage);
    }
}
