/*
 * Feeds a RecyclerView with one of two kinds of rows, fixed by the type given at construction: 1
 * shows user rows from a list of TopTopicBean.DataListBean, any other value shows dynamic posts
 * from a list of DynamicBean. The owner sets the list with the matching setter, and getItemCount,
 * onCreateViewHolder and both onBindViewHolder overloads branch on that same type, so list and
 * type must agree. Follow and praise events go out through listeners the owner registers, and the
 * updataPrase overloads change the stored beans in place and request a redraw of the affected
 * rows.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.GridviewImage;
import com.lsjwzh.widget.text.FastTextView;

import java.util.List;

public class UserContentSetAdapter {
    public static class UserContentResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Activity mContext;
        private int mItemTopic;
        private List<TopTopicBean.DataListBean> mTopTopicBean;
        private List<DynamicBean> mMineTopicBean;

        private OnItemClickListener mOnItenClickListener;
        private OnCheckedChangeListener mOnCheckedChangeListener;

        private ConcernLayout.OnConcernClickListener mOnConcernClickListener;
        /**
         * Set once in the constructor; 1 selects user rows, every other value selects dynamic
         * rows.
         */
        private int type;

        void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
            this.mOnCheckedChangeListener = listener;
        }

        public UserContentResultAdapter(Activity context, int type) {
            mContext = context;
            this.type = type;
        }

        void setOnItemClickListener(OnItemClickListener listener) {
            this.mOnItenClickListener = listener;
        }

        public void setOnConcernClickListener(ConcernLayout.OnConcernClickListener onConcernClickListener) {
            mOnConcernClickListener = onConcernClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (type == 1) {
                return new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_user_result, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_content_result, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (type == 1) {
                TopTopicBean.DataListBean item = getItemTopic(position);
                ViewHolder1 holder_topic = (ViewHolder1) holder;
                if (CollectionUtils.isEmpty(payloads)) {
                    holder_topic.mConcernLayout.changeByUserConcernStatus(item.getAttentionStatus(), false);
                    super.onBindViewHolder(holder, position, payloads);
                } else {
                    holder_topic.mConcernLayout.changeByUserConcernStatus(item.getAttentionStatus());
                }
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (type == 1) {
                // Users
                TopTopicBean.DataListBean item = getItemTopic(position);
                ViewHolder1 holder_topic = (ViewHolder1) holder;
                GlideUtil.glideCircleView(mContext, item.getHeadPhoto(), holder_topic.ivAttentionHead);
                holder_topic.itemAttentionName.setText(item.getNickName());

                SocialTextUtils.showFullCompany(holder_topic.itemAttentionPosition,item);

                // No follow button for the current user
                boolean concern = String.valueOf(item.getUserId()).equals(UserInfoManager.getInstance().getUserId());
                holder_topic.mConcernLayout.setVisibility(concern ? View.GONE : View.VISIBLE);
                // A fresh listener replaces the one left on a recycled holder; it hands the outer
                // listener the holder's current adapter position as the data argument, not the
                // data ConcernLayout passes in.
                holder_topic.mConcernLayout.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
                    @Override
                    public void onClicked(View view, boolean isConcerned, @Nullable Object data) {
                        if (null != mOnConcernClickListener) {
                            mOnConcernClickListener.onClicked(view, isConcerned, holder_topic.getAdapterPosition());
                        }
                    }
                });

                holder_topic.itemView.setOnClickListener(v -> {
                    UINavUtils.gotoPersonalDetailsActivity(mContext,item.getUserId() + "");
                });
            } else {
                //Dynamics
                DynamicBean item = getItemDynamics(position);

                ViewHolder holder1 = ((ViewHolder) holder);
                GlideUtil.glideCircleView(mContext, item.getHeadPhoto(), holder1.ivPersonalHead);
                holder1.itemUserName.setText(item.getNickName());
                holder1.itemTopicTime.setText(DateTimeUtils.formatMessageLastTime(item.getGmtCreate()));

                SocialTextUtils.showFullCompany(holder1.itemUserPosition,item);

                holder1.llUser.setOnClickListener(v -> UINavUtils.gotoPersonalDetailsActivity(mContext,item.getUserId() + ""));

                // The topic title is wrapped as a hashtag with a trailing space and put in front
                // of the content: title Run and content hi give "#Run# hi", while an empty title
                // adds nothing. The text view is hidden only when both title and content are
                // empty.
                String topic = "#" + item.getTopicTitle() + "# ";
                if (item.getTopicTitle().equals("")) {
                    topic = "";
                }
                String allContent = topic + item.getContent();
                if (item.getTopicTitle().equals("") && item.getContent().equals("")) {
                    holder1.tvDynamicsContent.setVisibility(View.GONE);
                } else {
                    holder1.tvDynamicsContent.setVisibility(View.VISIBLE);
                    SpannableString spannableString = TextNumUtils.settingString(mContext, item.getTopicId() + "", item.getDynId() + "", topic, allContent);
                    holder1.tvDynamicsContent.setText(spannableString);
                }

                // The old listener is detached before setChecked, so restoring the state of a
                // recycled row does not report a praise change for whichever item the row showed
                // before.
                holder1.tvPraseNum.setOnCheckedChangeListener(null);
                if (item.getIsParise() == 0) {
                    holder1.tvPraseNum.setChecked(false);
                } else {
                    holder1.tvPraseNum.setChecked(true);
                }
                // Reads the layout position at tap time instead of capturing position, since the
                // row may have moved after it was bound.
                holder1.tvPraseNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (mOnCheckedChangeListener != null) {
                        int position1 = holder.getLayoutPosition();
                        mOnCheckedChangeListener.OnChecked(buttonView, isChecked, position1, item);
                    }
                });

                // The grid is hidden when the image list is null or empty; otherwise it is shown
                // and filled by GridviewImage.setImages1, with a touch listener that returns false
                // for every event.
                if (item.getMomImagesList() == null || item.getMomImagesList().size() == 0) {
                    holder1.gvDynamicsPicture.setVisibility(View.GONE);
                } else {
                    holder1.gvDynamicsPicture.setVisibility(View.VISIBLE);
                    holder1.gvDynamicsPicture.setOnTouchInvalidPositionListener(
                            motionEvent -> false);
                    GridviewImage.setImages1(mContext, holder1, item.getMomImagesList());
                }

                // A shared topic takes priority over a shared dynamic: the card shows the topic
                // cover when shareTopicId is valid, else the head photo from the shared dynamic's
                // data when shareDynId is valid, else the card is hidden.
                if (DynamicViewUtils.isValidId(item.getShareTopicId())) {
                    holder1.itemTopic.setVisibility(View.VISIBLE);
                    GlideUtil.glideLocalInit(mContext, holder1.itemTopicImage, item.getShareTopicVo().getCoverUrl());
                    holder1.itemTopicContent.setText(DynamicViewUtils.getSharedContent(mContext, item));
                } else if (DynamicViewUtils.isValidId(item.getShareDynId())) {
                    holder1.itemTopic.setVisibility(View.VISIBLE);
                    GlideUtil.glideLocalInit(mContext, holder1.itemTopicImage, item.getDynamicVo().getHeadPhoto());
                    holder1.itemTopicContent.setText(DynamicViewUtils.getSharedContent(mContext, item));
                } else {
                    holder1.itemTopic.setVisibility(View.GONE);
                }
                holder1.itemTopic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DynamicViewUtils.navToShared(mContext, item);
                    }
                });
                // The text is cleared as well as hidden so a recycled row shows no stale place
                // name.
                if (TextUtils.isEmpty(item.getLocation())) {
                    holder1.itemAddress.setText("");
                    holder1.itemAddress.setVisibility(View.GONE);
                } else {
                    holder1.itemAddress.setText(item.getLocation());
                    holder1.itemAddress.setVisibility(View.VISIBLE);
                }
                holder1.tvShareNum.setText(TextNumUtils.lifeShareNum(item.getShareNum()));
                holder1.tvShareNum.setOnClickListener(v -> UINavUtils.gotoForwardingActivity(mContext, item));

                holder1.tvCommentNum.setText(TextNumUtils.lifeCommentNum(item.getReplyNum()));
                holder1.tvPraseNum.setText(TextNumUtils.lifePariseNum(item.getPraiseNum()));

                // A tap elsewhere on the row opens the dynamic's detail page; the user strip,
                // shared card, share count and address have their own targets.
                holder1.itemView.setOnClickListener(v -> {
                    UINavUtils.gotoDynamicDetailV2Activity(mContext,item.getDynId(), item.getUserId());
                });
                holder1.itemAddress.setOnClickListener(v -> UINavUtils.gotoAddressDescriptionActivity(mContext, item.getAddress(), item.getLocation(), item.getLatitude(), item.getLongitude()));

            }
        }


        @Override
        public int getItemCount() {
            if (type == 1) {
                // A list that was never set counts as empty, so no bind reaches the null that
                // getItemTopic or getItemDynamics would return.
                return mTopTopicBean != null ? mTopTopicBean.size() : 0;
            } else {
                return mMineTopicBean != null ? mMineTopicBean.size() : 0;
            }

        }

        /**
         * Stores the caller's list reference without notifying; the caller must refresh the
         * adapter, and later changes to that list show up here.
         */
        void setDataTopic(List<TopTopicBean.DataListBean> datas) {
            mTopTopicBean = datas;
        }

        void setDataDynamics(List<DynamicBean> datas) {
            mMineTopicBean = datas;
        }

        /**
         * Returns null only when no list is set; an index outside the list throws.
         */
        TopTopicBean.DataListBean getItemTopic(int position) {
            return mTopTopicBean == null ? null : mTopTopicBean.get(position);
        }

        DynamicBean getItemDynamics(int position) {
            return mMineTopicBean == null ? null : mMineTopicBean.get(position);
        }

        interface OnItemClickListener {
            void onItemClick(int mainClass, int index, int type);
        }

        interface OnCheckedChangeListener {
            void OnChecked(CompoundButton buttonView, boolean isChecked, int position, DynamicBean item);

        }

        /**
         * Adjusts the praise count and praised flag of the row at position, never letting the
         * count drop below zero: a count of 0 that is unpraised stays 0, and 4 that is praised
         * becomes 5. The bean itself goes out as the payload, and the dynamic list must be set.
         */
        public void updataPrase(int position, boolean isPraise) {
            if (isPraise) {
                getItemDynamics(position).setPraiseNum(getItemDynamics(position).getPraiseNum() + 1);
                getItemDynamics(position).setIsParise(1);
            } else {
                getItemDynamics(position).setPraiseNum(Math.max(getItemDynamics(position).getPraiseNum() - 1, 0));
                getItemDynamics(position).setIsParise(0);
            }
            notifyItemChanged(position, getItemDynamics(position));
        }

        /**
         * Updates every row whose dynId matches, not only the first, overwriting its share, reply
         * and praise counts and praised flag; i tracks each row's list position for the redraw.
         * dynId must not be null, and nothing happens when no dynamic list is set.
         */
        public void updataPrase(int shareNum, int replyNum, int praiseNum, String dynId, boolean isPraise) {
            if (mMineTopicBean != null) {
                int i = 0;
                for (DynamicBean item : mMineTopicBean) {
                    if (dynId.equals(item.getDynId())) {
                        item.setShareNum(shareNum);
                        item.setReplyNum(replyNum);
                        item.setPraiseNum(praiseNum);
                        if (isPraise) {
                            item.setIsParise(1);
                        } else {
                            item.setIsParise(0);
                        }
                        notifyItemChanged(i, item);
                    }
                    i++;
                }
            }
        }

        /**
         * Adds one to the share count of each row with the given dynId, so 7 becomes 8, and
         * redraws that row.
         */
        public void updataPrase(String dynId) {
            if (mMineTopicBean != null) {
                int i = 0;
                for (DynamicBean item : mMineTopicBean) {
                    if (dynId.equals(item.getDynId())) {
                        item.setShareNum(item.getShareNum() + 1);
                        notifyItemChanged(i, item);
                    }
                    i++;
                }
            }
        }
    }

    /**
     * Holder for a dynamic row; ButterKnife.bind in the constructor fills every annotated field
     * through UserContentSetAdapter$ViewHolder_ViewBinding, and a missing id makes construction
     * throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personal_head)
        ImageView ivPersonalHead;
        @BindView(R.id.item_user_name)
        TextView itemUserName;
        @BindView(R.id.item_topic_time)
        TextView itemTopicTime;
        @BindView(R.id.item_user_position)
        TextView itemUserPosition;
        @BindView(R.id.tv_forward_source)
        FastTextView tvDynamicsContent;
        @BindView(R.id.gv_dynamics_picture)
        public MyGridView gvDynamicsPicture;
        @BindView(R.id.item_topic_image)
        ImageView itemTopicImage;
        @BindView(R.id.item_topic_content)
        TextView itemTopicContent;
        @BindView(R.id.item_topic)
        ConstraintLayout itemTopic;
        @BindView(R.id.item_address)
        TextView itemAddress;
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;
        @BindView(R.id.tv_praise_num)
        CheckBox tvPraseNum;
        @BindView(R.id.ll_user)
        LinearLayout llUser;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holder for a user row, filled the same way through
     * UserContentSetAdapter$ViewHolder1_ViewBinding.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_attention_head)
        ImageView ivAttentionHead;
        @BindView(R.id.item_attention_name)
        TextView itemAttentionName;
        @BindView(R.id.item_attention_position)
        TextView itemAttentionPosition;
        @BindView(R.id.concern_layout)
        ConcernLayout mConcernLayout;

        public ViewHolder1(View view) {
            super(view);

            ButterKnife.bind(this,view);
        }
    }

}
