/*
 * Renders a mixed feed of three row kinds (recommended users, topics and posts) with one layout
 * per view type, and keeps those rows in step with likes, follows and edits made elsewhere.
 * convert binds each row; for posts it delegates the body, forwarded source and attached topic
 * card to convertDynamicContent and showTopic. Taps open detail screens through UINavUtils, while
 * follow widgets report to an external OnConcernClickListener. While attached to a RecyclerView
 * the adapter is registered on the default EventBus, and several update methods both mutate cached
 * beans in place and post DynamicEvent or ConcernEvent, which this adapter also receives. mPage,
 * set from the host activity or Refreshable, labels the statistics events sent on clicks.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseAttention;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.bean.event.ConcernEvent;
import com.fenlera.xiaolai.bean.event.DynamicEvent;
import com.fenlera.xiaolai.constant.UserConcernStatus;
import com.fenlera.xiaolai.ui.circle.lifecircle.ContentResultFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.PersonalDetailActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.SingleTopicActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.main.CircleAttentionFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.main.CircleRecommendFragment;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.ForwardUtils;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.MyTextUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.CollapsibleTextView;
import com.fenlera.xiaolai.widget.ConcernLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each entity's getItemType must equal one of the constants below, because the base adapter picks
 * the registered layout by that value and the code here casts items by view type.
 */
public class LifeCircleAttentionAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseExtendViewHolder> {

    /**
     * View type keys shared by the constructor's layout registration, the item click switch and
     * convert; an entity reporting any other type matches no branch and is bound with nothing.
     */
    public static final int RECOMMEND = 1, TOPIC = 2, DYNAMIC = 3;

    private Activity mActivity;
    private ConcernLayout.OnConcernClickListener mOnConcernClickListener;
    private Refreshable mRefreshable;
    /**
     * When true, posts always show their publish time and never the follow button, even for
     * authors the current user does not follow.
     */
    private boolean mAlwaysShowTime = false;

    /**
     * Page label passed to StatisticManager; it stays null unless the host activity or Refreshable
     * is one of the recognised types, in which case the click events for posts are skipped
     * entirely.
     */
    private String mPage;
    /**
     * Reused for every post bind; clone overwrites its whole state from the current layout, so
     * nothing leaks between rows, but it must only be used on the main thread.
     */
    private ConstraintSet mConstraintSet = new ConstraintSet();

    public LifeCircleAttentionAdapter(Activity activity) {
        this(activity, false);
    }

