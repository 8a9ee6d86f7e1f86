/*
 * Shows one user's profile page: a header with avatar, name, gender icon, company, description and
 * counts of dynamics, fans and follows, above a paged list of that user's dynamics. The activity
 * is the view half of an MVP pair. It sends user actions to a presenter built from mUserId:
 * follow, like, follow topic, report, block, chat permission and load more. Results come back
 * through the contract's view callbacks. A custom title bar fades in as the page scrolls through
 * the first half screen width, and the error, waiting and offline states force it fully opaque.
 * Only mUserId is carried across state saving, through the companion save-state class.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.im.ChatActivity;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.imsdk.TIMConversationType;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.List;

/**
 * 个人详情
 */
public class PersonalDetailActivity extends BaseStateActivity<PersonalDetailContract.Presenter> implements
    PersonalDetailContract.View
        , View.OnClickListener {

    /**
     * Intent extra key that holds the profile owner's user id; it is read in initPreData.
     */
    private static final String EXTRA_USER_ID = "USERID";

    /**
     * 关注状态
     */
    private int mConcernStatus = -1;

    /**
     * 是否公开关注信息
     */
    private int mIsOpenAttension = -1;
    /**
     * 动态
     */
    @BindView(R.id.rv_personal_dynamics)
    RecyclerView mRvPersonalDynamics;
    /**
     * Hosts the dynamics list; only its load-more footer is used, because pull-to-refresh is
     * switched off in initView.
     */
    @BindView(R.id.rl_personal_dynamics)
    SmartRefreshLayout mRlPersonalDynamics;
    /**
     * Outer scroll container whose vertical offset drives the title bar's fade.
     */
    @BindView(R.id.personal_scroll)
    NestedScrollView personalScroll;
    /**
     * 用户头像
     */
    @BindView(R.id.iv_personal_avatar)
    ImageView mIvPersonalAvatar;
    /**
     * 动态数目
     */
    @BindView(R.id.tv_personal_article_count)
    TextView mTvPersonalArticleCount;
    /**
     * 粉丝数
     */
    @BindView(R.id.tv_personal_fans_count)
    TextView mTvPersonalFansCount;
    /**
     * 关注数
     */
    @BindView(R.id.tv_personal_concern_count)
    TextView mTvPersonalConcernCount;
    /**
     * 聊天按钮
     */
    @BindView(R.id.btn_personal_chat)
    Button mBtnPersonalChat;
    /**
     * 用户名称
     */
    @BindView(R.id.tv_personal_name)
    TextView mTvPersonalName;
    /**
     * Follow button area. Its click sends the stored mConcernStatus to the presenter, and
     * showPersonalInfo and concernResult keep its look in step with that status.
     */
    @BindView(R.id.concern_layout)
    ConcernLayout mConcernLayout;
    /**
     * 用户的公司、职务
     */
    @BindView(R.id.tv_personal_company_position)
    TextView mTvPersonalCompanyPosition;
    /**
     * 个人描述
     */
    @BindView(R.id.tv_personal_description)
    TextView mTvPersonalDescription;
    /**
     * 自定义的标题栏
     */
    RelativeLayout mRlBarContainer;
    /**
     * 自定义标题栏的标题
     */
    TextView mTvBaseCenterTitleBar;
    /**
     * 渐变色需要
     */
    private int alpha;
    /**
     * Avatar URL from the last showPersonalInfo call; it is null until then and is passed as is to
     * the avatar preview.
     */
    private String mUserAvatar;
    /**
     * Half the screen width once initView has run: the scroll distance over which the title bar
     * goes from transparent to opaque.
     */
    private int ScreenWidth = 0;
    private LifeCircleAttentionAdapter mArticleAdapter;
    /**
     * Maps an adapter position to the picture grid of that row, so the gallery return transition
     * can find its target.
     */
    private GalleryTransitionHelper mGalleryTransitionHelper;

    /**
     * Placeholder image set as the adapter's empty view. It is created invisible and made visible
     * only in whenDynamicEmpty, so it does not show before the first page arrives.
     */
    private ImageView mEmptyView;

    @Override
    protected void initPreData(Intent intent) {
        // Reads the profile owner's id. createPresenter depends on it, so this must run before the
        // presenter is built.
        mUserId = getIntent().getStringExtra(EXTRA_USER_ID);
    }

    /**
     * Written to and read from the instance-state bundle by PersonalDetailActivityAutoSaveState
     * under the key "mUserId".
     */
    @AutoRestore
    String mUserId;

    /**
     * Gate for restoring mUserId in onCreate; it is set to true and not changed in this class.
     */
    private static boolean enableSaveState = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores mUserId before super.onCreate, so it is already set when the base class's setup
        // runs.
        if (enableSaveState && savedInstanceState != null) {
            PersonalDetailActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        StatisticManager.onStatisticEvent("Enter_Homepage");
    }

    @Override
    public PersonalDetailContract.Presenter createPresenter() {
        // The presenter is tied to this single user id for its lifetime; a null mUserId is handed
        // to it unchanged.
        return new PersonalDetailPresenter(mUserId);
    }

    @Override
    public void toError() {
        // Error, waiting and offline screens show the title bar fully opaque. mutate() gives this
        // background drawable its own state, so the alpha change does not reach other users of the
        // same drawable resource.
        mRlBarContainer.getBackground().mutate().setAlpha(255);
        mTvBaseCenterTitleBar.setAlpha(1);
        super.toError();
    }

    @Override
    public void toWaiting() {
        mRlBarContainer.getBackground().mutate().setAlpha(255);
        mTvBaseCenterTitleBar.setAlpha(1);
        super.toWaiting();
    }

    @Override
    public void toNoConnection() {
        mRlBarContainer.getBackground().mutate().setAlpha(255);
        mTvBaseCenterTitleBar.setAlpha(1);
        super.toNoConnection();
    }

    @Override
    public void toNormal() {
        // On return to normal content, the bar takes back the alpha last computed from the scroll
        // position; for example, alpha 127 gives the title an opacity of 127/255, about 0.5.
        mRlBarContainer.getBackground().mutate().setAlpha(alpha);
        mTvBaseCenterTitleBar.setAlpha(alpha / 255f);
        super.toNormal();
    }

    @Override
    protected void initView() {
        initTitle();
        mConcernLayout.setIsUserDetail(true);

        // Each click sends the status last stored by showPersonalInfo or concernResult; before the
        // profile loads, that value is -1.
        mConcernLayout.setOnConcernClickListener((v, start, menu) -> {
            mPresenter.concern(mConcernStatus);
            StatisticManager.onStatisticEvent("Attention_User", null, "个人主页");
        });

        initEmptyView();

        mArticleAdapter = new LifeCircleAttentionAdapter(this,true);
        mArticleAdapter.isUseEmpty(true);
        mArticleAdapter.setEmptyView(mEmptyView);
        // Only child clicks are handled, and a position with no item is ignored.
        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicBean item = (DynamicBean) mArticleAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                // 点赞按钮
                case R.id.tv_praise_num:
                    StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "个人主页");
                    // The second argument is true when the dynamic is not yet liked (getIsParise()
                    // == 0), which asks for a like; otherwise it asks for an unlike. The row is
                    // updated later through likeDynamicResult.
                    mPresenter.likeDynamic(item.getDynId(), item.getIsParise() == 0);
                    break;

                case R.id.item_topic_follow:
                        // Null when the dynamic carries no shared topic, in which case the click
                        // is dropped.
                        DynamicBean.ShareTopicBean topicBean= LifeCircleAttentionAdapter.getSharedTopic(item);
                        if (topicBean == null) {
                            return;
                        }
                        String topicId =topicBean.getTopicId();
                        // Attention 1 means the topic is already followed, so the request passes
                        // its negation as isAdd. The follow statistic is sent only when following,
                        // not when unfollowing.
                        boolean isFollowTopic =  topicBean.getAttention() == 1;
                        // 统计
                        if (!isFollowTopic) {
                          StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                        }
                        mPresenter.fetchFollowTopic(topicId,!isFollowTopic,position);
                    break;
            }
        });
        mRvPersonalDynamics.setAdapter(mArticleAdapter);

        mRlPersonalDynamics.setEnableRefresh(false);//是否启用下拉刷新功能
        mRlPersonalDynamics.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passes false for the next page. The rows come back through showDynamics, which
                // also ends the load-more animation.
                mPresenter.fetchPersonalDynamic(false);
            }
        });

        ScreenWidth = DisplayUtils.getScreenWidth() / 2;
        //监听滑动距离
        personalScroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Maps scroll offset to an alpha from 0 to 255. On a 1080 px wide screen ScreenWidth
            // is 540, so scrollY 270 gives 255 * 270 / 540 = 127 in integer math, and any offset
            // from 540 up gives 255. The multiplication comes first so that small offsets do not
            // truncate to 0.
            if (scrollY < 0) {
                //设置标题透明度
                alpha = 0;
            } else if (scrollY < ScreenWidth) {
                alpha = 255 * scrollY / ScreenWidth;
            } else {
                alpha = 255;
            }
            mRlBarContainer.getBackground().mutate().setAlpha(alpha);
            mTvBaseCenterTitleBar.setAlpha(alpha / 255f);
        });

        mGalleryTransitionHelper = new GalleryTransitionHelper(this) {
            @Override
            public GridView getGridView(int position) {
                // Returns the grid only when the row at that position is currently laid out; a row
                // scrolled off screen gives null.
                BaseExtendViewHolder baseExtendViewHolder = (BaseExtendViewHolder)mRvPersonalDynamics.findViewHolderForAdapterPosition(position);
                if (baseExtendViewHolder!=null){
                    return (GridView)baseExtendViewHolder.getView(R.id.gv_dynamics_picture);
                }
                return null;
            }
        };
    }

    /**
     * 初始化自定义标题
     */
    private void initTitle() {
        // Installs the layout that holds the custom bar, which the findViewById calls below depend
        // on. These bar views are looked up by hand because they are not among the @BindView
        // fields.
        getContentLayout().setCustomStatusTitleBar(R.layout.base_title_bar);
        mRlBarContainer = findViewById(R.id.rl_bar_container);
        mRlBarContainer.setOnClickListener(this);
        mTvBaseCenterTitleBar = findViewById(R.id.tv_base_center_titlebar);
        //透明度
        mTvBaseCenterTitleBar.setAlpha(0f);
        ViewGroup ly = findViewById(R.id.ll_base_right_titlebar_container);
        // The more-options menu (report, block) is hidden on one's own profile; INVISIBLE keeps
        // its space in the bar.
        ly.setVisibility(isMe() ? View.INVISIBLE : View.VISIBLE);
        ly.setOnClickListener(this);
        TextView tv = findViewById(R.id.tv_base_right_titlebar);
        tv.setCompoundDrawables(ResUtils.getDrawable(R.drawable.nav_icon_more_d), null, null, null);
        findViewById(R.id.ll_base_left_titlebar_container).setOnClickListener(this);
    }

    /**
     * 初始化空布局
     */
    private void initEmptyView() {
        mEmptyView = new ImageView(this);
        mEmptyView.setScaleType(ImageView.ScaleType.CENTER);
        mEmptyView.setImageResource(R.mipmap.common_img_blank_4);
        mEmptyView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        // clear data
        mRvPersonalDynamics.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void whenDynamicEmpty() {
        // 显示空数据
        mEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDynamics(List<DynamicBean> dynamics) {
        // Ends the load-more animation and re-enables loading on every response, including a null
        // list, so the footer is released even when nothing is added.
        mRlPersonalDynamics.finishLoadMore();
        mRlPersonalDynamics.setEnableLoadMore(true);
        if (dynamics == null) {
            return;
        }
        // Appends the page after the rows already shown.
        mArticleAdapter.addData(dynamics);
    }

    @Override
    public void showPersonalInfo(PersonalInforBean data) {
        String.valueOf(data.getUserId());
        mUserAvatar = data.getHeadPhoto();
        ImageUtils.loadAvatar(mIvPersonalAvatar, mUserAvatar);
        setupCount(mTvPersonalArticleCount, " 动态", data.getDynamicNum());
        setupCount(mTvPersonalFansCount, " 粉丝", data.getFansNum());
        setupCount(mTvPersonalConcernCount, " 关注", data.getAttentionNum());
        // Status 4, or a profile whose id matches the signed-in user's id compared as text, hides
        // both chat and follow.
        if (data.getAttentionStatus() == 4 || String.valueOf(data.getUserId()).equals(UserInfoManager.getInstance().getUserId())) {
            mBtnPersonalChat.setVisibility(View.GONE);
            mConcernLayout.setVisibility(View.GONE);
        } else {
            mBtnPersonalChat.setVisibility(View.VISIBLE);
            mConcernLayout.setVisibility(View.VISIBLE);
            mConcernLayout.changeByUserConcernStatus(data.getAttentionStatus(), false);
        }
        // Stored for later clicks: the fan and follow count taps check mIsOpenAttension, and the
        // follow button sends mConcernStatus.
        mIsOpenAttension = data.getIsOpenAttension();
        mConcernStatus = data.getAttentionStatus();
        mTvPersonalName.setText(data.getNickName());
        // Gender 1 selects the male icon and 2 the female icon; any other value leaves the
        // resource id at 0.
        int sexResId = 0;
        if (data.getGender() == 1) {
            sexResId = R.drawable.life_icon_male_d;
        } else if (data.getGender() == 2) {
            sexResId = R.drawable.life_icon_famale_d;
        }
        mTvBaseCenterTitleBar.setText(data.getNickName());
        mTvPersonalName.setCompoundDrawables(null, null, ResUtils.getDrawable(sexResId), null);

        SocialTextUtils.showFullCompany(mTvPersonalCompanyPosition, data);

        // An empty or null description removes the line from the layout instead of leaving a blank
        // row.
        if (TextUtils.isEmpty(data.getDescription())) {
            mTvPersonalDescription.setVisibility(View.GONE);
        } else {
            mTvPersonalDescription.setVisibility(View.VISIBLE);
            mTvPersonalDescription.setText(data.getDescription());
        }
    }

    /**
     * Builds text such as "12 动态". For count 12 and the 3-character suffix " 动态", the text has 5
     * characters and the span covers 0 to 2. Only the number gets the din_alternate_bold family,
     * the sp_18 size and the normal text color; the suffix keeps the view's own style.
     */
    private void setupCount(TextView tv, String suffix, int count) {
        int sp18 = ResUtils.getDimensPixelOffset(R.dimen.sp_18);
        TextAppearanceSpan span = new TextAppearanceSpan(
                "din_alternate_bold", Typeface.NORMAL, sp18,
                ColorStateList.valueOf(ResUtils.getColor(R.color.common_text_color_normal)), null);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(String.valueOf(count)).append(suffix);
        ssb.setSpan(span, 0, ssb.length() - suffix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(ssb);
    }

    @Override
    public void concernResult(boolean success, int status) {
        // Takes the status from the result as given and stores it, so the next follow click sends
        // the new value.
        mConcernStatus = status;
        mConcernLayout.changeByUserConcernStatus(status);
    }

    @Override
    public void likeDynamicResult(String dynId, boolean parise) {
        // The adapter finds the row to update by dynId, not by position.
        mArticleAdapter.updateLikedItem(dynId, parise);
    }

    @Override
    public void navToChat(String userId) {
        ChatActivity.navToChat(this, userId, TIMConversationType.C2C);
    }

    @Override
    public void showFollowTopic(String topicId, int status, int position) {
        // The adapter finds rows by topic id and applies the new attention status.
        mArticleAdapter.updateFollowedTopic(topicId,status);
    }

    private boolean isMe() {
        // TextUtils.equals treats two nulls as equal, so a missing id counts as self only when the
        // signed-in id is also null.
        return TextUtils.equals(mUserId, UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_left_titlebar_container:
                finish();
                break;
            case R.id.ll_base_right_titlebar_container:
                // Option index 0 reports the user and index 1 blocks them; the order of the
                // bindOptions labels must match these indexes.
                CommonListAlertDialog.get(this).bindOptions("举报", "拉黑")
                                     .setOnOptionClickListener(new CommonListAlertDialog.OnOptionClickListener() {
                                         @Override
                                         public void onClicked(int position, String content) {
                                             if (position == 0) {
                                                 PersonalDetailActivity.this.mPresenter.fetchTipOffUser();
                                             } else if (position == 1) {
                                                 PersonalDetailActivity.this.mPresenter.fetchToBlack();
                                             }
                                         }
                                     }).show();
                break;
        }
    }

    @OnClick({ R.id.iv_personal_avatar, R.id.tv_personal_article_count,
            R.id.tv_personal_fans_count, R.id.tv_personal_concern_count, R.id.btn_personal_chat })
    public void onHeadClick(View clickView) {
        switch (clickView.getId()) {
            case R.id.iv_personal_avatar:
                // Opens the preview with the last loaded avatar URL, which is null before
                // showPersonalInfo runs.
                startActivity(PersonalAvatarPreviewActivity.newIntent(mUserAvatar));
                break;
            case R.id.tv_personal_article_count:
                if (isMe()) {
                    // 如果是本人，点击动态以后，跳转到我的动态页面
                    UINavUtils.gotoMineDynamicsActivity(this);
                }
                break;
            case R.id.tv_personal_fans_count:
                // The lists open only when follow info is public (value 1). Before the profile
                // loads the value is -1, so the privacy toast appears.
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
            case R.id.btn_personal_chat:
                // Chat is not opened here: the presenter is asked about permission, and navToChat
                // is the view callback that opens a one-to-one conversation.
                mPresenter.fetchChatPermission();
                break;
            default:
                break;

        }

    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        // Hands the reenter result to the helper, which locates the target grid through
        // getGridView.
        mGalleryTransitionHelper.onReenter(resultCode,data);

    }

    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_personal_detail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes mUserId into the bundle before the base class saves its own state; onCreate reads
        // it back.
        PersonalDetailActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }
}
