/*
 * Binds each coin record into an item_enterprise_points_record row: the transfer content as
 * remark, the formatted transfer time and the formatted amount.
 */
package com.fenlera.xiaolai.ui.company.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.company.StaffCoinRecord;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.StringUtils;

public class StaffRecordAdapter extends BaseQuickAdapter<StaffCoinRecord, BaseExtendViewHolder> {
    public StaffRecordAdapter() {
        super(R.layout.item_enterprise_points_record);
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, StaffCoinRecord item) {
        // Every amount shows with a "+" prefix and in one fixed opaque colour, whatever its value.
        holder.setText(R.id.remark, item.getTranContent())
              .setText(R.id.datetime, DateTimeUtils.formatDate(item.getTranTime()))
              .setText(R.id.amount, "+" + StringUtils.formatCoin(item.getTranAmount()))
              .setTextColor(R.id.amount, 0xFFFE753D);
    }
}
