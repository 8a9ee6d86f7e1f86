/*
 * Shows one row per logistics entry, with the company, the waybill number and a one-based position
 * label. A long press on the waybill copies it. Taps on the waybill are also passed to the
 * adapter's child-click listener. The position label collapses when there is only one entry.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.mall.ExpressInfo;
import com.fenlera.xiaolai.util.ClipboardUtils;
import com.fenlera.xiaolai.util.ResUtils;

public class MallExpressInfoRftAdapter extends BaseQuickAdapter<ExpressInfo.LogisticsBean, BaseViewHolder> {
    public MallExpressInfoRftAdapter() {
        super(R.layout.item_mall_order_detail_express);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ExpressInfo.LogisticsBean item) {
        helper.setText(R.id.tv_express_name, "快递公司: " + item.getCompany())
                .setText(R.id.tv_express_no, "快递编号: " + item.getWaybill())
                .setText(R.id.tv_express_icon, "快递" + (helper.getAdapterPosition() + 1));

        helper.getView(R.id.tv_express_no).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only the raw waybill is copied, without the 快递编号 prefix shown in the row.
                ClipboardUtils.copyToClipboard(item.getWaybill());
                return true;
            }
        });
        // Registers the waybill view for the host's child-click callback, alongside the long-press
        // copy above.
        helper.addOnClickListener(R.id.tv_express_no);

        //只有一条快递时隐藏序号文字
        ((TextView) helper.getView(R.id.tv_express_icon)).setTextSize(0, getItemCount() == 1 ? 0 : ResUtils.getDimens(R.dimen.sp_10));
        ((TextView) helper.getView(R.id.tv_express_icon)).setCompoundDrawablePadding(getItemCount() == 1 ? 0 : (int) ResUtils.getDimens(R.dimen.dp_4));
    }
}
