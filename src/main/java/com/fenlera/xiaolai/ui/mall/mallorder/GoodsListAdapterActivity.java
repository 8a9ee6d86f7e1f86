/*
 * Shows order goods in a RecyclerView, with the adapter and its row holder nested in an otherwise
 * empty outer class. setData supplies the list, onCreateViewHolder inflates one row per holder and
 * lets ButterKnife fill its view fields, and onBindViewHolder writes image, name, price, spec,
 * count and an availability notice for the item at that position. A goods status of zero or below
 * shows the stock notice, a goods id of "-1" shows the out-of-range notice, and otherwise both
 * notice views are hidden. The same click listener goes on every row.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;

import java.util.List;

public class GoodsListAdapterActivity {


    public static class GoodsListAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<OrderGoodsBean> mGoodsList;
        private Context mContext;
        private View.OnClickListener mOnClickListener;


        /**
         * Overwritten on each bind with the current item's values, so after binding they hold only
         * the last bound item.
         */
        private double price;
        private int count;

        public GoodsListAdapter(Context context) {
            this.mContext = context;
        }

        /**
         * This one listener is set on every row, so it receives the clicked row view and must find
         * the item from that view itself.
         */
        void setmOnClickListener(View.OnClickListener mOnClickListener) {
            this.mOnClickListener = mOnClickListener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_details, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final OrderGoodsBean goodsBean = getItem(position);

            ImageUtils.dealWeightHeightBackground(mContext, holder.ivGoodsPicture, goodsBean.getPreviewImage(), 11, -1, -1);
            holder.tvGoodsName.setText(goodsBean.getGoodsName());
            // The spec price arrives as a string; parseDouble throws if it is null or not a
            // number.
            price = Double.parseDouble(goodsBean.getSpecPrice());
            count = goodsBean.getCount();
            // A count of 3 shows as "x3".
            holder.tvGoodsNum.setText("x" + count);
            holder.tvGoodsPrice.setText(TextNumUtils.setTextPrice(price));
            holder.tvGoodsSpecifications.setText(goodsBean.getSpecTitle());
            holder.itemView.setOnClickListener(mOnClickListener);
            // Status is checked before the id, so an item with status 0 and id "-1" shows the
            // stock text, not the range text.
            if (goodsBean.getGoodsStatus() <= 0) {
                holder.tvGoodUnavailable.setVisibility(View.VISIBLE);
                holder.tvOutOfDeliver.setVisibility(View.VISIBLE);
                holder.tvOutOfDeliver.setText("库存不足");
            } else {
                if (goodsBean.getGoodsId().equals("-1")) {
                    holder.tvGoodUnavailable.setVisibility(View.VISIBLE);
                    holder.tvOutOfDeliver.setVisibility(View.VISIBLE);
                    holder.tvOutOfDeliver.setText("该商品超出配送范围");
                } else {
                    // Both notices are reset to GONE because holders are recycled; without this, a
                    // notice set for an earlier item would stay visible on this row.
                    holder.tvGoodUnavailable.setVisibility(View.GONE);
                    holder.tvOutOfDeliver.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getItemCount() {
            return mGoodsList == null ? 0 : mGoodsList.size();
        }

        /**
         * Keeps the given list itself and does not notify the adapter, so rows change only after a
         * notify call.
         */
        public void setData(List<OrderGoodsBean> data) {
            mGoodsList = data;
        }

        OrderGoodsBean getItem(int position) {
            // Returns null when no list is set; getItemCount is 0 in that case, so binding never
            // asks for a position then.
            return mGoodsList == null ? null : mGoodsList.get(position);
        }
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_goods_picture)
        ImageView ivGoodsPicture;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        TextView tvGoodsPrice;
        @BindView(R.id.tv_goods_specifications)
        TextView tvGoodsSpecifications;
        @BindView(R.id.tv_goods_num)
        TextView tvGoodsNum;
        @BindView(R.id.tv_out_of_deliver)
        TextView tvOutOfDeliver;
        @BindView(R.id.tv_good_unavailable)
        TextView tvGoodUnavailable;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields through the generated binding class, which also throws if
            // a required view is missing.
            ButterKnife.bind(this, view);
        }
    }

}
