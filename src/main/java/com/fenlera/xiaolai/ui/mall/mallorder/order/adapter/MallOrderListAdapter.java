/*
 * Renders a list of mall orders. Each row shows the shop name, a status text, up to three action
 * buttons chosen by order status, a price summary with a highlighted amount and coin icons, and a
 * nested goods list. Tapping a row opens its order detail. The action buttons, the store title and
 * the bottom area are registered as child clicks for the host to handle. The public update methods
 * find the first row whose order id matches, patch its fields in place and refresh only that row.
 */
package com.fenlera.xiaolai.ui.mall.mallorder.order.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DataListBean;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.constant.MallOrderStatus;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.MallOrderViewUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.text.DecimalFormat;

public class MallOrderListAdapter extends BaseQuickAdapter<DataListBean, BaseViewHolder> {
    public MallOrderListAdapter() {
        super(R.layout.item_order_goods_list);
        // Every row tap navigates by the tapped order's id.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DataListBean dataBean = getItem(position);
                UINavUtils.gotoMallOrderDetailsActivity(mContext, dataBean.getOrderId());
            }
        });
    }

    /**
     * Used only to measure how many characters the highlighted amount occupies, always with two
     * decimals.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");
    /**
     * Marker text in the summary string that addImageSpan covers with the mall_icon_coin_15 image;
     * KEY_ICONS gets mall_icon_coin_12.
     */
    private static final String KEY_ICON = "#icon";
    private static final String KEY_ICONS = "#keyicons";

    @Override
    protected void convert(BaseViewHolder helper, DataListBean item) {
        // REFUNDING never assigns statusStr, so that status shows an empty label.
        String statusStr = "";
        // Rows are recycled, so all three buttons are hidden first; the switch then configures
        // only the buttons the current status uses.
        resetOperation(helper);
        setupOperationClickListener(helper);

        TextView tvOperation1 = helper.getView(R.id.tv_order_operation_1);
        TextView tvOperation2 = helper.getView(R.id.tv_order_operation_2);
        TextView tvOperation3 = helper.getView(R.id.tv_order_operation_3);

        switch (MallOrderStatus.fromValue(item.getStatus())) {
            case UN_PAY:
                MallOrderViewUtils.setupOperation(tvOperation1, "取消订单", false);
                MallOrderViewUtils.setupOperation(tvOperation2, "付款", true);
                statusStr = "等待买家付款";
                break;
            case UN_DELIVERY:
                // isRemind 0 means not yet reminded, giving the label 提醒发货 and a true flag; once
                // updateRemind sets it to 1, the row shows 提醒成功 with a false flag.
                MallOrderViewUtils.setupCheck(tvOperation1, item.getIsRemind() == 0 ? "提醒发货" : "提醒成功", item.getIsRemind() == 0);
                statusStr = "买家已付款";
                break;
            case DELIVERING:
                MallOrderViewUtils.setupOperation(tvOperation1, "查看物流", false);
                MallOrderViewUtils.setupOperation(tvOperation2, "延长收货", item.getIsExtend() == 0, false);
                // The second button gets both setupOperation and setupCheck, and each is driven by
                // whether isExtend is 0.
                MallOrderViewUtils.setupCheck(tvOperation2, "延长收货", item.getIsExtend() == 0);
                MallOrderViewUtils.setupOperation(tvOperation3, "确认收货", true);
                statusStr = "商家已发货";
                break;
            case COMPLETED:
                MallOrderViewUtils.setupOperation(tvOperation1, "删除订单", false);
                MallOrderViewUtils.setupOperation(tvOperation2, "查看物流", false);
                // An uncommented order offers 评价; once commented, it shows 已评价 with an extra false
                // argument.
                if (item.getIsComment() == 0) {
                    MallOrderViewUtils.setupOperation(tvOperation3, "评价", true);
                } else {
                    MallOrderViewUtils.setupOperation(tvOperation3, "已评价", false, false);
                }
                statusStr = "交易成功";
                break;
            case CANCELED:
                MallOrderViewUtils.setupOperation(tvOperation1, "删除订单", false);
                statusStr = "交易关闭";
                break;
            case REFUNDING:
                MallOrderViewUtils.setupOperation(tvOperation1, "删除订单", false);
                break;
            case REFUNDED:
                MallOrderViewUtils.setupOperation(tvOperation1, "删除订单", false);
                statusStr = "交易关闭";
                break;
        }

        // The store title row is a child click for the host.
        helper.setText(R.id.tv_store_name, item.getShopName()).setText(R.id.tv_order_status, statusStr).addOnClickListener(R.id.ll_store_title);
        helper.setText(R.id.tv_totel_price, showAmount(item));

        //展示商品列表
        RecyclerView rvGoodsList = helper.getView(R.id.rv_goods_list);
        // A new layout manager and a new goods adapter are set on every bind. The false flag makes
        // a tap on a good open this order's detail.
        rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));
        final MallOrderListGoodAdapter adapter = new MallOrderListGoodAdapter(false);
        rvGoodsList.setAdapter(adapter);
        adapter.setNewData(item.getOrderGoods());
        // The view tag marks a RecyclerView that already has its divider. Without this guard,
        // every rebind of a recycled row would stack another decoration.
        if (rvGoodsList.getTag(R.id.rv_goods_list) == null) {
            DividerDecoration dividerDecoration = new DividerDecoration(mContext, 1, R.color.white);
            dividerDecoration.setHeight((int) ResUtils.getDimens(R.dimen.dp_0));
            rvGoodsList.addItemDecoration(dividerDecoration);
            rvGoodsList.setTag(R.id.rv_goods_list, Boolean.TRUE);
        }
    }

    /**
     * 提醒发货
     */
    public void updateRemind(String orderId) {
        // Linear scan that stops at the first matching order; when nothing matches, nothing
        // changes. orderId must be non-null because equals is called on it.
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            DataListBean dataListBean = getData().get(i);
            if (orderId.equals(dataListBean.getOrderId())) {
                dataListBean.setIsRemind(1);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新item状态
     */
    public void updateItemStatus(String orderId, int status) {
        // Same scan as updateRemind. It overwrites only the status, and rebinding then picks new
        // buttons and label for that row.
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            DataListBean dataListBean = getData().get(i);
            if (orderId.equals(dataListBean.getOrderId())) {
                dataListBean.setStatus(status);
                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * 更新item
     */
    public void updateItem(DataListBean bean) {
        // Copies five flags onto the existing item and keeps its other fields, such as the goods
        // list. bean's order id must be non-null.
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            DataListBean localData = getData().get(i);
            if (bean.getOrderId().equals(localData.getOrderId())) {
                localData.setStatus(bean.getStatus());
                localData.setIsComment(bean.getIsComment());
                localData.setIsRemind(bean.getIsRemind());
                localData.setIsAfterSale(bean.getIsAfterSale());
                localData.setIsExtend(bean.getIsExtend());
                notifyItemChanged(i);
                break;
            }
        }
    }

    private void resetOperation(BaseViewHolder helper) {
        // setGone with false hides the view.
        helper.setGone(R.id.tv_order_operation_1, false)
                .setGone(R.id.tv_order_operation_2, false)
                .setGone(R.id.tv_order_operation_3, false);
    }

    private void setupOperationClickListener(BaseViewHolder helper) {
        // These four views reach the host through the adapter's child-click listener, not the row
        // click.
        helper.addOnClickListener(R.id.tv_order_operation_1)
                .addOnClickListener(R.id.tv_order_operation_2)
                .addOnClickListener(R.id.tv_order_operation_3)
                .addOnClickListener(R.id.empty_order_bottom);
    }

    /**
     * Sums the goods counts and chooses the template with or without freight. It then colours and
     * enlarges the amount and swaps the icon markers for images. The raw realAmount text must
     * appear in the formatted string for pos to be valid.
     */
    private SpannableStringBuilder showAmount(DataListBean item) {
        int allGoodsNum = 0;
        for (OrderGoodsBean goodsInfo : item.getOrderGoods()) {
            allGoodsNum += goodsInfo.getGoodsCount();
        }

        String str;
        // Any fee text that parses to zero, such as "0" or "0.00", selects the no-freight
        // template.
        if (Double.valueOf(item.getShipmentFee()) == 0) {
            str = ResUtils.getString(R.string.mall_order_list_amount_no_freight, allGoodsNum, TextNumUtils.parseDouble(item.getRealAmount()));
        } else {
            str = ResUtils.getString(R.string.mall_order_list_amount, allGoodsNum, TextNumUtils.parseDouble(item.getRealAmount()), TextNumUtils.parseDouble(item.getShipmentFee()));
        }

        int pos = str.indexOf(item.getRealAmount());
        // The span end is the start plus the two-decimal length, so a raw "12.5" at pos 10 gives
        // the formatted "12.50" and an end of 15.
        int end = pos + DECIMAL_FORMAT.format(Double.valueOf(item.getRealAmount())).length();

        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        ssb.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color._ff4d4d)), pos, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes the size be read as dip.
        ssb.setSpan(new AbsoluteSizeSpan(DisplayUtils.sp2dp(21), true), pos, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //各种金币图标
        addImageSpan(str, ssb, KEY_ICON, R.mipmap.mall_icon_coin_15);
        // Each marker key is scanned separately.
        addImageSpan(str, ssb, KEY_ICONS, R.mipmap.mall_icon_coin_12);
        return ssb;
    }

    /**
     * Every occurrence of key in str is covered by an ImageSpan of the same drawable. If the
     * drawable cannot be loaded, no spans are added.
     */
    private void addImageSpan(String str, SpannableStringBuilder ssb, String key, @DrawableRes int drawableRes) {
        // 获得Drawable
        Drawable drawable = ResUtils.getDrawable(drawableRes);
        if (drawable == null) {
            return;
        }

        int index = -1;
        // Starting at -1 makes the first search begin at 0; each later search starts one past the
        // previous match.
        while ((index = str.indexOf(key, index + 1)) >= 0) {
            // 用ImageSpan替换字符
            ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            ssb.setSpan(span, index, index + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
