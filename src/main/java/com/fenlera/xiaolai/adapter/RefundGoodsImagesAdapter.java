/*
 * Shows a list of image URLs as RecyclerView rows, one image per row, and reports image taps to
 * the listener passed to the constructor. setData swaps in a new list and redraws every row.
 * onBindViewHolder then loads each URL through ImageUtils and hooks up that row's tap. Until
 * setData is called, the adapter reports zero items.
 */
package com.fenlera.xiaolai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.util.ImageUtils;

import java.util.List;

public class RefundGoodsImagesAdapter extends RecyclerView.Adapter<RefundGoodsImagesAdapter.ViewHolder> {

    private List<String>         mList;
    private Context               mContext;
    private RefundImageClickListener mRefundImageClickListener;

    public RefundGoodsImagesAdapter(Context context, RefundImageClickListener listener) {
        mContext = context;
        mRefundImageClickListener = listener;
    }

    public void setData(List<String> list) {
        // The caller's list is stored by reference, so later edits to it only show after another
        // notify call.
        this.mList = list;
        notifyDataSetChanged();
    }

    public List<String> getData() {
        return mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .item_order_refund_image_details, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String url = mList.get(position);
        ImageUtils.glideLoaderImage(mContext, holder.ivRefundImage, url, 0);
        // The listener gets the whole list and this row's position as bound, so it can show any
        // image of the set.
        holder.ivRefundImage.setOnClickListener(v -> mRefundImageClickListener.onImageClick(holder,
                v, mList, position));
    }


    @Override
    public int getItemCount() {
        // Zero before setData, so RecyclerView never binds a row against a null list.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_refund_image)
        ImageView ivRefundImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface RefundImageClickListener{
        void onImageClick(RecyclerView.ViewHolder holder, View view,List<String> datas, int position);
    }

}
