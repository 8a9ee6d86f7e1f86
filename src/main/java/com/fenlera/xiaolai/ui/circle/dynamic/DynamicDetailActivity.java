/*
 * Shows one post with its comments: a header built by the nested holder sits above a paged comment
 * list, and a bottom bar holds the comment field plus forward, like and send buttons. The
 * presenter is created from the post id and author id carried in the launch intent. The presenter
 * reports back through showDetail, showCommentList and the result methods, and the activity calls
 * it on user actions. Most actions read mDynamicBean, so they do nothing until showDetail has run.
 * The holder forwards header clicks to this activity's onClick, which dispatches on view id
 * together with the bottom-bar buttons.
 */
package com.fenlera.xiaolai.ui.circle.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.DynamicComment;
import com.fenlera.xiaolai.constant.UserConcernStatus;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.DynamicViewUtils;
import com.fenlera.xiaolai.util.ForwardUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.KeyboardUtils;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.view.CollapsibleTextView;
import com.fenlera.xiaolai.view.KeyboardStatusDetector;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.TopicEditText;
import com.fenlera.xiaolai.widget.dialog.CommonAlertDialog;
import com.fenlera.xiaolai.widget.dialog.CommonListAlertDialog;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;
import com.fenlera.xiaolai.widget.span.TopicSpan;

import java.util.List;
import java.util.Locale;

/**
 * @des: 动态详情
 */