    public LifeCircleAttentionAdapter(Activity activity, boolean alwaysShowTime) {
        // No initial list is supplied; rows are provided later through the base adapter's data
        // setters.
        super(null);
        mAlwaysShowTime = alwaysShowTime;
        addItemType(RECOMMEND, R.layout.item_life_circle_attention_recommend);
        addItemType(TOPIC, R.layout.item_life_circle_attention_topic);
        addItemType(DYNAMIC, R.layout.item_life_circle2);

        mActivity = activity;
        // Only a PersonalDetailActivity host gets a label here; a later setRefreshable call with a
        // recognised host overwrites it.
        if (mActivity != null) {
            if (mActivity instanceof PersonalDetailActivity) {
                mPage = "个人主页";
            }
        }

        // The casts below rely on the view type matching the entity class. For posts, convert also
        // puts its own listener on ll_dynamics_bg, which prefers the forwarded post's ids; this
        // listener uses the outer post's ids.
        setOnItemClickListener((baseQuickAdapter, view, i) -> {
            switch (getItemViewType(i)) {
                case RECOMMEND: {
                    RecommendItem recommendItem = (RecommendItem) getItem(i);
                    UINavUtils.gotoPersonalDetailsActivity(mActivity, String.valueOf(recommendItem.getUserId()));
                    break;
                }
                case TOPIC: {
                    TopicItem topicItem = (TopicItem) getItem(i);
                    StatisticManager.onStatisticEvent("Enter_Topic", null, "动态");
                    UINavUtils.gotoSingleTopicActivity(mActivity, String.valueOf(topicItem.getTopicId()));
                    break;
                }
                case DYNAMIC: {
                    if (!TextUtils.isEmpty(mPage)) {
                        StatisticManager.onStatisticEvent("Click_LifeCircle_Post", null, mPage);
                    }
                    DynamicBean dynamic = (DynamicBean) getItem(i);
                    UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynamic.getDynId(), dynamic.getUserId());
                    break;
                }
            }
        });
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Paired with the unregister on detach; the adapter must be attached to only one
        // RecyclerView at a time, since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN mode delivers on the UI thread, so the list mutations and notify calls in the handlers
     * run where RecyclerView requires them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicEventOnMain(DynamicEvent dynamicEvent) {
        updateDynamicByEvent(dynamicEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConcernEventOnMain(ConcernEvent concernEvent) {
        updateConcernByEvent(concernEvent);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Events posted while detached are not received, so a reattached adapter keeps whatever
        // values its beans held until the host reloads or another update arrives.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Host callback used when a post is created or deleted, since those change which rows exist
     * rather than one row's values; setRefreshable also derives mPage from the host's type.
     */
    public interface Refreshable {
        void doRefresh();
    }

    /**
     * convert reads this field whenever a row binds, so it should be set before data arrives or
     * the rows rebound afterwards.
     */
    public void setOnConcernClickListener(ConcernLayout.OnConcernClickListener onConcernClickListener) {
        mOnConcernClickListener = onConcernClickListener;
    }

    public void setRefreshable(Refreshable refreshable) {
        mRefreshable = refreshable;
        // The first matching type wins; a host of any other type leaves mPage at its previous
        // value, which may be the constructor's label or null.
        if (mRefreshable != null) {
            if (mRefreshable instanceof CircleRecommendFragment) {
                mPage = "推荐页";
            } else if (mRefreshable instanceof CircleAttentionFragment) {
                mPage = "关注页";
            } else if (mRefreshable instanceof SingleTopicActivity) {
                mPage = "话题详情";
            } else if (mRefreshable instanceof ContentResultFragment) {
                mPage = "搜索页";
            }
        }
    }

    @Override
    protected void convert(BaseExtendViewHolder helper, MultiItemEntity item) {
        // The holder's view type comes from the same entity, so each case can cast item to the
        // bean class it expects.
        switch (helper.getItemViewType()) {
            case RECOMMEND: {
                RecommendItem recommendItem = (RecommendItem) item;
                // The boolean given to setGone is the visibility flag, as its use throughout this
                // method shows; the heading appears only on items flagged as the first of the
                // recommend group.
                helper.setGone(R.id.tv_recommend_title, recommendItem.isRECOMMEND_TITLE());
                helper
                        .setAvatarUrl(R.id.avatar, recommendItem.getHeadPhoto())
                        .setText(R.id.tv_recommend_name, recommendItem.getNickName())
                        .setText(R.id.tv_recommend_content, recommendItem.getDescription())
                        .setText(R.id.tv_fans_num, TextUtils.concat("粉丝数:", (String.valueOf(recommendItem.getFansNum()))));
                helper.setAttentionStatus(R.id.concern, recommendItem.getAttentionStatu(), false);
                helper.addClickAttention(R.id.concern, mOnConcernClickListener, this);
                break;
            }
            case TOPIC: {
                TopicItem topicItem = (TopicItem) item;
                helper.setGone(R.id.ll_topic_title, topicItem.isTOPIC_TITLE());
                // Taps on tv_more go to the base adapter's child click listener, which the host
                // handles.
                helper.addOnClickListener(R.id.tv_more);
                helper
                        .setAvatarUrl(R.id.iv_head, topicItem.getCoverUrl())
                        .setText(R.id.tv_topics_name, TextUtils.concat("#", topicItem.getTopicTitle(), "#"))
                        .setText(R.id.tv_topics_content, topicItem.getTopicDetail());
                helper.setAttentionStatus(R.id.concern_layout, topicItem.getAttentionStatu(), false);
                helper.addClickAttention(R.id.concern_layout, mOnConcernClickListener, this);
                break;
            }
            case DYNAMIC: {
                DynamicBean dynamic = (DynamicBean) item;

                helper
                        .setAvatarUrl(R.id.avatar, dynamic.getHeadPhoto())
                        .setText(R.id.nickname, dynamic.getNickName());
                //点击item
                helper.getView(R.id.ll_dynamics_bg).setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(mPage)) {
                        StatisticManager.onStatisticEvent("Click_LifeCircle_Post", null, mPage);
                    }
                    String dynId = dynamic.getDynId();
                    String userId = dynamic.getUserId();
                    if (dynamic.getDynamicVo() != null) {
                        dynId = MyTextUtils.whichNotEmpty(dynamic.getDynamicVo().getDynId(), dynId);
                        userId = MyTextUtils.whichNotEmpty(dynamic.getDynamicVo().getUserId(), userId);
                    }
                    UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynId, userId);
                });

                String fullCompany = dynamic.getFullCompany();
                // The nickname's parent must be a ConstraintLayout or this cast throws.
                ConstraintLayout constraintLayout = (ConstraintLayout) helper.getView(R.id.nickname).getParent();
                // Constraints are rebuilt on every bind because a recycled row keeps the previous
                // row's layout: the nickname is pinned left and top to the avatar with its bottom
                // cleared.
                mConstraintSet.clone(constraintLayout);
                mConstraintSet.clear(R.id.nickname, ConstraintSet.BOTTOM);
                mConstraintSet.connect(R.id.nickname, ConstraintSet.LEFT, R.id.avatar, ConstraintSet.RIGHT);
                mConstraintSet.connect(R.id.nickname, ConstraintSet.TOP, R.id.avatar, ConstraintSet.TOP);
                helper.setGone(R.id.company, !TextUtils.isEmpty(fullCompany)).setText(R.id.company, fullCompany);

                // Without a company line the nickname's bottom is tied to the avatar's bottom too,
                // so with top and bottom both on the avatar it is centred vertically beside it;
                // with a company its bottom stays free and it sits at the avatar's top.
                if (TextUtils.isEmpty(fullCompany)) {
                    mConstraintSet.connect(R.id.nickname, ConstraintSet.BOTTOM, R.id.avatar, ConstraintSet.BOTTOM);
                }

                mConstraintSet.applyTo(constraintLayout);

                {
                    // The author counts as followed when attentionUser is non-zero or the author
                    // is the signed-in user; for example, the user's own post with attentionUser 0
                    // still shows the time and no follow button.
                    boolean conderned = dynamic.getAttentionUser() != 0 || TextUtils.equals(dynamic.getUserId(), UserInfoManager
                            .getInstance()
                            .getUserId());
                    boolean showTime = conderned || mAlwaysShowTime;
                    helper
                            .setGone(R.id.time, showTime)
                            .setText(R.id.time, DateTimeUtils.formatMessageLastTime(dynamic.getPublishTime()));
                    // The follow button is exactly the complement of the time label.
                    helper.setGone(R.id.concern_layout, !showTime);
                    if (!showTime) {
                        // The button can only appear for unfollowed authors, so it is always bound
                        // in the not-followed state.
                        helper.setAttentionStatus(R.id.concern_layout, UserConcernStatus.NOT_CONCERN.getValue(), false);
                        helper.addClickAttention(R.id.concern_layout, mOnConcernClickListener, this);
                    }
                }
                convertDynamicContent(helper, dynamic);

                // Image grid source: the post's own images first, else the forwarded post's
                // images, else the grid is hidden; the adapter position is passed along with the
                // list.
                if (CollectionUtils.isEmpty(dynamic.getMomImagesList())) {

                    if (dynamic.getDynamicVo() == null || CollectionUtils.isEmpty(dynamic.getDynamicVo().getMomImagesList())) {
                        helper.setGone(R.id.gv_dynamics_picture, false);
                    } else {
                        helper.setGone(R.id.gv_dynamics_picture, true);
                        dynamic.setImages(mContext, mActivity, (MyGridView) helper.getView(R.id.gv_dynamics_picture), dynamic.getDynamicVo().getMomImagesList(), helper.getAdapterPosition());
                    }

                } else {
                    helper.setGone(R.id.gv_dynamics_picture, true);
                    dynamic.setImages(mContext, mActivity, (MyGridView) helper.getView(R.id.gv_dynamics_picture), dynamic.getMomImagesList(), helper.getAdapterPosition());
                }


                //位置
                helper
                        .setGone(R.id.address, !TextUtils.isEmpty(dynamic.showAddress()))
                        .setText(R.id.address, dynamic.showAddress());
                //点赞，分享，评论
                helper
                        //点赞
                        .setText(R.id.tv_praise_num, TextNumUtils.lifePariseNum(dynamic.getPraiseNum()))
                        //分享
                        .setText(R.id.tv_share_num, TextNumUtils.lifeShareNum(dynamic.getShareNum()))
                        //评论
                        .setText(R.id.tv_comment_num, TextNumUtils.lifeCommentNum(dynamic.getReplyNum()));

                CheckBox praiseNumView = helper.getView(R.id.tv_praise_num);
                // Checked for any non-zero isParise; updateLikedItem and updateDynamicInfo store 1
                // for liked and 0 otherwise.
                praiseNumView.setChecked(dynamic.getIsParise() != 0);
                //点击地址
                helper.getView(R.id.address).setOnClickListener(v -> {
                    UINavUtils.gotoAddressDescriptionActivity(mContext, dynamic.getAddress(), dynamic.getLocation(),
                            dynamic.getLatitude(), dynamic.getLongitude());
                });
                //点击分享
                helper.getView(R.id.tv_share_num).setOnClickListener(v -> {
                    String originalContent = dynamic.getContent();
                    if (DynamicViewUtils.isValidId(dynamic.getShareDynId()) && dynamic.getShareDynId().equals(dynamic.getDynId())) {
                        StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "转发", mPage);
                        DynamicBean.DynamicVoBean dynamicVo = dynamic.getDynamicVo();
                        dynamic.setContent(TextUtils.concat("//┫@", dynamicVo.getNickName(), "┣", "┗", dynamicVo.getUserId(), "┛:", dynamic.getContent()).toString());
                    }
                    UINavUtils.gotoForwardingActivity(mActivity, dynamic);
                    dynamic.setContent(originalContent);
                });

                // Logs the comment statistic, then opens the detail screen with the outer post's
                // ids, the same target the item click uses.
                helper.getView(R.id.tv_comment_num).setOnClickListener(v -> {
                    StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "评论1", mPage);
                    UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynamic.getDynId(), dynamic.getUserId());
                });


                // The nickname, avatar and company line each open the author's personal page.
                helper.getView(R.id.nickname).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UINavUtils.gotoPersonalDetailsActivity(mActivity, dynamic.getUserId());
                    }
                });

                helper.getView(R.id.avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UINavUtils.gotoPersonalDetailsActivity(mActivity, dynamic.getUserId());
                    }
                });

                helper.getView(R.id.company).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UINavUtils.gotoPersonalDetailsActivity(mActivity, dynamic.getUserId());
                    }
                });

                // Praise and topic-follow taps go to the host's child click listener;
                // updateLikedItem and updateFollowedTopic are the ways to reflect the outcome in
                // these rows.
                helper.addOnClickListener(R.id.tv_praise_num).addOnClickListener(R.id.item_topic_follow);
            }
            break;
        }
    }

    /**
     * Binds the post text and the forward block. A forwarded post whose id is "0" is treated the
     * same as no forwarded post, both here and for the forward block.
     */
    private void convertDynamicContent(BaseExtendViewHolder helper, DynamicBean item) {
        // The text view is hidden for empty content but is still bound below.
        helper.setGone(R.id.tv_content, !TextUtils.isEmpty(item.getContent()));
        CollapsibleTextView collapsibleTextView = helper.getView(R.id.tv_content);
        // Original posts use their own showContent; forwarded posts run the raw content through
        // ForwardUtils.showNameAndId, which receives the markup the share button builds.
        if (item.getDynamicVo() == null || "0".equals(item.getDynamicVo().getDynId())) {
            //自己发表的动态
            collapsibleTextView.setMyText(item.showContent(mContext));
        } else {
            //转发的动态
            collapsibleTextView.setMyText(ForwardUtils.showNameAndId(mActivity, item.getContent(), true));
        }
        // LinkMovementMethod lets clickable spans inside the text respond to taps; a tap elsewhere
        // on the view opens the post detail.
        collapsibleTextView.setMovementMethod(LinkMovementMethod.getInstance());
        collapsibleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UINavUtils.gotoDynamicDetailV2Activity(mContext, item.getDynId(), item.getUserId());
            }
        });

        DynamicBean.DynamicVoBean dynamicVoBean = item.getDynamicVo();
        DynamicBean.ShareTopicBean shareTopicVo = item.getShareTopicVo();
        int padding_12 = ResUtils.getDimensPixelOffset(R.dimen.dp_12);
        int padding_10 = ResUtils.getDimensPixelOffset(R.dimen.dp_10);
        // This spacer depends only on the forwarded post having images, not on the post's own
        // images.
        if (dynamicVoBean != null && !CollectionUtils.isEmpty(dynamicVoBean.getMomImagesList())) {
            helper.getView(R.id.gv_dynamics_picture_top_10).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.gv_dynamics_picture_top_10).setVisibility(View.GONE);
        }
        // Original-post branch: the forward container only hosts the topic card. Its click
        // listener is cleared because a recycled view may still carry the forwarded-post listener
        // from an earlier row.
        if (dynamicVoBean == null || "0".equals(dynamicVoBean.getDynId())) {

            helper.setGone(R.id.tv_forward_source, false);

            helper.getView(R.id.ll_forward).setOnClickListener(null);

            helper.setGone(R.id.ll_forward, true);

            helper.setBackgroundColor(R.id.ll_forward, ResUtils.getColor(R.color.v2ColorContent));

            // With no topic, or topic id "0", the card is hidden and the container gets no bottom
            // padding; otherwise 12dp bottom padding separates the card.
            if (shareTopicVo == null || "0".equals(shareTopicVo.getTopicId())) {
                helper.setGone(R.id.item_topic, false);
                helper.getView(R.id.ll_forward).setPadding(padding_12, 0, padding_12, 0);
            } else {
                helper.getView(R.id.ll_forward).setPadding(padding_12, 0, padding_12, padding_12);
                showTopic(helper, shareTopicVo);
            }

        } else {


            // Forwarded branch: a different background and 10dp top padding set the quoted post
            // apart, and both the source text and the container open the forwarded post.
            helper.setBackgroundColor(R.id.ll_forward, ResUtils.getColor(R.color.common_window_background));
            helper.getView(R.id.ll_forward).setPadding(padding_12, padding_10, padding_12, padding_12);
            helper.setGone(R.id.ll_forward, true).setGone(R.id.tv_forward_source, true);

            //被转发的动态
            CollapsibleTextView tvForwardSource = helper.getView(R.id.tv_forward_source);
            tvForwardSource.setMovementMethod(LinkMovementMethod.getInstance());
            tvForwardSource.setMyText(DynamicViewUtils.getSharedSourceDynamicContent(mContext, item));
            tvForwardSource.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynamicVoBean.getDynId(), dynamicVoBean.getUserId());
                }
            });

            helper.getView(R.id.ll_forward).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynamicVoBean.getDynId(), dynamicVoBean.getUserId());
                }
            });

            // The topic card shows the forwarded post's topic, not the outer post's.
            DynamicBean.ShareTopicBean forwardShareTopic = dynamicVoBean.getShareTopicVo();
            if (forwardShareTopic == null || "0".equals(forwardShareTopic.getTopicId())) {
                helper.setGone(R.id.item_topic, false);
            } else {
                showTopic(helper, forwardShareTopic);
            }
        }

        // The topic id is resolved at tap time from the outer post, then from the forwarded post,
        // the same order as getSharedTopic. The outer topic therefore wins even when the card
        // shows the forwarded one, and a tap does nothing when neither id is valid.
        helper.getView(R.id.item_topic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topicId = null;
                if (item.getShareTopicVo() != null) {
                    topicId = item.getShareTopicVo().getTopicId();
                }
                if (!DynamicViewUtils.isValidId(topicId) && item.getDynamicVo() != null && item.getDynamicVo().getShareTopicVo() != null) {
                    topicId = item.getDynamicVo().getShareTopicVo().getTopicId();
                }
                if (DynamicViewUtils.isValidId(topicId)) {
                    StatisticManager.onStatisticEvent("Enter_Topic", null, "动态");
                    UINavUtils.gotoSingleTopicActivity(mActivity, topicId);
                }
            }
        });

    }

    /**
     * The follow control is hidden only when attention equals 1; 2 and every other value show it.
     * These values are written by updateFollowedTopic.
     */
    private static void showTopic(BaseExtendViewHolder holder, DynamicBean.ShareTopicBean shareTopicBean) {
        holder.setGone(R.id.item_topic, true);
        holder
                .setImageUrl(R.id.item_topic_image, shareTopicBean.getCoverUrl())
                .setText(R.id.item_topic_content, shareTopicBean.getTopicTitle())
                .setText(R.id.item_topic_detail, shareTopicBean.getTopicDetail());
        int attention = shareTopicBean.getAttention();
        if (attention == 2) {
            holder.setGone(R.id.item_topic_follow, true);
        } else if (attention == 1) {
            holder.setGone(R.id.item_topic_follow, false);
        } else {
            holder.setGone(R.id.item_topic_follow, true);
        }
    }

    /**
     * 点赞的时候更新item
     */
    public void updateLikedItem(String dynId, boolean isLike) {
        // Every entity is cast to DynamicBean, so this is only valid for lists holding posts
        // alone; i is the data index and the header count is added to get the adapter position.
        // There is no break, so every row with this id is updated, each posting its own event.
        int i = 0;
        if (!CollectionUtils.isEmpty(getData())) {
            for (MultiItemEntity entity : getData()) {
                DynamicBean dynamit = (DynamicBean) entity;
                if (dynId.equals(dynamit.getDynId())) {
                    if (isLike) {
                        dynamit.setPraiseNum(dynamit.getPraiseNum() + 1);
                        dynamit.setIsParise(1);//1点赞，0没有赞
                    } else {
                        // Unliking floors the count at zero: 0 stays 0 rather than becoming -1.
                        dynamit.setPraiseNum(Math.max(dynamit.getPraiseNum() - 1, 0));
                        dynamit.setIsParise(0);
                    }
                    // When posted from the main thread this adapter receives its own event, but it
                    // carries the same bean instance, so isSameContent is true and nothing is
                    // replaced.
                    EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.UPDATE, dynamit));
                    notifyItemChanged(getHeaderLayoutCount() + i, dynamit);
                }
                i++;
            }
        }
    }

    /**
     * 更新动态的信息
     */
    public void updateDynamicInfo(MessageEventBean messageEventBean) {
        // Overwrites counts with the absolute values in the message rather than adjusting them;
        // isNoPraise true stores 1 as the praise flag. Like the other update methods it assumes
        // every entity is a post, and it stops at the first match.
        int i = 0;
        String dynId = messageEventBean.getDynId();
        int replyNum = messageEventBean.getCommentNum();
        int praiseNum = messageEventBean.getPraiseNum();
        int shareNum = messageEventBean.getForwardingNum();
        boolean isLiked = messageEventBean.isNoPraise();

        if (!CollectionUtils.isEmpty(getData())) {
            for (MultiItemEntity entity : getData()) {
                DynamicBean dynamit = (DynamicBean) entity;
                if (dynId.equals(dynamit.getDynId())) {
                    dynamit.setShareNum(shareNum);
                    dynamit.setReplyNum(replyNum);
                    dynamit.setPraiseNum(praiseNum);
                    if (isLiked) {
                        dynamit.setIsParise(1);
                    } else {
                        dynamit.setIsParise(0);
                    }
                    notifyItemChanged(getHeaderLayoutCount() + i, dynamit);
                    EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.UPDATE, dynamit));
                    break;
                }
                i++;
            }
        }
    }

    /**
     * 更新分享的个数。
     */
    public void updateShareNum(MessageEventBean messageEventBean) {
        // Same lookup as updateDynamicInfo, but only the share count changes.
        int i = 0;
        String dynId = messageEventBean.getDynId();
        int shareNum = messageEventBean.getForwardingNum();

        if (!CollectionUtils.isEmpty(getData())) {
            for (MultiItemEntity entity : getData()) {
                DynamicBean dynamit = (DynamicBean) entity;

                if (dynId.equals(dynamit.getDynId())) {
                    dynamit.setShareNum(shareNum);
                    notifyItemChanged(getHeaderLayoutCount() + i, dynamit);
                    EventBus.getDefault().post(new DynamicEvent(DynamicEvent.EventType.UPDATE, dynamit));
                    break;
                }
                i++;
            }
        }
    }

    /**
     * 更新关注用户的状态
     */
    public void updateFollowedUserItem(String userId) {
        // Marks every post by this user as followed and adds 1 to attentionNum per matching row
        // without reading the previous flag, then redraws everything once. The posted CONCERN
        // event comes back to this adapter, where updateConcernByEvent finds the flag already 1
        // and adds nothing more.
        boolean isAttension = false;
        if (!CollectionUtils.isEmpty(getData())) {
            for (MultiItemEntity entity : getData()) {
                DynamicBean dynamic = (DynamicBean) entity;
                if (userId.equals(dynamic.getUserId())) {
                    dynamic.setAttentionUser(1);//1已关注用户
                    dynamic.setAttentionNum(dynamic.getAttentionNum() + 1);
                    isAttension = true;
                }
            }
        }
        if (isAttension) {
            notifyDataSetChanged();
            EventBus.getDefault().post(new ConcernEvent(ConcernEvent.EventType.CONCERN, userId));
        }
    }

    /**
     * 更新关注话题的状态
     */
    public void updateFollowedTopicItem(String topicId) {
        // Matches posts by their own topic id and sets the attentionUser flag; unlike the user
        // variant, it posts no event.
        boolean isAttension = false;
        if (!CollectionUtils.isEmpty(getData())) {
            for (MultiItemEntity entity : getData()) {
                DynamicBean dynamic = (DynamicBean) entity;
                if (topicId.equals(dynamic.getTopicId())) {
                    dynamic.setAttentionUser(1);//1已关注用户
                    isAttension = true;
                }
            }
        }
        if (isAttension) {
            notifyDataSetChanged();
        }
    }


    /**
     * 更新关注话题的状态
     */
    public void updateFollowedTopic(String topicId, int status) {
        // Works on mixed lists: posts match through getSharedTopic, and topic rows compare the
        // String.valueOf form of their id, so "15" matches a topic whose id prints as 15.
        boolean isAttension = false;
        if (!CollectionUtils.isEmpty(getData())) {
            for (MultiItemEntity entity : getData()) {
                if (entity instanceof DynamicBean) {
                    DynamicBean.ShareTopicBean bean = getSharedTopic((DynamicBean) entity);
                    if (bean != null && topicId.equals(bean.getTopicId())) {
                        bean.setAttention(status);
                        isAttension = true;
                    }
                } else if (entity instanceof TopicItem) {
                    TopicItem topicItem = (TopicItem) entity;
                    String id = String.valueOf(topicItem.getTopicId());
                    if (id.equals(topicId)) {
                        topicItem.setAttentionStatu(status);
                        isAttension = true;
                    }
                }
            }
        }
        if (isAttension) {
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the outer post's topic when its id is valid, else the forwarded post's when valid,
     * else null.
     */
    @Nullable
    public static DynamicBean.ShareTopicBean getSharedTopic(DynamicBean dynamicBean) {
        DynamicBean.ShareTopicBean topicBean = dynamicBean.getShareTopicVo();
        if (topicBean != null && DynamicViewUtils.isValidId(topicBean.getTopicId())) {
            return topicBean;
        } else if (dynamicBean.getDynamicVo() != null && dynamicBean.getDynamicVo().getShareTopicVo() != null) {
            topicBean = dynamicBean.getDynamicVo().getShareTopicVo();
            if (topicBean != null && DynamicViewUtils.isValidId(topicBean.getTopicId())) {
                return topicBean;
            }
        }
        return null;
    }

    /**
     * 按下关注按钮后更新状态
     */
    public void changeByConcernStatus(int position, int status) {
        // position is a data index with no header offset; the entity there must be a
        // BaseAttention, and an out-of-range index throws.
        boolean isAttension = false;
        if (!CollectionUtils.isEmpty(getData())) {
            BaseAttention baseAttention = (BaseAttention) getData().get(position);
            baseAttention.setAttentionStatu(status);
            isAttension = true;
        }
        if (isAttension) {
            notifyDataSetChanged();
        }
    }

    /**
     * Creation or deletion asks the host to reload instead of editing rows, and does nothing when
     * no Refreshable is set. Other events replace a post with the same id whose counters differ,
     * but only the UPDATE type triggers the replacement.
     */
    public void updateDynamicByEvent(DynamicEvent dynamicEvent) {
        if (dynamicEvent.getEventType() == DynamicEvent.EventType.CREATE
                || dynamicEvent.getEventType() == DynamicEvent.EventType.DELETE) {
            if (mRefreshable != null) {
                mRefreshable.doRefresh();
            }
            return;
        }
        for (MultiItemEntity entity : getData()) {
            if (!(entity instanceof DynamicBean)) {
                continue;
            }
            DynamicBean item = (DynamicBean) entity;

            // An event without a bean matches no row.
            if (dynamicEvent.getDynamic() != null
                    && TextUtils.equals(item.getDynId(), dynamicEvent.getDynamic().getDynId())) {

                if (!isSameContent(item, dynamicEvent.getDynamic())) {
                    int index = getData().indexOf(item);
                    if (index < 0) {
                        return;
                    }
                    switch (dynamicEvent.getEventType()) {
                        case UPDATE:
                            setData(index, dynamicEvent.getDynamic());
                            break;
                    }
                }


            }
        }
    }

    /**
     * Only these five counters and flags are compared, so an event that changes other fields, such
     * as text, while keeping these equal does not replace the row.
     */
    private static boolean isSameContent(DynamicBean dynamicBean, DynamicBean newDynamicBean) {
        return dynamicBean.getReplyNum() == newDynamicBean.getReplyNum() &&
                dynamicBean.getPraiseNum() == newDynamicBean.getPraiseNum() &&
                dynamicBean.getIsAttention() == newDynamicBean.getIsAttention() &&
                dynamicBean.getShareNum() == newDynamicBean.getShareNum() &&
                dynamicBean.getAttentionUser() == newDynamicBean.getAttentionUser();
    }

    /**
     * CONCERN maps to 1 and every other event type to 0; a matching author's row changes only when
     * its flag differs, with attentionNum moving by 1 either way. Every post row is notified
     * whether it matched or not, and the header count is added to the data index.
     */
    public void updateConcernByEvent(ConcernEvent concernEvent) {
        int count = getData().size();
        for (int i = 0; i < count; i++) {
            MultiItemEntity entity = getItem(i);
            int isConcerned = concernEvent.getEventType() == ConcernEvent.EventType.CONCERN ? 1 : 0;
            if (entity instanceof DynamicBean) {
                DynamicBean item = (DynamicBean) entity;
                String userId = item.getUserId();

                if (TextUtils.equals(concernEvent.getUserId(), userId)
                        && isConcerned != item.getAttentionUser()) {
                    item.setAttentionUser(isConcerned);
                    item.setAttentionNum(item.getAttentionNum() + (isConcerned != 0 ? 1 : -1));
                }
                notifyItemChanged(getHeaderLayoutCount() + i);
            }
        }
    }

}
