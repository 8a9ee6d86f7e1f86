/*
 * Fills the right-hand goods list from RightBean items and mixes category title rows with dish
 * rows. getItemViewType picks the type per item from getisTitle, and newViewHolder and
 * getItemLayoutId use that same value to choose the holder and the layout, so the three must stay
 * in step. For dish rows, onBindViewHolder shows the price and stock state and sets up the count
 * widget. Count changes reach the listener given to setDLsitener as a GoodBean.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.view.DeliveryCountTextView;
import android.util.Log;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.OnDeliveryChangeClickListener;

public class DetailAdapter extends BaseAdapter<DeliverDetailBean.RightBean> {

    /**
     * Any view type other than VIEW_TITLE is treated as a dish row, both for the holder and for
     * the layout.
     */
    public static final int VIEW_TITLE = 0;
    public static final int VIEW_DEFRAULT = 1;

    private Context mContext;
    /**
     * The listener may be null, and count changes are then ignored.
     */
    private OnDeliveryChangeClickListener mlistener;

    public void setDLsitener(OnDeliveryChangeClickListener listener) {
        this.mlistener = listener;
    }


    public DetailAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position).getisTitle()) {
            return VIEW_TITLE;
        } else
            return VIEW_DEFRAULT;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view, int itemViewType) {
        if (itemViewType == VIEW_TITLE)
            return new TitleViewHolder(view);
        else
            return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int itemViewType) {
        if (itemViewType == VIEW_TITLE)
            return R.layout.item_title;
        else
            return R.layout.item_list_right;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast below only holds because the view type computed here matches the one the holder
        // was created for.
        if (getItemViewType(position) == VIEW_DEFRAULT) {
            ViewHolder viewHolder = (ViewHolder) holder;
            DeliverDetailBean.RightBean item = getItem(position);
            ImageUtils.loadImage(viewHolder.deliveryImg,item.getFoods().getCoverImage(),R.mipmap.bg_11,R.mipmap.bg_11);
            viewHolder.itemTitle.setText(item.getFoods().getDishName());
            viewHolder.tvDItemPrice.setText("￥" + item.getFoods().getDishPrice());
            // A dish shows as sold out only when its stock type is 2 and its stock is 0. For
            // example, type 2 with stock 3 stays sellable, and other types ignore stock. Both
            // branches set every view's visibility and color, because recycled holders would
            // otherwise keep the previous row's state.
            if (item.getFoods().getDishStockType()==2&&item.getFoods().getDishStock()==0){
                viewHolder.tvSoldOut.setVisibility(View.VISIBLE);
                viewHolder.tvCount.setVisibility(View.GONE);
                viewHolder.tvDItemPrice.setTextColor(Color.parseColor("#5a5a5a"));
                viewHolder.viewCover.setVisibility(View.VISIBLE);
            }else{
                viewHolder.tvCount.setVisibility(View.VISIBLE);
                viewHolder.tvSoldOut.setVisibility(View.GONE);
                viewHolder.tvDItemPrice.setTextColor(Color.parseColor("#e44840"));
                viewHolder.viewCover.setVisibility(View.GONE);
            }
            // The count cap is the stock for stock type 2 and 999 otherwise. For example, type 2
            // with stock 5 lets the widget reach at most 5.
            if (item.getFoods().getDishStockType()==2){
                viewHolder.tvCount.setMaxCount(item.getFoods().getDishStock());
            }else{
                viewHolder.tvCount.setMaxCount(999);
            }
            viewHolder.tvCount.setCount(Integer.valueOf(item.getFoods().getCount()));
            viewHolder.tvCount.setOnCountChangedListener(
                (view, count, changeInt) -> {
                    if (mlistener != null) {
                        Log.i("adapter", "aaa");
                        DeliveryShopGood.GoodBean goodBean = new DeliveryShopGood.GoodBean();
                        goodBean.setDishId(item.getFoods().getDishId());
                        goodBean.setCount(count);
                        goodBean.setDishName(item.getFoods().getDishName());
                        goodBean.setDishPrice(item.getFoods().getDishPrice());
                        goodBean.setBoxfee(item.getFoods().getBoxfee());
                        goodBean.setDishDesc(position + "");
                        mlistener.onItemClick( changeInt,goodBean);
                    }
                });
        } else {
            // Title rows show only the category name and get no click or count handling.
            TitleViewHolder viewHolder = (TitleViewHolder) holder;
            DeliverDetailBean.RightBean item = getItem(position);
            viewHolder.Title_Title.setText(item.getTitleName());
        }
    }

    /**
     * 分类标题的holder
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView Title_Title;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 正常的holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_d_goodsName)
        TextView itemTitle;
        @BindView(R.id.background)
        LinearLayout background;
        @BindView(R.id.delivery_img)
        ImageView deliveryImg;
        @BindView(R.id.tv_d_intro)
        TextView tvDIntro;
        @BindView(R.id.tv_d_item_price)
        TextView tvDItemPrice;
        @BindView(R.id.tv_count)
        DeliveryCountTextView tvCount;
        @BindView(R.id.tv_sold_out)
        TextView tvSoldOut;
        @BindView(R.id.delivery_img_cover)
        View viewCover;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
