/*
 * Lists chat conversations in a RecyclerView, showing an avatar, a name, the last message summary,
 * its time and an unread badge on each row. Name and avatar come from the TIMUserProfile whose
 * identifier matches the conversation, or from the Conversation itself when none matches. Click
 * and long-click are passed on with the row's current adapter position and the item bound to it.
 * Neither setDataSet nor setUserProfileList notifies the adapter, so callers must do that after
 * changing data.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.im.model.Conversation;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.util.TimeUtil;
import com.tencent.imsdk.TIMUserProfile;

import java.util.ArrayList;
import java.util.List;

public class XlConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<Conversation> mDataSet;
    private final Context mContext;
    private List<TIMUserProfile> mUserProfileList;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnLongClickListener;

    //点击事件接口
    public interface OnItemClickListener {
        void onItemClicked(View view, int position, Conversation data);
    }

    //长按事件接口
    public interface OnItemLongClickListener {
        void onItemLongClicked(View view, int position, Conversation data);
    }

    public XlConversationAdapter(Context context){
        mContext = context;
        mUserProfileList = new ArrayList<>();
    }

    /**
     * Indexes the profile list directly, not the conversation list. Positions at or past its size
     * give null, but a negative position throws.
     */
    public TIMUserProfile getUserProfile(int position){
        if (mUserProfileList != null && position < mUserProfileList.size()){
            return mUserProfileList.get(position);
        }
        return null;
    }

    /**
     * Linear scan in list order: the first profile whose identifier equals id is returned, and
     * null if none does.
     */
    public TIMUserProfile getUserProfileById(String id){
        if (mUserProfileList != null){
            for (TIMUserProfile profile : mUserProfileList) {
                if (profile.getIdentifier().equals(id)) {
                    return profile;
                }
            }
        }
        return null;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not reach it; a null list throws in addAll.
     */
    public void setUserProfileList(List<TIMUserProfile> list){
        mUserProfileList.clear();
        mUserProfileList.addAll(list);
    }

    protected View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
    }

    public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // onBindViewHolder casts the holder to this class's ViewHolder, so any override of
        // newViewHolder or getItemLayoutId must still give a row that holder can bind.
        View itemView = createItemView(parent, viewType);
        return newViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Conversation data = getItem(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null){
                    // The position is read at click time, so it follows moves since binding, and
                    // RecyclerView gives -1 for a row already removed. data stays the item
                    // captured at bind time.
                    mOnItemClickListener.onItemClicked(v, holder.getAdapterPosition(), data);
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnLongClickListener != null) {
                    mOnLongClickListener.onItemLongClicked(v, holder.getAdapterPosition(), data);
                }
                // Returning true consumes the long press even when no listener is set, so no click
                // follows it.
                return true;
            }
        });
        TIMUserProfile profile = getUserProfileById(data.getIdentify());
        // The head image shows while the avatar loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.life_icon_head)
                .error(R.mipmap.life_icon_head);
        if (profile != null){
            Glide.with(holder.itemView.getContext())
                    .load(profile.getFaceUrl())
                    .apply(options)
                    .into(viewHolder.avatar);
            viewHolder.tvName.setText(profile.getNickName());
        }else{
            Glide.with(holder.itemView.getContext())
                    .load(data.getAvatar())
                    .apply(options)
                    .into(viewHolder.avatar);
            viewHolder.tvName.setText(data.getName());
        }
        viewHolder.lastMessage.setText(data.getLastMessageSummary());
        viewHolder.time.setText(TimeUtil.getTimeStr(data.getLastMessageTime()));
        long unreadNum = data.getUnreadNum();
        // Zero or a negative count hides the badge with INVISIBLE, which keeps its space so the
        // row layout does not shift.
        if (unreadNum <= 0) {
            viewHolder.unread.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.unread.setVisibility(View.VISIBLE);
            String unreadStr = String.valueOf(unreadNum);
            // For 7 the small point1 background shows "7". For 42, point2 shows "42". For 150,
            // point2 shows the time_more string instead of the digits.
            if (unreadNum < 10){//一位数
                viewHolder.unread.setBackgroundResource(R.drawable.point1);
            }else {  //两位数
                viewHolder.unread.setBackgroundResource(R.drawable.point2);
                if(unreadNum > 99){
                    unreadStr = mContext.getResources().getString(R.string.time_more);
                }
            }
            viewHolder.unread.setText(unreadStr);
        }
    }

    //获取Item
    public Conversation getItem(int position){
        // Null only when no data set is present; an index out of range still throws, and
        // getItemCount keeps bound positions inside it.
        return mDataSet == null ? null : mDataSet.get(position);
    }

    @Override
    public int getItemCount() {
        return mDataSet == null ? 0 : mDataSet.size();
    }

    //设置点击事件
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    //设置长按事件
    public void setOnItemLongClickListener(OnItemLongClickListener onLongClickListener) {
        this.mOnLongClickListener = onLongClickListener;
    }

    public void setDataSet(List<Conversation> dataSet) {
        this.mDataSet = dataSet;
    }

    public int getItemLayoutId(int viewType) {
        return R.layout.item_xl_conversation;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.last_message)
        TextView lastMessage;
        @BindView(R.id.message_time)
        TextView time;
        @BindView(R.id.unread_num)
        TextView unread;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
