/*
 * Shows one user's profile page: a header with avatar, counts, follow and chat controls sits above
 * a RecyclerView of that user's dynamics, and a custom title bar fades in as the header scrolls
 * away. onCreate reads the user id from the intent, gives it to the presenter, builds the views
 * and then asks the presenter for the profile and the dynamics. The presenter answers through the
 * View callbacks, which fill the header, append list items or apply follow and like results.
 * showPersonalInfo stores the follow status and the privacy flag, which the follow and count click
 * handlers read later.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.DisplayUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;
import com.fenlera.xiaolai.widget.dialog.CommonListAlertDialog;
import com.tencent.imsdk.TIMConversationType;

import java.util.List;

public class PersonalDetailActivityV2 extends
        MVPBaseActivity<PersonalDetailContractV2.View, PersonalDetailPresenterV2> implements
        PersonalDetailContractV2.View {

    @BindView(R.id.rl_bar_container) RelativeLayout mRlBarContainer;
    @BindView(R.id.rv_personal_dynamics) RecyclerView mRvPersonalDynamics;
    TextView mTvBaseCenterTitleBar;

    /**
     * Intent extra key holding the id of the user whose page is shown.
     */
    private static final String EXTRA_USER_ID = "USERID";
    private LifeCircleAttentionAdapter mArticleAdapter;
    private ImageView mEmptyView;
    private View mHeaderView;
    private ImageView mIvPersonalAvatar;
    private TextView mTvPersonalArticleCount;
    private TextView mTvPersonalFansCount;
    private TextView mTvPersonalConcernCount;
    private ConcernLayout mConcernLayout;
    private Button mBtnPersonalChat;
    private TextView mTvPersonalName;
    private TextView mTvPersonalCompanyPosition;
    private TextView mTvPersonalDescription;
    private String mUserAvatar;
    private GalleryTransitionHelper mGalleryTransitionHelper;
    /**
     * Stays -1 until profile info arrives. After that it holds the latest status from the server
     * or from concernResult, and it is what a follow click sends to the presenter.
     */
    private int mConcernStatus = -1;
    /**
     * Stays -1 until profile info arrives. Only the value 1 lets the fans and following counts
     * open their lists.
     */
    private int mIsOpenAttension = -1;
    private String mUserId;
    /**
     * Scroll distance, in pixels, over which the title bar fades from transparent to opaque.
     */
    private int mBarVisibleHeight = 50;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so it is in place while the base activity runs its own
        // onCreate.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
        // The presenter needs the id before the two fetch calls below. initView also runs before
        // them, because their callbacks write into the header views.
        mPresenter.setUserId(mUserId);

        initView();
        mPresenter.fetchPersonalInfo();
        mPresenter.fetchPersonalDynamic();
        StatisticManager.onStatisticEvent("Enter_Homepage");

    }

    private void initView() {
        setTitleBarVisibility(View.GONE);
        // mutate() gives this background its own drawable state, so setting alpha here and while
        // scrolling leaves other users of the same drawable unchanged.
        mRlBarContainer.getBackground().mutate().setAlpha(0);

        mTvBaseCenterTitleBar = (TextView) mRlBarContainer.findViewById(R.id.tv_base_center_titlebar);
        mTvBaseCenterTitleBar.setOnClickListener(this);
        mTvBaseCenterTitleBar.setAlpha(0f);

        ViewGroup container = (ViewGroup) mRlBarContainer.findViewById(R.id.ll_base_right_titlebar_container);
        // isMe() already works here because mUserId was read from the intent in onCreate.
        container.setVisibility(isMe() ? View.INVISIBLE:View.VISIBLE);
        container.setOnClickListener(this);
        mRightBarButton = (TextView) mRlBarContainer.findViewById(R.id.tv_base_right_titlebar);
        setRightTextImage(R.drawable.nav_icon_more_d);

        mRlBarContainer.findViewById(R.id.ll_base_left_titlebar_container).setOnClickListener
                (this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvPersonalDynamics.setLayoutManager(layoutManager);

        initHeaderView();
        initEmptyView();

        // The header and empty view must exist before they are handed to the adapter.
        // setHeaderAndEmpty(true) keeps the header visible while the empty view shows.
        mArticleAdapter = new LifeCircleAttentionAdapter(this, true);
        mArticleAdapter.setHeaderAndEmpty(true);
        mArticleAdapter.addHeaderView(mHeaderView);
        mArticleAdapter.setEmptyView(mEmptyView);
        mArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DynamicBean item = (DynamicBean) mArticleAdapter.getItem(position);
                // A click whose position maps to no item is ignored.
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.item_topic_follow:
                        DynamicBean.ShareTopicBean sharedTopic = LifeCircleAttentionAdapter
                                .getSharedTopic(item);
                        // Only items that carry a shared topic react to the follow button.
                        if (sharedTopic == null) {
                            return;
                        }
                        String topicId = sharedTopic.getTopicId();
                        // Attention 1 means already followed, so the request asks for the opposite
                        // state. The statistic is logged only when a topic not yet followed is
                        // clicked.
                        boolean alreadyFollow = sharedTopic.getAttention() == 1;
                        if (!alreadyFollow) {
                            StatisticManager.onStatisticEvent("Attention_Topic",
                                    null, "动态");
                        }
                        mPresenter.fetchFollowTopic(topicId, !alreadyFollow, position);
                        break;
                    case R.id.tv_praise_num:
                        StatisticManager.onStatisticEvent(
                                "Operation_LifeCircle_Post",
                                "点赞", "个人主页");
                        // The like request asks to like when getIsParise() is 0 and to unlike
                        // otherwise. The position goes along so the presenter can locate the row.
                        mPresenter.likeDynamic(position, item.getDynId(),
                                item.getIsParise() == 0);
                        break;
                }
            }
        });
        mRvPersonalDynamics.setAdapter(mArticleAdapter);
        mRvPersonalDynamics.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Adapter position 0 is the header. Its top goes negative as it scrolls up, and
                // that offset sets the bar's opacity. For example, top -25 with the 50 px height
                // gives scale 0.5 and alpha 127, while top -80 is clamped to scale 1 and alpha
                // 255. Once the header leaves the screen, the view is null and the bar keeps its
                // last alpha.
                View viewByPosition = layoutManager.findViewByPosition(0);
                if (viewByPosition != null) {
                    float scale = (float) Math.abs(viewByPosition.getTop()) / mBarVisibleHeight;
                    scale = scale > 1 ? 1 : scale;
                    int alpha = (int) (255 * scale);
                    // View alpha is 0..1, drawable alpha is 0..255
                    mTvBaseCenterTitleBar.setAlpha(alpha / 255f);
                    mRlBarContainer.getBackground().mutate().setAlpha(alpha);
                }
            }
        });
        // Gives the gallery transition the picture grid of a row. It returns null when that row
        // has no bound holder, for example when it is off screen.
        mGalleryTransitionHelper = new GalleryTransitionHelper(this) {
            @Override
            public GridView getGridView(int position) {
                BaseExtendViewHolder holder = (BaseExtendViewHolder) mRvPersonalDynamics
                        .findViewHolderForAdapterPosition(position);
                return holder != null ? (GridView) holder.getView(R.id.gv_dynamics_picture) : null;
            }
        };
    }

    private void initHeaderView() {
        // Inflated against the RecyclerView with attachToRoot false, so it gets matching layout
        // params but is added later as the adapter's header.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_personal_detail,
                mRvPersonalDynamics, false);

        // Posted so that it runs after layout, when getHeight() is real. For example, a 1920 px
        // screen with a 700 px header gives the empty view 1220 px. By the time it runs,
        // initEmptyView and setEmptyView have finished, and the cast relies on the empty view's
        // parent using FrameLayout params.
        mHeaderView.post(new Runnable() {
            @Override
            public void run() {
                // empty view 高度调整为 屏幕高度 - HeaderView 高度
                int headerHeight = mHeaderView.getHeight();
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mEmptyView
                        .getLayoutParams();
                layoutParams.height = DisplayUtils.getScreenHeight() - headerHeight;
                mEmptyView.setLayoutParams(layoutParams);
            }
        });

        mIvPersonalAvatar = (ImageView) mHeaderView.findViewById(R.id.iv_personal_avatar);
        mIvPersonalAvatar.setOnClickListener(this);

        mTvPersonalArticleCount = (TextView) mHeaderView.findViewById(R.id.tv_personal_article_count);
        mTvPersonalArticleCount.setOnClickListener(this);

        mTvPersonalFansCount = (TextView) mHeaderView.findViewById(R.id.tv_personal_fans_count);
        mTvPersonalFansCount.setOnClickListener(this);

        mTvPersonalConcernCount = (TextView) mHeaderView.findViewById(R.id.tv_personal_concern_count);
        mTvPersonalConcernCount.setOnClickListener(this);

        mConcernLayout = (ConcernLayout) mHeaderView.findViewById(R.id.concern_layout);
        mConcernLayout.setIsUserDetail(true);
        // The click sends the stored mConcernStatus to the presenter and ignores the layout's
        // isConcern argument.
        mConcernLayout.setOnConcernClickListener((view,  isConcern, extra) -> {
            mPresenter.concern(mConcernStatus);
            StatisticManager.onStatisticEvent("Attention_User",
                    null, "个人主页");
        });

        mBtnPersonalChat = (Button) mHeaderView.findViewById(R.id.btn_personal_chat);
        mBtnPersonalChat.setOnClickListener(this);

        mTvPersonalName = (TextView) mHeaderView.findViewById(R.id.tv_personal_name);

        mTvPersonalCompanyPosition = (TextView) mHeaderView.findViewById
                (R.id.tv_personal_company_position);

        mTvPersonalDescription = (TextView) mHeaderView.findViewById(R.id.tv_personal_description);
    }

    private void initEmptyView() {
        mEmptyView = new ImageView(this);
        mEmptyView.setScaleType(ImageView.ScaleType.CENTER);
        mEmptyView.setImageResource(R.mipmap.common_img_blank_4);
        // Starts hidden and becomes visible only through whenDynamicEmpty, so the blank image
        // stays hidden until the presenter reports an empty list.
        mEmptyView.setVisibility(View.INVISIBLE);
    }


    @Override
    protected void onDestroy() {
        // The adapter is detached from the RecyclerView before the activity is torn down.
        mRvPersonalDynamics.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public PersonalDetailPresenterV2 createPresenter() {
        return new PersonalDetailPresenterV2();
    }

    @Override
    public void whenDynamicEmpty() {
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDynamics(List<DynamicBean> list) {
        // Appends to the adapter's current data rather than replacing it. A null list is ignored.
        if(list != null) {
            mArticleAdapter.addData(list);
        }
    }



    @Override
    public void showPersonalInfo(PersonalInforBean personalInfo) {
        // mUserId is overwritten with the id from the server's response, and the presenter gets
        // the same id, so isMe() and the fans and following navigation then use it.
        hideContentLoadingView();
        String userId = String.valueOf(personalInfo.getUserId());
        mUserId = userId;
        mPresenter.setUserId(userId);
        mUserAvatar = personalInfo.getHeadPhoto();
        ImageUtils.loadAvatar(mIvPersonalAvatar, mUserAvatar);

        final String articleCountSuffix = " 动态";
        final String fansCountSuffix = " 粉丝";
        final String concernCountSuffix = " 关注";

        setupCount(mTvPersonalArticleCount, articleCountSuffix, personalInfo.getDynamicNum());
        setupCount(mTvPersonalFansCount, fansCountSuffix, personalInfo.getFansNum());
        setupCount(mTvPersonalConcernCount, concernCountSuffix, personalInfo.getAttentionNum());

        // Chat and follow controls are hidden when the attention status is 4 or the page belongs
        // to the logged-in user. Otherwise the follow layout is set to match the status without
        // animation, as the false argument suggests.
        if (personalInfo.getAttentionStatus() == 4
                || String.valueOf(personalInfo.getUserId()).equals(UserInfoManager.getInstance().getUserId())) {
            mBtnPersonalChat.setVisibility(View.GONE);
            mConcernLayout.setVisibility(View.GONE);
        } else {
            mBtnPersonalChat.setVisibility(View.VISIBLE);
            mConcernLayout.setVisibility(View.VISIBLE);
            mConcernLayout.changeByUserConcernStatus(personalInfo.getAttentionStatus(), false);
        }

        mIsOpenAttension = personalInfo.getIsOpenAttension();
        mConcernStatus = personalInfo.getAttentionStatus();

        mTvPersonalName.setText(personalInfo.getNickName());
        // Gender 1 picks the male icon and 2 the female icon. Any other value leaves the resource
        // id at 0.
        int gender = 0;
        if (personalInfo.getGender() == 1) {
            gender = R.drawable.life_icon_male_d;
        } else if (personalInfo.getGender() == 2) {
            gender = R.drawable.life_icon_famale_d;
        }

        mTvBaseCenterTitleBar.setText(personalInfo.getNickName());

        mTvPersonalName.setCompoundDrawables(null, null, ResUtils.getDrawable(gender), null);
        String fullCompany = SocialTextUtils.getFullCompany(personalInfo);
        mTvPersonalCompanyPosition.setText(fullCompany);

        // An empty or null description hides the line instead of showing blank text.
        if (TextUtils.isEmpty(personalInfo.getDescription())) {
            mTvPersonalDescription.setVisibility(View.GONE);
        } else {
            mTvPersonalDescription.setVisibility(View.VISIBLE);
            mTvPersonalDescription.setText(personalInfo.getDescription());
        }
    }

    /**
     * Builds the count text as "<count><suffix>" and styles only the digits. For example, count 12
     * with " 动态" gives "12 动态", and the span covers 0 to 2 (length 5 minus suffix length 3), so
     * only "12" gets the 18sp white bold font. The suffix keeps the TextView's own style.
     */
    private void setupCount(TextView textView, String countSuffix, int count) {
        int textSize18 = ResUtils.getDimensPixelOffset(R.dimen.sp_18);
        TextAppearanceSpan textAppearanceSpanColor =
                new TextAppearanceSpan("din_alternate_bold", Typeface.NORMAL, textSize18, ColorStateList.valueOf(Color.WHITE), null);
        SpannableStringBuilder builder = new SpannableStringBuilder();

        builder.append(String.valueOf(count));
        builder.append(countSuffix);
        builder.setSpan(textAppearanceSpanColor, 0, builder.length() - countSuffix.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);
        textView.setOnClickListener(this);
    }



    @Override
    public void concernResult(boolean isSuccess, int concernStatus) {
        // The new status is stored so that the next follow click sends it to the presenter.
        mConcernStatus = concernStatus;
        mConcernLayout.changeByUserConcernStatus(concernStatus);
    }

    @Override
    public void likeDynamicResult(String dynId, boolean needlike) {
        // update UI
        mArticleAdapter.updateLikedItem(dynId, needlike);
    }

    @Override
    public void navToChat(String userId) {
        ChatActivity.navToChat(this, userId, TIMConversationType.C2C);
    }

    @Override
    public void showFollowTopic(String topicId, int isFollow, int position) {
        mArticleAdapter.updateFollowedTopic(topicId, isFollow);
    }

    private boolean isMe() {
        // Compares the current mUserId, which comes from the intent or from the loaded profile,
        // with the logged-in user. TextUtils.equals returns false rather than failing when only
        // one side is null.
        return TextUtils.equals(mUserId, UserInfoManager.getInstance().getUserId());
    }

    @Override
    @OnClick(R.id.ll_base_left_titlebar_container)
    public void onClick(View v) {
        // The base handler runs first for every click, including the left bar container, which is
        // also bound through @OnClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_personal_avatar:
                Intent intent = PersonalAvatarPreviewActivity.newIntent(mUserAvatar);
                startActivity(intent);
                break;

            case R.id.btn_personal_chat:
                mPresenter.fetchChatPermission();
                break;
            case R.id.tv_personal_article_count:
                // 只有在自己的主页，点击“动态 XX”才跳转到自己的动态页
                if (isMe()) {
                    UINavUtils.gotoMineDynamicsActivity(this);
                }
                break;
            case R.id.tv_personal_fans_count:
                // Before profile info arrives, mIsOpenAttension is still -1, so this shows the
                // privacy toast.
                if (mIsOpenAttension == 1) {
                    UINavUtils.gotoFansActivity(this, mUserId);
                } else {
                    ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                }
                break;
            case R.id.tv_personal_concern_count:
                if (mIsOpenAttension == 1) {
                    UINavUtils.gotoMineAttentionActivity(this, mUserId);
                } else {
                    ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                }
                break;
            case R.id.ll_base_right_titlebar_container:
                CommonListAlertDialog.
                        get(this).bindOptions("举报", "拉黑").
                        setOnOptionClickListener(new CommonListAlertDialog.OnOptionClickListener() {
                            @Override
                            public void onClicked(int position, String option) {
                                // Option indexes follow the bindOptions order: 0 is report and 1
                                // is block.
                                if (position == 0) {
                                    mPresenter.fetchTipOffUser();
                                } else if (position == 1) {
                                    mPresenter.fetchToBlack();
                                }
                            }
                        }).show();
                break;
        }
    }


    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Asks the presenter again for both the profile and the dynamics.
        mPresenter.fetchPersonalInfo();
        mPresenter.fetchPersonalDynamic();
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Forwards the returning transition to the gallery helper so it can find the picture grid
        // for the reentered row.
        mGalleryTransitionHelper.onReenter(resultCode, data);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_detail_v2;
    }
}
