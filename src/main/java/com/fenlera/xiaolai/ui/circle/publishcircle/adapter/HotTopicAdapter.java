/*
 * Shows hot topics in a list, with each title wrapped in hash signs, and keeps at most one row
 * marked as selected. check toggles that selection and redraws every row. onBindViewHolder then
 * picks the selected or normal colour and background by comparing each row's position with the
 * stored one. The click listener set by setTopicClickListener is attached to every topic view.
 */
package com.fenlera.xiaolai.ui.circle.publishcircle.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.HotTopic;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;

public class HotTopicAdapter extends BaseAdapter<HotTopic> {

    private View.OnClickListener mTopicClickListener;

    /**
     * -1 means no row is selected, since no adapter position is negative.
     */
    private int mSelectedPosition = -1;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.topic)
        TextView topic;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder topicHolder = (ViewHolder) holder;
        HotTopic topic = getItem(position);
        int textColor;
        // At most one position matches. Rows keep their old styling until check triggers a full
        // redraw.
        if ((mSelectedPosition == position)) {
            textColor = holder.itemView.getResources().getColor(R.color.hot_topic_text_color_selected);
            topicHolder.topic.setBackgroundResource(R.drawable.bg_item_hot_topic_selected);
        } else {
            textColor = holder.itemView.getResources().getColor(R.color.common_text_color_hint);
            topicHolder.topic.setBackgroundResource(R.drawable.bg_item_hot_topic_normal);
        }
        topicHolder.topic.setTextColor(textColor);
        // For a title "Travel", the row shows "#Travel#".
        topicHolder.topic.setText("#".concat(topic.getTopicTitle()).concat("#"));
        topicHolder.topic.setOnClickListener(mTopicClickListener);
    }

    public void setTopicClickListener(View.OnClickListener listener) {
        mTopicClickListener = listener;
    }

    /**
     * @param position 选中的位置
     * @return 被选中?  未被选中
     */
    public boolean check(int position) {
        boolean result;
        // Checking the selected position again clears the selection and returns false. Any other
        // position, e.g. 3 while 1 is selected, moves the selection to 3 and returns true.
        if (mSelectedPosition == position) {
            mSelectedPosition = -1;
            result = false;
        } else {
            mSelectedPosition = position;
            result = true;
        }

        // Redraws all rows so that both the former and the new selected row restyle.
        notifyDataSetChanged();
        return result;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_hot_topics;
    }
}
