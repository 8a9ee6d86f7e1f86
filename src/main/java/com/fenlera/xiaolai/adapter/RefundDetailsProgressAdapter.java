/*
 * Shows a list of strings, one per row, each in a single text view inflated from
 * item_refund_details_consult.
 */
package com.fenlera.xiaolai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;

import java.util.List;

public class RefundDetailsProgressAdapter extends RecyclerView.Adapter<RefundDetailsProgressAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mList;

    public RefundDetailsProgressAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only stores the list and sends no notification. Rows change on screen only after a notify
     * call, or if the list is set before the adapter is attached.
     */
    public void setData(List<String> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_refund_details_consult, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvRefundResult.setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list there are no rows, so onBindViewHolder is never reached with a null list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. ButterKnife fills its field
     * through the binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_refund_result)
        TextView tvRefundResult;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
