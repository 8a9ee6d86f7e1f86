/*
 * Binds each apply-record item to the item_apply_list row, choosing the success or failure icon,
 * time label, result text and cause line from the item's status. BaseQuickAdapter calls convert
 * once per bound row.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.ApplyRecordBean;
import com.fenlera.xiaolai.util.DateTimeUtils;

public class ApplyRecordAdapter extends BaseQuickAdapter<ApplyRecordBean,BaseExtendViewHolder> {

    public ApplyRecordAdapter() {
        super(R.layout.item_apply_list);
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ApplyRecordBean item) {
        // status 2 and 5 count as a successful application
        if(item.getStatus() == 2 || item.getStatus()==5){
            // Both branches set the cause line's visibility, false here and true on failure, so a
            // recycled row never keeps the other state.
            helper.setGone(R.id.tv_cause,false);
            helper.setImageRes(R.id.iv_success_failure,R.mipmap.management_apply_success,new RequestOptions());
            // The label and the gmtModified time, formatted as yyyy-MM-dd HH:mm, are joined with
            // two spaces.
            helper.setText(R.id.tv_apply_time,new StringBuffer("申请成功  ").append(DateTimeUtils.formatDate(item.getGmtModified(),"yyyy-MM-dd HH:mm")));
            // Only type 1 gets the create-enterprise text; any other type, including unexpected
            // values, gets the join-enterprise text.
            helper.setText(R.id.tv_apply_result,item.getType() == 1 ?  "创建企业申请成功":"加入企业申请成功");
        }else{
            helper.setGone(R.id.tv_cause,true);
            helper.setImageRes(R.id.iv_success_failure,R.mipmap.management_apply_fail,new RequestOptions());
            helper.setText(R.id.tv_apply_time,new StringBuffer("申请失败  ").append(DateTimeUtils.formatDate(item.getGmtModified(),"yyyy-MM-dd HH:mm")));
            helper.setText(R.id.tv_apply_result,item.getType() == 1 ?  "创建企业申请失败":"加入企业申请失败");
            // The refuse reason is only filled on the failure branch, where the cause line is made
            // visible.
            helper.setText(R.id.tv_cause,new StringBuffer("失败原因：").append(item.getRefuseReason()));
        }
        // The company name is set after the branch because it reads the same for every status.
        helper.setText(R.id.tv_enterprise_name,new StringBuffer("企业名称：").append(item.getCompanyName()));
    }
}