public class DynamicDetailActivity extends BaseStateActivity<DynamicDetailContract.Presenter>
        implements DynamicDetailContract.View, View.OnClickListener {

    // 我的动态更多选项
    private static final String[] MORE_OPTIONS_MY_DYNAMIC = {"删除"};
    // 用户动态更多选项
    private static final String[] MORE_OPTIONS_USER_DYNAMIC = {"举报"};

    /**
     * Keys shared by newIntent and createPresenter. Both ids reach the presenter as they were put
     * in, and are null if absent.
     */
    private static final String EXTRA_DYNAMIC_ID = "EXTRA_DYNAMIC_ID";
    private static final String EXTRA_AUTHOR_ID = "EXTRA_AUTHOR_ID";

    @BindView(R.id.rv_comment)
    RecyclerView mRvComment;
    @BindView(R.id.et_comment)
    TopicEditText mEtComment;
    @BindView(R.id.ib_forward)
    ImageButton mIbForward;
    @BindView(R.id.ib_praise)
    ImageButton mIbPraise;
    @BindView(R.id.btn_post_comment)
    Button mBtnPostComment;

    // 动态详情
    private DynamicBean mDynamicBean;

    // 动态头部
    private View mHeaderView;
    private HeaderViewHolder mHeaderViewHolder;
    // 评论
    private DynamicCommentAdapter mCommentAdapter;


    /**
     * Builds an explicit intent from the application's package name and this class name, carrying
     * the post id and author id. The caller still has to start it.
     */
    public static Intent newIntent(String dynamicId, String authorId) {
        Intent in = new Intent();
        in.setClassName(MyApplication.getContext().getPackageName(), DynamicDetailActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_DYNAMIC_ID, dynamicId);
        bundle.putString(EXTRA_AUTHOR_ID, authorId);
        in.putExtras(bundle);
        return in;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter(getIntent().getStringExtra(EXTRA_DYNAMIC_ID),
                getIntent().getStringExtra(EXTRA_AUTHOR_ID));
    }

    @Override
    public void initView() {
        setTitle("详情");
        setRightImage(R.drawable.nav_icon_more_d);

        // The adapter is created first because initHeaderView and addHeaderView both come before
        // setAdapter below.
        mCommentAdapter = new DynamicCommentAdapter(getContext());
        mRvComment.setLayoutManager(new LinearLayoutManager(this));


        // Must run before addHeaderView, which would otherwise receive a null mHeaderView.
        initHeaderView();

        // Paging is driven by the adapter's load-more callback. showCommentList feeds each
        // returned page back through DataLoadUtils.load.
        DataLoadUtils.initLoadMore(mRvComment, mCommentAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.fetchComments(false);
            }
        });
        mCommentAdapter.addHeaderView(mHeaderView);
        // Tapping a comment turns the draft into a reply. The text outside spans is saved, the
        // field is cleared, an @nickname span holding the comment id is inserted, and the saved
        // text is appended after it. For example, the draft "nice" and a tap on a comment by Li
        // give "@Li nice".
        mCommentAdapter.setOnItemClickListener((helper, view, position) -> {
            DynamicComment item = mCommentAdapter.getItem(position);
            if (item != null) {
                String oldText = mEtComment.getTextExcludeSpans();
                mEtComment.clear();
                mEtComment.insertTopic(new TopicSpan.TopicObject(item.getCommentId(), "@", item.getNickName(), " "));
                mEtComment.append(oldText);
                mEtComment.requestFocus();
            }
        });
        mCommentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicComment item = mCommentAdapter.getItem(position);
            if (item == null) return;
            int id = view.getId();
            // Only the like button inside a row is handled. isPraise 0 means not yet liked, so the
            // request likes it; 1 unlikes it. The position lets likeCommentResult update that row.
            if (id == R.id.ib_comment_like) {
                mPresenter.likeDynamicComment(item.getCommentId(), item.getIsPraise() == 0, position);
            }
        });

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, R.drawable.shop_param_line);
        dividerItemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        mRvComment.setAdapter(mCommentAdapter);
        mRvComment.addItemDecoration(dividerItemDecoration);

        mEtComment.setSpanMustInFirst(true);
        mEtComment.setCanSelectedWhenMustInFirst(true);
        // Focus drives the soft keyboard, so when the comment field loses focus the keyboard
        // hides.
        mEtComment.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) KeyboardUtils.showSoftInput(mEtComment);
            else KeyboardUtils.hideSoftInput(this);
        });

        // Watches the root view for keyboard changes. While the keyboard is up and the comment
        // field has focus, the send button replaces forward and like; otherwise they swap back.
        KeyboardStatusDetector mKeyboardStatusDetector = new KeyboardStatusDetector();
        mKeyboardStatusDetector.registerView(getWindow().getDecorView().getRootView())
                .setmVisibilityListener(keyboardVisible -> {
                    if (keyboardVisible && mEtComment.isFocused()) {
                        mIbForward.setVisibility(View.GONE);
                        mIbPraise.setVisibility(View.GONE);
                        mBtnPostComment.setVisibility(View.VISIBLE);
                    } else {
                        mBtnPostComment.setVisibility(View.GONE);
                        mIbForward.setVisibility(View.VISIBLE);
                        mIbPraise.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void initHeaderView() {
        // The holder inflates against the list without attaching to it. The activity is passed as
        // the listener that the header's clickable views forward to.
        mHeaderViewHolder = new HeaderViewHolder(this, mRvComment, this);
        mHeaderView = mHeaderViewHolder.getHeaderView();

        // The listener is only stored here; setupDetail attaches it to the concern layout. The
        // mDynamicBean check keeps a click from doing anything before details exist.
        mHeaderViewHolder.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(View v, boolean concerned, @Nullable Object concernUserInfo) {
                if (mDynamicBean != null) {
                    StatisticManager.onStatisticEvent("Attention_User", null, "动态详情");
                    mPresenter.follow();
                }
            }
        });
    }


    @Override
    public void onRightContainerClick(View v) {
        super.onRightContainerClick(v);
        if (mDynamicBean == null) return;
        // The post is the user's own when the author id equals the signed-in user id. That decides
        // whether the single option is delete or report.
        boolean isMyDynamic = TextUtils.equals(mDynamicBean.getUserId(), UserInfoManager.getInstance().getUserId());
        mHeaderViewHolder.mTime.setMovementMethod(LinkMovementMethod.getInstance());
        CommonListAlertDialog.get(DynamicDetailActivity.this)
                .setOnOptionClickListener((position, option) -> {
                    // Each option list holds one entry, so position 0 is the only action.
                    if (position == 0) {
                        // 是否删除或举报
                        alertDeleteOrAccuse(isMyDynamic);
                    }
                })
                .bindOptions(isMyDynamic ? MORE_OPTIONS_MY_DYNAMIC : MORE_OPTIONS_USER_DYNAMIC)
                .show();
    }


    @OnClick({R.id.ib_forward, R.id.ib_praise, R.id.btn_post_comment})
    @Override
    public void onClick(View v) {
        // Both the bottom-bar buttons and the header views forwarded from HeaderViewHolder arrive
        // here. Nothing happens before the detail has loaded.
        if (mDynamicBean == null) return;
        switch (v.getId()) {
            case R.id.address:
                UINavUtils.gotoAddressDescriptionActivity(this, mDynamicBean.getAddress(), mDynamicBean.getLocation(),
                        mDynamicBean.getLatitude(), mDynamicBean.getLongitude());
                break;
            case R.id.cl_user_info:
                UINavUtils.gotoPersonalDetailsActivity(this, mDynamicBean.getUserId());
                break;
            case R.id.ib_forward:
                UINavUtils.gotoForwardingActivity(this, mDynamicBean);
                break;
            case R.id.ib_praise:
                StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "动态详情");
                // Likes when isParise is 0 and unlikes otherwise; likeDynamic then refreshes the
                // button and counts.
                mPresenter.likeDynamic(mDynamicBean.getIsParise() == 0);
                break;
            case R.id.btn_post_comment:
                StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "评论2", "动态详情");
                // Only text outside spans counts, so a draft holding just an @mention is treated
                // as empty.
                String content = mEtComment.getTextExcludeSpans();
                if (content.length() == 0) {
                    ToastUtils.showMessageShort("说点什么吧");
                } else {
                    KeyboardUtils.hideSoftInput(this);
                    String replyPartyId = "";
                    // The loop keeps the last span's party id, so with several mentions only the
                    // last one becomes the reply target. With no mentions the id stays empty.
                    for (TopicSpan.TopicObject userInfo : mEtComment.getTopicList()) {
                        replyPartyId = userInfo.getPartyId();
                    }
                    mPresenter.comment(content, replyPartyId);
                }
                break;
            // Follow button on the shared topic card. Nothing is sent when the post has no shared
            // topic.
            case R.id.item_topic_follow: {
                StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                DynamicBean.ShareTopicBean sharedTopic = LifeCircleAttentionAdapter.getSharedTopic(mDynamicBean);
                if (sharedTopic == null) return;
                String topicId = sharedTopic.getTopicId();
                mPresenter.fetchFollowTopic(topicId);
                break;
            }
        }
    }

    /**
     * 提示是否删除或举报
     *
     * @param isDelete 删除
     */
    private void alertDeleteOrAccuse(boolean isDelete) {
        // Asks for confirmation before deleting or reporting. A successful delete comes back
        // through deleteDynamicSuccess, which closes the screen.
        new CommonAlertDialog(this)
                .setContent(isDelete ? "是否删除" : "是否举报")
                .setOnDialogClickListener(new CommonAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        if (isDelete) mPresenter.deleteDynamic();
                        else {
                            StatisticManager.onStatisticEvent("Inform_Post_InformPost");
                            mPresenter.accuseAuthor();
                        }
                    }
                })
                .show();
    }

    // 填充数据

    @Override
    public void showDetail(DynamicBean dynamicBean) {
        // The bean is kept for later clicks and callbacks. isParise 1 marks the post as liked,
        // which selects the like button.
        mDynamicBean = dynamicBean;
        mHeaderViewHolder.setupDetail(dynamicBean);
        mIbPraise.setSelected(mDynamicBean.getIsParise() == 1);
    }

    @Override
    public void showCommentList(List<DynamicComment> data, int totalCount, int requestCount) {
        // Passes the page and both counts to DataLoadUtils.load, which fills the adapter.
        DataLoadUtils.load(mCommentAdapter, data, totalCount, requestCount);
    }

    @Override
    public void commentSuccess() {
        // Clears the draft and asks for the details again, so the header counts can refresh.
        mEtComment.clear();
        mPresenter.fetchDetails();
    }

    @Override
    public void likeCommentResult(int position, boolean isPraise) {
        // position indexes the data list, but the adapter also counts header rows, so the notified
        // index adds the header count. With one header, comment 2 is adapter item 3.
        DynamicComment dynamicComment = mCommentAdapter.getData().get(position);
        if (dynamicComment != null) {
            dynamicComment.setIsPraise(isPraise ? 1 : 0);
            // The local count moves by one in the direction of the result instead of being fetched
            // again. For example, 5 likes and a successful like give 6.
            dynamicComment.setPraiseNum(dynamicComment.getPraiseNum() + (isPraise ? 1 : -1));
            mCommentAdapter.notifyItemChanged(position + mCommentAdapter.getHeaderLayoutCount());
        }
    }

    @Override
    public void likeDynamic(boolean isPraise) {
        // Reads mDynamicBean, not the isPraise argument, so the bean must already hold the new
        // like state and counts.
        mIbPraise.setSelected(mDynamicBean.getIsParise() == 1);
        mHeaderViewHolder.setupCount(mDynamicBean);
    }

    @Override
    public void deleteDynamicSuccess() {
        finish();
    }

    @Override
    public void concernAuthorResult(boolean isConcerned) {
        // Only a successful follow changes the header: the follow button hides and the time shows.
        // false leaves the header as it is.
        if (isConcerned)
            mHeaderViewHolder.setupConcern(true);
    }

    @Override
    public void whenFetchDetailFailed() {
        // Without details there is nothing to show, so the screen closes.
        finish();
    }

    @Override
    public void showFollowTopic(String topicId, int attention) {
        if (mHeaderViewHolder != null) {
            // Stores the new attention value on the shared topic and redraws the whole header, so
            // the follow button matches the new value.
            DynamicBean.ShareTopicBean topic = LifeCircleAttentionAdapter.getSharedTopic(mDynamicBean);
            if (topic == null) return;
            topic.setAttention(attention);
            mHeaderViewHolder.setupDetail(mDynamicBean);
        }
    }

    /**
     * Builds and fills the list header for one post. The activity creates one holder, calls
     * setupDetail on each detail load, and calls setupCount or setupConcern for partial refreshes.
     */
    public static class HeaderViewHolder {
        @BindView(R.id.avatar)
        CircleImageView mAvatar;
        @BindView(R.id.concern_layout)
        ConcernLayout mConcernLayout;
        @BindView(R.id.nickname)
        TextView mNickname;
        @BindView(R.id.time)
        TextView mTime;
        @BindView(R.id.company)
        TextView mCompany;
        @BindView(R.id.cl_user_info)
        ConstraintLayout mClUserInfo;
        @BindView(R.id.tv_content)
        CollapsibleTextView mTvContent;
        // 动态图片和其他容器
        @BindView(R.id.gv_dynamics_picture)
        MyGridView mGvDynamicsPicture;
        @BindView(R.id.gv_dynamics_picture_top_10)
        View mViewGvPaddingTop;
        @BindView(R.id.tv_forward_source)
        CollapsibleTextView mTvForwardSource;
        @BindView(R.id.item_topic_image)
        ImageView mItemTopicImage;
        @BindView(R.id.item_topic_content)
        TextView mItemTopicContent;
        @BindView(R.id.item_topic_detail)
        TextView mItemTopicDetail;
        @BindView(R.id.item_topic)
        ConstraintLayout mItemTopic;
        // 转发动态
        @BindView(R.id.ll_forward)
        LinearLayout mLlForward;
        // 地址
        @BindView(R.id.address)
        TextView mAddress;
        // 底部容器和信息
        @BindView(R.id.misc_container)
        LinearLayout mMiscContainer;
        @BindView(R.id.tv_dynamic_comment_count)
        TextView mTvDynamicCommentCount;
        @BindView(R.id.tv_dynamic_forward_count)
        TextView mTvDynamicForwardCount;
        @BindView(R.id.tv_dynamic_like_count)
        TextView mTvDynamicLikeCount;

        // 关注话题按钮
        @BindView(R.id.item_topic_follow)
        ImageButton itemTopicFollow;


        private Activity mActivity;

        private View mHeaderView;

        /**
         * Publish time, saved by setupDetail before setupConcern formats it. It is 0 until the
         * first detail arrives.
         */
        private long mTimestamp = 0;

        /**
         * Reused across setupDetail calls and cloned from the current layout each time.
         */
        private ConstraintSet mConstraintSet = new ConstraintSet();

        private ConcernLayout.OnConcernClickListener mOnConcernClickListener;

        /**
         * The activity, which receives clicks from the four clickable header views.
         */
        private View.OnClickListener mOnClickListener;

        HeaderViewHolder(Activity activity, ViewGroup parent, View.OnClickListener onClickListener) {
            this.mActivity = activity;
            this.mOnClickListener = onClickListener;
            // Inflated with the list as parent only to get layout params. attachToRoot is false
            // because the adapter adds the view as a header.
            mHeaderView = LayoutInflater.from(activity).inflate(R.layout.header_dynamic_detail, parent, false);
            ButterKnife.bind(this, mHeaderView);
            // The address and the counts row stay hidden until setupDetail has data.
            mMiscContainer.setVisibility(View.GONE);
            mAddress.setVisibility(View.GONE);
        }

        // 动态内容
        void setupDetail(DynamicBean dynamicBean) {
            // Saved first because setupConcern, called below, formats this time.
            mTimestamp = dynamicBean.getPublishTime();
            ImageUtils.loadAvatar(mAvatar, dynamicBean.getHeadPhoto());
            mNickname.setText(dynamicBean.getNickName());
            String company = dynamicBean.getFullCompany();
            ConstraintLayout clParent = (ConstraintLayout) mNickname.getParent();
            // Starts from the current constraints and pins the nickname to the avatar's right and
            // top. Without a company line, the nickname is also tied to the avatar's bottom so it
            // sits centred beside the avatar.
            mConstraintSet.clone(clParent);
            mConstraintSet.connect(R.id.nickname, ConstraintSet.LEFT, R.id.avatar, ConstraintSet.RIGHT);
            mConstraintSet.connect(R.id.nickname, ConstraintSet.TOP, R.id.avatar, ConstraintSet.TOP);
            mCompany.setVisibility(TextUtils.isEmpty(company) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(company)) {
                mConstraintSet.connect(R.id.nickname, ConstraintSet.BOTTOM, R.id.avatar, ConstraintSet.BOTTOM);
            } else {
                mCompany.setText(dynamicBean.getFullCompany());
            }
            mConstraintSet.applyTo(clParent);

            // For posts the user follows, and for the user's own posts, the time is shown instead
            // of the follow button.
            setupConcern(dynamicBean.getAttentionUser() == 1 || TextUtils.equals(dynamicBean.getUserId(), UserInfoManager.getInstance().getUserId()));

            // These are the post's own images. For a forward, convertDynamicContent may replace
            // them with the source post's images.
            if (CollectionUtils.isEmpty(dynamicBean.getMomImagesList())) {
                mGvDynamicsPicture.setVisibility(View.GONE);
            } else {
                mGvDynamicsPicture.setVisibility(View.VISIBLE);
                dynamicBean.setImages(mActivity, mActivity, mGvDynamicsPicture, dynamicBean.getMomImagesList(), 0);
            }

            convertDynamicContent(dynamicBean);

            mAddress.setText(dynamicBean.showAddress());
            // Visibility follows the text length, so an empty showAddress result hides the row.
            if (mAddress.length() > 0) {
                mAddress.setVisibility(View.VISIBLE);
            } else {
                mAddress.setVisibility(View.GONE);
            }

            setupCount(dynamicBean);
            mMiscContainer.setVisibility(View.VISIBLE);

            // When the post shares a topic, the card is filled again here. The cover loads without
            // the center-crop option that showTopic uses.
            if (DynamicViewUtils.isValidId(dynamicBean.getShareTopicId())) {
                mItemTopic.setVisibility(View.VISIBLE);
                ImageUtils.loadImage(mActivity, mItemTopicImage, dynamicBean.getShareTopicVo().getCoverUrl());
                mItemTopicContent.setText(dynamicBean.getShareTopicVo().getTopicTitle());
                mItemTopicDetail.setText(dynamicBean.getShareTopicVo().getTopicDetail());
            }
            // Attached here rather than in the constructor because the activity sets the listener
            // after construction.
            mConcernLayout.setOnConcernClickListener(mOnConcernClickListener);
            DynamicBean.ShareTopicBean topic = LifeCircleAttentionAdapter.getSharedTopic(dynamicBean);

            if (topic == null) {
                itemTopicFollow.setVisibility(View.GONE);
                return;
            }
            // Attention 2 shows the follow button and 1 hides it. Any other value leaves the
            // previous visibility unchanged.
            int attention = topic.getAttention();
            if (attention == 2) {
                itemTopicFollow.setVisibility(View.VISIBLE);
            } else if (attention == 1) {
                itemTopicFollow.setVisibility(View.GONE);
            }
        }

        // 动态正文、转发动态和话题
        private void convertDynamicContent(DynamicBean dynamicBean) {
            // A post counts as a forward when its source post exists and has an id other than "0".
            // Forward text goes through ForwardUtils, other posts use the bean's own formatted
            // content. Link movement makes the spans tappable.
            mTvContent.setVisibility(TextUtils.isEmpty(dynamicBean.getContent()) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(dynamicBean.getContent())) {
                // 判断是否是转发动态
                if (dynamicBean.getDynamicVo() != null && !"0".equals(dynamicBean.getDynamicVo().getDynId())) {
                    SpannableStringBuilder builder = ForwardUtils.showNameAndId(mActivity, dynamicBean.getContent(), true);
                    mTvContent.setText(builder);
                } else {
                    mTvContent.setText(dynamicBean.showContent(mActivity));
                }
                mTvContent.setMovementMethod(LinkMovementMethod.getInstance());
            }

            final DynamicBean.DynamicVoBean dynamicVoBean = dynamicBean.getDynamicVo();
            DynamicBean.ShareTopicBean shareTopicVo = dynamicBean.getShareTopicVo();
            // 动态详情布局修改 转发动态
            int paddingLeft = ResUtils.getDimensPixelOffset(R.dimen.dp_12);
            int paddingTop = ResUtils.getDimensPixelOffset(R.dimen.dp_10);
            int paddingRight = ResUtils.getDimensPixelOffset(R.dimen.dp_12);
            int paddingBottom = ResUtils.getDimensPixelOffset(R.dimen.dp_12);
            // 只在转发动态时生效
            if (dynamicVoBean != null && !"0".equals(dynamicVoBean.getDynId())) {
                mLlForward.setBackgroundColor(ResUtils.getColor(R.color.common_window_background));
                mLlForward.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                mLlForward.setVisibility(View.VISIBLE);
                mTvForwardSource.setVisibility(View.VISIBLE);
                mTvForwardSource.setMyText(DynamicViewUtils.getSharedSourceDynamicContent(mActivity, dynamicBean));
                mLlForward.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UINavUtils.gotoDynamicDetailV2Activity(mActivity, dynamicVoBean.getDynId(), dynamicVoBean.getUserId());
                    }
                });
                DynamicBean.ShareTopicBean sourceShareTopic = dynamicVoBean.getShareTopicVo();
                if (sourceShareTopic == null || "0".equals(sourceShareTopic.getTopicId())) {
                    mItemTopic.setVisibility(View.GONE);
                } else {
                    showTopic(sourceShareTopic);
                }
                if (CollectionUtils.isEmpty(dynamicVoBean.getMomImagesList())) {
                    mGvDynamicsPicture.setVisibility(View.GONE);
                    mViewGvPaddingTop.setVisibility(View.GONE);
                } else {
                    mGvDynamicsPicture.setVisibility(View.VISIBLE);
                    mViewGvPaddingTop.setVisibility(View.VISIBLE);
                    dynamicBean.setImages(mActivity, mActivity, mGvDynamicsPicture, dynamicVoBean.getMomImagesList(), 0);
                }
            } else {
                // Plain post: the block loses its click handler and the source text. With a topic
                // it gets bottom padding under the card; without one it has no vertical padding.
                mLlForward.setOnClickListener(null);
                mLlForward.setVisibility(View.VISIBLE);
                mLlForward.setBackgroundColor(ResUtils.getColor(R.color.v2ColorContent));
                mTvForwardSource.setVisibility(View.GONE);
                if (shareTopicVo == null || "0".equals(shareTopicVo.getTopicId())) {
                    mItemTopic.setVisibility(View.GONE);
                    mLlForward.setPadding(paddingLeft, 0, paddingRight, 0);
                } else {
                    mLlForward.setPadding(paddingLeft, 0, paddingRight, paddingBottom);
                    showTopic(shareTopicVo);
                }
            }

            // The card opens the post's own topic if that id is valid, and otherwise the source
            // post's topic. If neither id is valid, the tap does nothing.
            mItemTopic.setOnClickListener(v -> {
                // 分享话题
                String topicId = null;
                if (dynamicBean.getShareTopicVo() != null) {
                    topicId = dynamicBean.getShareTopicVo().getTopicId();
                }
                if (!DynamicViewUtils.isValidId(topicId) && dynamicBean.getDynamicVo() != null && dynamicBean.getDynamicVo().getShareTopicVo() != null) {
                    topicId = dynamicBean.getDynamicVo().getShareTopicVo().getTopicId();
                }
                if (DynamicViewUtils.isValidId(topicId)) {
                    StatisticManager.onStatisticEvent("Enter_Topic", null, "动态");
                    UINavUtils.gotoSingleTopicActivity(mActivity, topicId);
                }
            });
        }

        /**
         * The cover is center-cropped, unlike the load in setupDetail.
         */
        private void showTopic(DynamicBean.ShareTopicBean shareTopicBean) {
            mItemTopic.setVisibility(View.VISIBLE);
            ImageUtils.loadImage(mActivity, mItemTopicImage, shareTopicBean.getCoverUrl(),
                    RequestOptions.centerCropTransform());
            mItemTopicContent.setText(shareTopicBean.getTopicTitle());
            mItemTopicDetail.setText(shareTopicBean.getTopicDetail());
        }

        /**
         * 显示评论数、转发数和点赞数
         */
        public void setupCount(DynamicBean dynamicBean) {
            // Locale.CHINA fixes the number formatting; for example, 12 replies gives 全部评论(12).
            mTvDynamicCommentCount.setText(String.format(Locale.CHINA, "全部评论(%d)", dynamicBean.getReplyNum()));
            mTvDynamicForwardCount.setText(String.format(Locale.CHINA, "分享(%d)", dynamicBean.getShareNum()));
            mTvDynamicLikeCount.setText(String.format(Locale.CHINA, "点赞(%d)", dynamicBean.getPraiseNum()));
        }

        public void setupConcern(boolean isConcerned) {
            // When followed, the time replaces the follow layout and is formatted from mTimestamp,
            // so setupDetail must have set it first. When not followed, the layout is reset to the
            // not-concerned state and the time is hidden.
            if (isConcerned) {
                mConcernLayout.setVisibility(View.GONE);
                mTime.setVisibility(View.VISIBLE);
                mTime.setText(DateTimeUtils.formatMessageLastTime(this.mTimestamp));
            } else {
                mConcernLayout.setVisibility(View.VISIBLE);
                mConcernLayout.changeByTopicConcernStatus(UserConcernStatus.NOT_CONCERN.getValue(), false);
                mTime.setVisibility(View.GONE);
            }
        }

        public void setOnConcernClickListener(ConcernLayout.OnConcernClickListener onConcernClickListener) {
            mOnConcernClickListener = onConcernClickListener;
        }

        public View getHeaderView() {
            return mHeaderView;
        }


        /**
         * All four clicks go to the activity, which dispatches on the view id.
         */
        @OnClick({R.id.cl_user_info, R.id.tv_content, R.id.address, R.id.item_topic_follow})
        public void onClick(View v) {
            mOnClickListener.onClick(v);
        }

    }
}
