/*
 * Shows one topic: a collapsing header with the topic's cover, title, participant count and
 * description, and below it a paged list of the topic's posts. The activity reads the topic id
 * from the intent or from saved state and builds a SingleTopicPresenter with it. The presenter
 * calls back into showTopicDetail, showSingleTopic and the update methods as each request
 * finishes. List actions (follow a user, follow a topic, like a post) go to the presenter and come
 * back as per-item adapter updates. The posts live in searchDynamicsList, which the adapter
 * shares; refresh paths clear it first and showSingleTopic appends each page to it.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleTopicActivity extends BaseStateActivity<SingleTopicContract.Presenter> implements SingleTopicContract.View {

    @BindView(R.id.rv_topic_list)
    RecyclerView rvTopicList;
    /**
     * Topic id read from the intent extra TOPICID in initPreData and saved and restored through
     * SingleTopicActivityAutoSaveState; the presenter and the publish screen both receive it.
     */
    @AutoRestore
    String topicId;

    @BindView(R.id.tv_initiator_title)
    TextView tvInitiatorTitle;
    @BindView(R.id.tv_initiator_comment)
    TextView tvInitiatorComment;
    @BindView(R.id.tv_initiator_content)
    TextView tvInitiatorContent;

    /**
     * The adapter is given this list in initView; the activity adds to it and clears it directly
     * and then notifies the adapter.
     */
    private List<MultiItemEntity> searchDynamicsList;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    private LifeCircleAttentionAdapter mArticleAdapter;
    private int pageIndex = 1;
    @BindView(R.id.no_data)
    TextView noData;
    @BindView(R.id.topic_img)
    ImageView topicImg;
    private TopicDetailsBean topicDetails;
    @BindView(R.id.concern_layout)
    ConcernLayout mConcernLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppbar;
    private GalleryTransitionHelper mGalleryTransitionHelper;
    private int isFlag = -1; //当前是否关注此话题
    @BindView(R.id.fl_join_topic)
    FrameLayout tvJoinTopic;
    /**
     * Title-bar background alpha last computed from the app bar offset, from 0 (transparent) to
     * 255 (opaque); toNormal applies it again after a state view has forced the bar opaque.
     */
    private int alpha = 0;

    @Override
    public SingleTopicContract.Presenter createPresenter() {
        // The presenter keeps its own reference to topicId, so the id has to be set before this is
        // called; later changes to the field do not reach it.
        return new SingleTopicPresenter(topicId);
    }

    @Override
    protected void initPreData(Intent intent) {
        topicId = intent.getStringExtra("TOPICID");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Restoring before super.onCreate means the saved topicId is already in place for anything
        // the base class does during creation.
        if (savedInstanceState != null) {
            SingleTopicActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onCreate(savedInstanceState);
        // Unregistered in onDestroy; the two calls have to stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_single_topic;
    }


    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    protected void initView() {

        titleUI();

        searchDynamicsList = new ArrayList<>();
        mArticleAdapter = new LifeCircleAttentionAdapter(this);
        mArticleAdapter.setRefreshable(this::refresh);
        mArticleAdapter.setNewData(searchDynamicsList);

        rvTopicList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopicList.setAdapter(mArticleAdapter); //设置适配器

        // The third argument carries the adapter position as an Integer; anything else, or an item
        // at that position that is not a post, is ignored. This button always sends follow = true.
        mArticleAdapter.setOnConcernClickListener((v, isFlag, bean) -> {

            if (!(bean instanceof Integer)) {
                return;
            }

            int position = (int) bean;

            MultiItemEntity item = mArticleAdapter.getItem(position);

            if (!(item instanceof DynamicBean)) {
                return;
            }

            DynamicBean dynamicBean = (DynamicBean) item;

            StatisticManager.onStatisticEvent("Attention_User", null, "话题详情页");
            mPresenter.follow(dynamicBean.getUserId(), true);
        });

        // Child clicks are dispatched by view id: the follow button follows the post's author, the
        // topic chip toggles the shared topic's attention, and the praise count toggles the like.
        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicBean item = (DynamicBean) mArticleAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.follow:
                    StatisticManager.onStatisticEvent("Attention_Topic", null, "话题详情");
                    mPresenter.follow(item.getUserId(), true);
                    break;
                case R.id.item_topic_follow:
                    DynamicBean.ShareTopicBean bean = LifeCircleAttentionAdapter.getSharedTopic(item);
                    if (null == bean) {
                        return;
                    }

                    // Attention 1 means followed, so the request asks for the opposite: with
                    // attention 1 it sends false (unfollow), otherwise true. The statistic is
                    // logged only when following.
                    boolean isAttention = bean.getAttention() == 1;

                    if (!isAttention) {
                        StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                    }
                    mPresenter.fetchFollowTopic(bean.getTopicId(), !isAttention, position);
                    break;
                case R.id.tv_praise_num: //点赞
                    StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "话题详情");
                    // A praise flag of 0 means not yet liked, so the call asks to like; any other
                    // value asks to unlike. The row changes only after updateLikedDynamicView
                    // reports success.
                    mPresenter.likeDynamic(item.getDynId(), item.getUserId(), item.getIsParise() == 0);
                    break;
            }
        });
        rvTopicList.setNestedScrollingEnabled(false);
        // Supplies the picture grid of the row at an adapter position for the gallery return
        // transition; it returns null when that row has no bound view holder, such as a row
        // scrolled off screen.
        mGalleryTransitionHelper = new GalleryTransitionHelper(this) {
            @Override
            public GridView getGridView(int position) {
                RecyclerView.ViewHolder holder = rvTopicList.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    BaseExtendViewHolder viewHolder = (BaseExtendViewHolder) holder;
                    return viewHolder.getView(R.id.gv_dynamics_picture);
                }
                return null;
            }
        };
        mAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // The bar fades in over the first 40% of the scroll range (range / 2.5, truncated).
            // For a range of 500 the threshold is 200: an offset of -100 gives 255 / 200 * 100 =
            // 127, and any offset past -200 gives 255. With a range of 0 and an offset of 0, 255 /
            // 0f * 0 is NaN and the cast yields 0.
            int totalScrollRange = (int) (appBarLayout.getTotalScrollRange() / 2.5);
            int fraction = -verticalOffset;
            if (fraction > totalScrollRange) {
                alpha = 255;
            } else {
                alpha = (int) (255 / (float) totalScrollRange * fraction);
            }
            // mutate() gives this drawable its own state, so changing its alpha does not change
            // other drawables loaded from the same resource.
            getBarLayout().getBarRoot().getBackground().mutate().setAlpha(alpha);
        });

        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout container) {
                // Items are cleared and the adapter is notified right away.
                searchDynamicsList.clear();
                mArticleAdapter.notifyDataSetChanged();
                mPresenter.fetchSingleTopic(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout container) {
                mPresenter.fetchSingleTopic(false);
            }
        });
    }

    /**
     * Sets the share icon, the title and the topic follow button. A click on the button sends 1 to
     * follow or 2 to unfollow, and the result comes back through showTopicAttentionSuccess.
     */
    private void titleUI() {
        setRightImage(R.mipmap.common_icon_share_d);
        setTitle("话题详情");
        mConcernLayout.setTextConcern("关注话题");
        mConcernLayout.setIsNewTopicDetail(true);

        mConcernLayout.setOnConcernClickListener((v, isFlag, bean) -> {
            mPresenter.fetchTopicSetWhetherAttention(isFlag ? 1 : 2);

        });
    }

    @Override
    public void toNoConnection() {
        //状态视图显示时导航栏背景不透明
        getBarLayout().getBarRoot().getBackground().mutate().setAlpha(255);
        super.toNoConnection();
    }

    @Override
    public void toWaiting() {
        //状态视图显示时导航栏背景不透明
        getBarLayout().getBarRoot().getBackground().mutate().setAlpha(255);
        super.toWaiting();
    }
    @Override
    public void toError() {
        //状态视图显示时导航栏背景不透明
        getBarLayout().getBarRoot().getBackground().mutate().setAlpha(255);
        super.toError();
    }
    @Override
    public void toNormal() {
        // The other state views force the bar opaque; going back to normal restores the alpha that
        // the app bar offset last produced.
        getBarLayout().getBarRoot().getBackground().mutate().setAlpha(alpha);
        super.toNormal();
    }
    @Override
    public void showTopicDetail(TopicDetailsBean topicDetails) {
        // The join and share actions read this field and do nothing until it is set.
        this.topicDetails = topicDetails;
        setTitle(topicDetails.getTopicTitle());
        tvInitiatorTitle.setText(TextUtils.concat("#", topicDetails.getTopicTitle(), "#").toString());
        ImageUtils.dealWeightHeightBackground(getContext(),topicImg, this.topicDetails.getCoverUrl(), 219, -1, -1);
        tvInitiatorComment.setText(TextUtils.concat(String.valueOf(topicDetails.getDynamicNum()), "人正在参与此话题").toString());
        tvInitiatorContent.setText(topicDetails.getTopicDetail());
        isFlag = topicDetails.getIsAttention(); //话题是否被关注状态
        mConcernLayout.changeByTopicConcernStatus(isFlag, false);


    }


    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        mGalleryTransitionHelper.onReenter(resultCode, data);
    }

    /**
     * Called by the adapter to reload from the first page. Unlike the pull-down path, it clears
     * the list without notifying the adapter; the adapter is notified only when showSingleTopic's
     * data branch runs.
     */
    private void refresh() {
        searchDynamicsList.clear();
        mPresenter.fetchSingleTopic(true);
    }

    @OnClick(R.id.fl_join_topic)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_join_topic:
                // A click here is ignored until showTopicDetail has stored the details, because
                // the publish screen needs the topic title.
                if (topicDetails == null) {
                    return;
                }
                StatisticManager.onStatisticEvent("Attention_Topic");
                UINavUtils.gotoPublishCircleActivity(this, topicId, topicDetails.getTopicTitle());
                break;
        }
    }

    @Override
    public void onRightContainerClick(View view) {
        if (topicDetails != null) {
            UINavUtils.gotoForwardingActivity(this, topicDetails);
        }
    }

    @Override
    public void showTopicAttentionSuccess(boolean state, int isFlag) {
        //接口请求成功才对本页面的信息进行修改
        if (state) {
            // The value applied is the attention value the server returned, not the one requested;
            // on failure the presenter passes 0, and that value is not applied.
            this.isFlag = isFlag;
            mConcernLayout.changeByTopicConcernStatus(isFlag);
        }
    }

    @Override
    public void showSingleTopic(MineTopicBean mineTopicBean, boolean isRefresh) {

        prlRefreshList.completeRefresh();
        // A failed load-more (null, not a refresh) only ends the pull and keeps the list.
        if (mineTopicBean == null && !isRefresh) return;
        rvTopicList.setVisibility(View.VISIBLE);
        noData.setVisibility(View.GONE);

        // The empty view is shown for a failed refresh (null), for a missing list, or for a
        // refresh that returned no items. Pull-up is turned off here and turned on again only when
        // a later load reaches the data branch.
        if (mineTopicBean == null || mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 && isRefresh)) { //无数据
            rvTopicList.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
            prlRefreshList.setPullUpRefreshEnabled(false);
        } else { //有数据

            // A load-more that returns an empty list also lands here: pull-up stays enabled,
            // nothing is appended and a toast is shown. Items are appended, never replaced, so
            // refreshes depend on the callers having cleared the list first.
            prlRefreshList.setPullUpRefreshEnabled(true);
            searchDynamicsList.addAll(mineTopicBean.getDataList());
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            mArticleAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void updateLikedDynamicView(String dynId, boolean isLiked) {
        mArticleAdapter.updateLikedItem(dynId, isLiked);
    }

    @Override
    public void updateFollowedUserView(String userId, boolean isFollowed) {
        // Only a successful follow updates the rows; this screen always requests follow = true.
        if(isFollowed) {
            mArticleAdapter.updateFollowedUserItem(userId);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SingleTopicActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void showFollowTopic(String topicId, int isAttention) {
        mArticleAdapter.updateFollowedTopic(topicId, isAttention);
    }

    @Override
    protected void onDestroy() {
        rvTopicList.setAdapter(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEventBean eventBean) {

    }

}
