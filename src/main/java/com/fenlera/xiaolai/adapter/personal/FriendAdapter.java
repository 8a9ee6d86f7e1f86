/*
 * Lists Friend entries through BaseQuickAdapter, one item_personal_friend row each, with avatar,
 * nickname, company line and a follow control. Tapping a row opens that user's personal details,
 * and follow taps go to the listener set with setOnConcernClickListener. The friend type and the
 * viewed user id decide whether rows are tinted by read status. With a payload, binding updates
 * only the follow control and leaves the rest of the row as it was.
 */
package com.fenlera.xiaolai.adapter.personal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.circle.Friend;
import com.fenlera.xiaolai.ui.circle.friend.FriendListActivity;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;

import java.util.List;

public class FriendAdapter extends BaseQuickAdapter<Friend, BaseViewHolder> {

    private String                    mUserId;
    private FriendListActivity.FriendType mFriendType;
    private ConcernLayout.OnConcernClickListener mOnConcernClickListener;

    public FriendAdapter(FriendListActivity.FriendType friendType) {
        // Without a user id, the list is treated as the signed-in user's own, taking the id from
        // UserInfoManager.
        this(friendType, UserInfoManager.getInstance().getUserId());
    }

    public FriendAdapter(FriendListActivity.FriendType friendType, String userId) {
        super(R.layout.item_personal_friend);
        mFriendType = friendType;
        mUserId = userId;

        setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Friend item = getItem(position);
                // A null item is skipped instead of navigating with no user id.
                if (item != null) {
                    UINavUtils.gotoPersonalDetailsActivity(mContext, item.getUserId());
                }
            }
        });
    }

    public void setOnConcernClickListener(ConcernLayout.OnConcernClickListener onConcernClickListener){
        mOnConcernClickListener = onConcernClickListener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, Friend item) {

        ImageUtils.loadAvatar((ImageView) helper.getView(R.id.avatar), item.getHeadPhoto());
        // The condition is the same for every row of one adapter instance, so either all rows get
        // a read-status tint or none do.
        if (mFriendType == FriendListActivity.FriendType.FANS && UserInfoManager.getInstance()
                .isMe(mUserId)) {
            // read fans get the background colour, unread ones the content colour
            if (item.getReadStatus() == 1) {
                helper.itemView.setBackgroundColor(ResUtils.getColor(R.color.v2ColorBackground));
            } else {
                helper.itemView.setBackgroundColor(ResUtils.getColor(R.color.v2ColorContent));
            }
        }
        helper.setText(R.id.nickname, item.getNickName());
        SocialTextUtils.showFullCompany((TextView) helper.getView(R.id.company), item);

        ConcernLayout concernLayout = helper.getView(R.id.concern_layout);
        concernLayout.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(View view, boolean followed, @Nullable Object data) {
                // The listener gets the adapter position read at tap time, not the Friend object.
                // setOnConcernClickListener must have been called before any follow tap.
                mOnConcernClickListener.onClicked(view, followed, helper.getAdapterPosition());
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        Friend item = getItem(position);
        // The load-more row has no item: the base class binds it and asks for the next page.
        if (item == null) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // With no payloads, the follow control is set from the item with the flag false, then the
        // base class binds the rest through convert. With any payload, only the follow control is
        // set, with the flag true, and convert is skipped.
        if (CollectionUtils.isEmpty(payloads)) {
            ConcernLayout concernLayout = holder.getView(R.id.concern_layout);
            concernLayout.changeByUserConcernStatus(item.getAttentionStatus(), false);
            super.onBindViewHolder(holder, position, payloads);
        }else{
            ConcernLayout concernLayout = holder.getView(R.id.concern_layout);
            concernLayout.changeByUserConcernStatus(item.getAttentionStatus(), true);
        }
    }
}
