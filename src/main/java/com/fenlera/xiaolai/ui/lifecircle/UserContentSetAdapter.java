/*
 * Shows search results in a RecyclerView either as user rows or as dynamic post rows, chosen once
 * by the mode number given to the adapter's constructor. Callers hand in a list with setDataTopic
 * or setDataDynamics. onBindViewHolder reads the list for that mode, fills the matching holder and
 * wires taps to navigation helpers or to the two listener interfaces. The updataPrase overloads
 * change stored posts in place and then ask for the affected rows to be rebound, so the list
 * objects are state shared between caller and adapter. The two holder classes get their views
 * through ButterKnife when they are constructed.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.app.Activity;
import android.content.Context;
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
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.YesNoGradation;
import com.fenlera.xiaolai.view.GradientTextView;
import com.fenlera.xiaolai.widget.GridviewImage;
import com.lsjwzh.widget.text.FastTextView;

import java.util.ArrayList;
import java.util.List;

public class UserContentSetAdapter {

    /**
     * Adapter for one mode: type 1 uses the user list and ViewHolder1, and any other value uses
     * the post list and ViewHolder.
     */
    public static class UserContentResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context mContext;
        /**
         * Fixed at construction; every create, bind and count decision branches on it, so one
         * adapter never mixes the two row kinds.
         */
        private int type;
        /**
         * Rows for mode 1; null until setDataTopic is called, which counts as zero rows.
         */
        private List<TopTopicBean.DataListBean> mTopTopicBean;
        /**
         * Rows for the other modes; null until setDataDynamics is called, and also counted as
         * empty.
         */
        private List<DynamicBean> mMineTopicBean;
        private OnItemClickListener mOnItenClickListener;
        private OnCheckedChangeListener mOnCheckedChangeListener;

        void setOnCheckedChangeListener(OnCheckedChangeListener onItemClickListener) {
            this.mOnCheckedChangeListener = onItemClickListener;
        }

        public UserContentResultAdapter(Context context, int viewtype) {
            this.mContext = context;
            this.type = viewtype;
        }

        void setOnItemClickListener(UserContentResultAdapter.OnItemClickListener onItemClickListener) {
            this.mOnItenClickListener = onItemClickListener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The viewType argument is ignored; the layout depends only on the adapter's mode, so
            // every holder in one list has the same class.
            if (type == 1) {
                return new ViewHolder1(LayoutInflater.from(mContext).inflate(R.layout.item_user_result, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_content_result, parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, final int position) {
            if (type == 1) {
                final TopTopicBean.DataListBean item = getItemTopic(position);

                final ViewHolder1 holder = (ViewHolder1) holder1;
                GlideUtil.glideCircleView(mContext, item.getHeadPhoto(), holder.ivAttentionHead);
                holder.itemAttentionName.setText(item.getNickName());
                String upStr = "•";
                String company;
                String position1;
                // A missing company or position is replaced with fixed placeholder text, so the
                // separator always appears: company A with no position gives A•placeholder.
                if (TextUtils.isEmpty(item.getCompanyName())) {
                    company = "公司未填写";
                } else {
                    company = item.getCompanyName();
                }

                if (TextUtils.isEmpty(item.getPositionName())) {
                    position1 = "职位未填写";
                } else {
                    position1 = item.getPositionName();
                }
                holder.itemAttentionPosition.setText(company + upStr + position1);
                YesNoGradation.setGradationTextOperation(holder.btnFollow, 4, mContext);
                holder.btnFollow.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0);

                // The position is read from the holder at tap time rather than captured at bind
                // time, so it stays right if rows shift before the click; item is captured once
                // per bind.
                holder.btnFollow.setOnClickListener(view -> {
                    if (mOnItenClickListener != null) {
                        int layoutPosition = holder.getLayoutPosition();
                        mOnItenClickListener.onItemClick(layoutPosition, item.getUserId(), item.getAttentionStatus());
                    }

                });
                // Tapping anywhere else on the row opens that user's details, passing the id as a
                // string.
                holder.itemView.setOnClickListener(v -> UINavUtils.gotoPersonalDetailsActivity(mContext, "" + item.getUserId()));
            } else {
                final DynamicBean item = getItemDynamics(position);
                final ViewHolder holder = (ViewHolder) holder1;
                GlideUtil.glideCircleView(mContext, item.getHeadPhoto(), holder.ivPersonalHead);
                holder.itemUserName.setText(item.getNickName());
                holder.itemTopicTime.setText(DateTimeUtils.formatMessageLastTime(item.getGmtCreate()));
                String upStr = "•";
                // Unlike user rows, an empty company or position drops the separator: company A
                // with an empty position shows just A.
                if (item.getCompanyName().equals("") || item.getPositionName().equals("")) {
                    upStr = "";
                }
                holder.itemUserPosition.setText(item.getCompanyName() + upStr + item.getPositionName());
                holder.llUser.setOnClickListener(view -> UINavUtils.gotoPersonalDetailsActivity(mContext, "" + item.getUserId()));

                //设置内容
                String url_0_text = "#" + item.getTopicTitle() + " ";
                String settingString;
                // With a topic title the text reads #title followed by the content, so title T and
                // content C give #T C. url_0_text passes that prefix to TextNumUtils separately,
                // and it is emptied when there is no title so that no prefix is marked.
                if (item.getTopicTitle().equals("")) {
                    url_0_text = "";
                    settingString = item.getContent();
                } else {
                    settingString = url_0_text + item.getContent();
                }

                // When both title and content are empty there is nothing to show, so the view is
                // removed from layout. It is set visible again in the other case because holders
                // are reused.
                if (item.getTopicTitle().equals("") && item.getContent().equals("")) {
                    holder.tvDynamicsContent.setVisibility(View.GONE);
                } else {
                    holder.tvDynamicsContent.setVisibility(View.VISIBLE);
                    SpannableString string;
                    string = TextNumUtils.settingString(mContext, "" + item.getTopicId(), "" + item.getDynId(), url_0_text, settingString);
                    holder.tvDynamicsContent.setText(string);
                }
                // The old listener is detached first, since setChecked on a recycled holder would
                // otherwise report the restored state as a user tap for whatever item was bound
                // before.
                holder.tvPraseNum.setOnCheckedChangeListener(null);
                // A flag of 0 means not praised; any other value checks the box and switches to
                // the highlight colour.
                if (item.getIsParise() == 0) {
                    holder.tvPraseNum.setChecked(false);
                    holder.tvPraseNum.setTextColor(mContext.getResources().getColor(R.color._5a5a5a));
                } else {
                    holder.tvPraseNum.setChecked(true);
                    holder.tvPraseNum.setTextColor(mContext.getResources().getColor(R.color._fe7339));
                }
                holder.tvPraseNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (mOnCheckedChangeListener != null) {
                        int position1 = holder.getLayoutPosition();
                        mOnCheckedChangeListener.OnChecked(buttonView, isChecked, position1, item);
                    }
                });
                // A null or empty image list hides the grid; otherwise the image URLs are copied
                // out in order and handed, with the holder, to GridviewImage.
                if (item.getMomImagesList() == null || item.getMomImagesList().size() == 0) {
                    holder.gvDynamicsPicture.setVisibility(View.GONE);
                } else {
                    holder.gvDynamicsPicture.setVisibility(View.VISIBLE);
                    holder.gvDynamicsPicture.setOnTouchInvalidPositionListener((motionEvent) -> false);
                    ArrayList<String> imageList = new ArrayList<>();
                    for (int i = 0; i < item.getMomImagesList().size(); i++) {
                        imageList.add(item.getMomImagesList().get(i).getImageUrl());
                    }
                    GridviewImage.setImages1(mContext, holder, imageList);
                }
                // The embedded post is hidden when its id is the string 0; otherwise its image and
                // text are shown in the quoted block.
                if (item.getDynamicVo().getDynId().equals("0")) {
                    holder.itemTopic.setVisibility(View.GONE);
                } else {
                    holder.itemTopic.setVisibility(View.VISIBLE);
                    GlideUtil.glideLocalInit(mContext, holder.itemTopicImage, item.getDynamicVo().getHeadPhoto());
                    String url_1_text = "#" + item.getDynamicVo().getTopicTitle() + " ";
                    String settingString1;
                    if (item.getDynamicVo().getTopicTitle().equals("")) {
                        url_1_text = "";
                        settingString1 = item.getDynamicVo().getContent();
                    } else {
                        settingString1 = url_1_text + item.getDynamicVo().getContent();
                    }
                    // When the quoted post has neither title nor content, its author's nickname
                    // fills the block instead. The span call gets empty ids here, unlike the main
                    // content.
                    if (item.getDynamicVo().getTopicTitle().equals("") && item.getDynamicVo().getContent().equals("")) {
                        holder.itemTopicContent.setText(item.getDynamicVo().getNickName());
                    } else {
                        SpannableString string;
                        string = TextNumUtils.settingString(mContext, "", "", url_1_text, settingString1);
                        holder.itemTopicContent.setText(string);
                    }
                }

                // An empty location clears and hides the address line, so a reused holder does not
                // keep an earlier address.
                if (TextUtils.isEmpty(item.getLocation())) {
                    holder.itemAddress.setText("");
                    holder.itemAddress.setVisibility(View.GONE);
                } else {
                    holder.itemAddress.setText(item.getLocation());
                    holder.itemAddress.setVisibility(View.VISIBLE);
                }
                holder.tvShareNum.setText(TextNumUtils.setTextNum(item.getShareNum()));
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity for the share tap to work.
                holder.tvShareNum.setOnClickListener(view -> UINavUtils.gotoForwardingActivity((Activity) mContext, item));
                holder.tvCommentNum.setText(TextNumUtils.setTextNum(item.getReplyNum()));
                holder.tvPraseNum.setText(TextNumUtils.setTextNum(item.getPraiseNum()));

                //跳转详情及其他
                holder.itemView.setOnClickListener(v -> UINavUtils.gotoDynamicDetailsActivity(mContext, "" + item.getDynId()));
                // The address tap passes the address text, location name and coordinates to the
                // address screen.
                holder.itemAddress.setOnClickListener(v -> UINavUtils.gotoAddressDescriptionActivity(mContext, item.getAddress(), item.getLocation(),
                        item.getLatitude(), item.getLongitude()));
            }
        }

        @Override
        public int getItemCount() {
            if (type == 1) {
                // The count comes from the list of the current mode; an unset list counts as zero.
                return mTopTopicBean == null ? 0 : mTopTopicBean.size();
            } else {
                return mMineTopicBean == null ? 0 : mMineTopicBean.size();
            }
        }

        /**
         * Stores the caller's list itself, so later changes by either side are shared. Nothing is
         * notified here, so the caller must refresh the view.
         */
        void setDataTopic(List<TopTopicBean.DataListBean> topTopicBean) {
            this.mTopTopicBean = topTopicBean;
        }

        void setDataDynamics(List<DynamicBean> mineTopicBean) {
            this.mMineTopicBean = mineTopicBean;
        }

        /**
         * Returns null when no list is set; an out-of-range position throws from List.get.
         */
        TopTopicBean.DataListBean getItemTopic(int position) {
            return mTopTopicBean == null ? null : mTopTopicBean.get(position);
        }

        DynamicBean getItemDynamics(int position) {
            return mMineTopicBean == null ? null : mMineTopicBean.get(position);
        }

        /**
         * Toggles praise for one row by position. Praising adds one; unpraising subtracts one but
         * never goes below zero, so a count of 0 stays 0. The item is passed as a payload, but
         * since this adapter has no payload-aware bind, the row is fully rebound.
         */
        public void updataPrase(int oldPosition, boolean isPrase) {
            if (isPrase) {
                getItemDynamics(oldPosition).setPraiseNum((getItemDynamics(oldPosition).getPraiseNum() + 1));
                getItemDynamics(oldPosition).setIsParise(1);
            } else {
                getItemDynamics(oldPosition).setPraiseNum(Math.max(getItemDynamics(oldPosition).getPraiseNum() - 1, 0));
                getItemDynamics(oldPosition).setIsParise(0);
            }
            notifyItemChanged(oldPosition, getItemDynamics(oldPosition));
        }

        /**
         * Overwrites the share, reply and praise counts with absolute values for every post whose
         * dynId matches. Each match is rebound at its index i, which advances for every entry
         * scanned.
         */
        public void updataPrase(int forwardingNum, int commentNum, int pariseNum, String dynId, boolean isPrase) {
            if (mMineTopicBean != null) {
                int i = 0;
                for (DynamicBean data : mMineTopicBean) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(forwardingNum);
                        data.setReplyNum(commentNum);
                        data.setPraiseNum(pariseNum);
                        if (isPrase) {
                            data.setIsParise(1);
                        } else {
                            data.setIsParise(0);
                        }
                        notifyItemChanged(i, data);
                    }
                    i++;
                }
            }
        }

        /**
         * Adds one to the share count of each post with the given dynId and rebinds it.
         */
        public void updataPrase(String dynId) {
            if (mMineTopicBean != null) {
                int i = 0;
                for (DynamicBean data : mMineTopicBean) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(data.getShareNum() + 1);
                        notifyItemChanged(i, data);
                    }
                    i++;
                }
            }
        }

        interface OnItemClickListener {
            /**
             * Receives the row's current position plus the user id and attention status read from
             * the item when the row was bound.
             */
            void onItemClick(int position, int userId, int attentionStatus);
        }

        interface OnCheckedChangeListener {
            /**
             * Called with the new checked state, the row's current position and the post bound to
             * that row.
             */
            void OnChecked(CompoundButton buttonView, boolean isChecked, int position, DynamicBean dataBean);
        }
    }

    /**
     * Holder for post rows; ButterKnife.bind fills its fields in the constructor, and each view
     * must exist in item_content_result.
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
        @BindView(R.id.tv_dynamics_content)
        FastTextView tvDynamicsContent;
        @BindView(R.id.gv_dynamics_picture)
        public MyGridView gvDynamicsPicture;
        @BindView(R.id.item_topic_image)
        ImageView itemTopicImage;
        @BindView(R.id.item_topic_content)
        TextView itemTopicContent;
        @BindView(R.id.item_topic)
        LinearLayout itemTopic;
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for user rows, bound from item_user_result the same way.
     */
    public static class ViewHolder1 extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_attention_head)
        ImageView ivAttentionHead;
        @BindView(R.id.item_attention_name)
        TextView itemAttentionName;
        @BindView(R.id.item_attention_position)
        TextView itemAttentionPosition;
        @BindView(R.id.btn_follow)
        GradientTextView btnFollow;

        public ViewHolder1(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
