/*
 * Shows a list of category names and highlights the one at checkedPosition with a white background
 * and red text, while the other rows are grey. Every row uses the same layout and holder type.
 */
package com.fenlera.xiaolai.ui.delivery;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

public class SortAdapter extends BaseAdapter<String> {

    private Context mContext;

    /**
     * Starts at 0, so the first row is highlighted until setCheckedPosition is called.
     */
    private int checkedPosition;

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        // A full refresh rebinds every row, which clears the old highlight as well as drawing the
        // new one.
        notifyDataSetChanged();
    }

    public SortAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view, int itemViewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int itemViewType) {
        return R.layout.item_list_left;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String item = getItem(position);
        viewHolder.itemTitle.setText(item);

        // Each branch sets both the background and the text color, because recycled holders would
        // otherwise keep another row's colors.
        if (position == checkedPosition) {
            viewHolder.background.setBackgroundColor(Color.parseColor("#ffffff"));
            viewHolder.itemTitle.setTextColor(Color.parseColor("#e44840"));
        } else {
            viewHolder.background.setBackgroundColor(Color.parseColor("#f4f4f4"));
            viewHolder.itemTitle.setTextColor(Color.parseColor("#b7b7b7"));
        }
        // The click listener inherited from BaseAdapter is set on the row's background container,
        // not on the holder's item view.
        viewHolder.background.setOnClickListener(mOnItemClickListener);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView itemTitle;
        @BindView(R.id.background)
        LinearLayout background;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
