/*
 * Binds each shipment's carrier name and tracking number into a row of the order-detail express
 * layout, and labels each row by its one-based position. A long press on the tracking number
 * copies it to the clipboard. When the list holds exactly one shipment, the position label gets
 * zero text size and zero drawable padding.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.util.ClipboardUtils;
import com.fenlera.xiaolai.util.ResUtils;

public class MallExpressInfoAdapter extends BaseQuickAdapter<DataListBean.GoodExpressBean, BaseViewHolder> {
    public MallExpressInfoAdapter() {
        super(R.layout.item_mall_order_detail_express);
        // The load-more view returns 0 for its layout id and for every state view id.
        setLoadMoreView(new LoadMoreView() {
            @Override
            public int getLayoutId() {
                return 0;
            }

            @Override
            protected int getLoadingViewId() {
                return 0;
            }

            @Override
            protected int getLoadFailViewId() {
                return 0;
            }

            @Override
            protected int getLoadEndViewId() {
                return 0;
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final DataListBean.GoodExpressBean item) {
        // Adding 1 turns the zero-based adapter position into the label number, so position 2
        // shows 快递3.
        helper.setText(R.id.tv_express_name, "快递公司: " + item.getLogisticsName())
                .setText(R.id.tv_express_no, "快递编号: " + item.getLogisticsNo())
                .setText(R.id.tv_express_icon, "快递" + (helper.getAdapterPosition() + 1));

        helper.getView(R.id.tv_express_no).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardUtils.copyToClipboard(item.getLogisticsNo());
                // Returning true marks the long press as consumed once the number is copied.
                return true;
            }
        });

        //只有一条快递时隐藏序号文字
        ((TextView) helper.getView(R.id.tv_express_icon)).setTextSize(0, getItemCount() == 1 ? 0 : ResUtils.getDimens(R.dimen.sp_10));
        ((TextView) helper.getView(R.id.tv_express_icon)).setCompoundDrawablePadding(getItemCount() == 1 ? 0 : (int) ResUtils.getDimens(R.dimen.dp_4));
    }
}
