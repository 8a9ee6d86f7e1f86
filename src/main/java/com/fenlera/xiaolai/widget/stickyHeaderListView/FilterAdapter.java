/*
 * Filter-button adapter on BaseQuickAdapter that keeps one selected ShopGroupBean through the
 * isClick flags and reports each selection to an optional label listener.
 */
package com.fenlera.xiaolai.widget.stickyHeaderListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.bean.ShopGroupBean;

/**
 * screen filter adapter
 *
 */

public class FilterAdapter extends BaseQuickAdapter<ShopGroupBean, BaseExtendViewHolder> {
    private OnItemLabelClickListener onItemLabelClickListener;

    public interface OnItemLabelClickListener {
        void onItemLabelClick(ShopGroupBean groupBean, int position);
    }

    public void setOnItemLabelClickListener(OnItemLabelClickListener listener) {
        onItemLabelClickListener = listener;
    }

    public FilterAdapter() {
        super(R.layout.item_filter_button);
        setOnItemClickListener((adapter, view, position) -> {
            // Single selection: clear every flag, mark the tapped item, then redraw all rows. With
            // three items, tapping position 1 gives false, true, false.
            for (ShopGroupBean bean : getData()) {
                bean.isClick = false;
            }
            ShopGroupBean groupBean = getItem(position);
            groupBean.isClick = true;
            notifyDataSetChanged();
            if (onItemLabelClickListener != null) {
                onItemLabelClickListener.onItemLabelClick(groupBean, position);
            }

        });
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, ShopGroupBean item) {
        helper.setText(R.id.btn_filter_label, item.getGroupName());
        // Selected and unselected buttons differ only in the text color and background resources
        // passed to setButtonColor.
        if (item.isClick()) {
            helper.setButtonColor(R.id.btn_filter_label, R.color._FF4D4D, R.drawable.shape_btn_filter_red_bg);
        } else {
            helper.setButtonColor(R.id.btn_filter_label, R.color._BCBBC2, R.drawable.shape_btn_filter_gray_bg);
        }

    }
}
