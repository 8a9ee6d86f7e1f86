/*
 * Binds each transfer-recipient entry into an item_company_staff row: avatar, recipient name, a
 * department and position line, and a plus-signed coin amount, filling the same view IDs that
 * StaffAdapter fills from its own staff bean.
 */
package com.fenlera.xiaolai.ui.company.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.company.CropRecordDetailBean;
import com.fenlera.xiaolai.util.StringUtils;

public class CropRecordStaffAdapter extends BaseQuickAdapter<CropRecordDetailBean.TransferUserVoListBean, BaseExtendViewHolder> {

    public CropRecordStaffAdapter() {
        super(R.layout.item_company_staff);
    }

    @Override
    protected void convert(BaseExtendViewHolder holder, CropRecordDetailBean.TransferUserVoListBean item) {
        holder.setAvatarUrl(R.id.avatar, item.getEmployeePhoto())
              .setText(R.id.name, item.getToUserName());

        // The line joins department and position with "·" when both are non-empty, otherwise shows
        // whichever one is set, or an empty string; e.g. Sales and Lead give "Sales·Lead", while
        // only Lead gives "Lead".
        StringBuilder departmentBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.getToDeptName())) {
            departmentBuilder.append(item.getToDeptName());
            if (!TextUtils.isEmpty(item.getPositionName())) {
                departmentBuilder.append("·").append(item.getPositionName());
            }
        } else {
            if (!TextUtils.isEmpty(item.getPositionName())) {
                departmentBuilder.append(item.getPositionName());
            }
        }
        holder.setText(R.id.department, departmentBuilder.toString());

        // String.valueOf turns the amount into the value formatCoin is handed, and the "+" prefix
        // is added whatever the amount.
        holder.setText(R.id.coin, "+" + StringUtils.formatCoin(String.valueOf(item.getTranAmount())))
              .setGone(R.id.coin, true);
    }

}
