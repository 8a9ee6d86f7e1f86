/*
 * Shows the recommend feed: a pull-to-refresh list of posts with a horizontal hot-topic banner as
 * its header, loaded through LifeCircleRecommendPresenter. Loading starts in lazyLoad and repeats
 * on pull-down or the adapter's refresh hook; each of these asks for hot topics and the first feed
 * page, while pull-up asks for the next page. The presenter answers through the View methods,
 * which replace or append list data and store the paging timestamp. Row clicks for liking,
 * following and dismissing become presenter calls, and EventBus events patch rows in place. It
 * also builds the gallery transition helper that the host forwards re-entry results to.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.MVPLayzFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.BannerAdapter;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeCircleRecommendFragment extends MVPLayzFragment<LifeCircleRecommendContract.View, LifeCircleRecommendPresenter> implements LifeCircleRecommendContract.View, GalleryTransitionHelper.ReenterListener {

    /**
     * Created in onActivityCreated. onReenter dereferences it, so it relies on that method having
     * run first.
     */
    private GalleryTransitionHelper mGalleryTransitionHelper;
    private LifeCircleAttentionAdapter mArticleAdapter;
    /**
     * Header row holding the topic banner. It stays hidden until updateHomeTopicsView receives a
     * non-empty list.
     */
    private View mHeaderView;
    private RecyclerView mHeaderBanner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // This is called before super.onCreate so the flag is already in place during the base
        // class's own onCreate.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
    }

    public static LifeCircleRecommendFragment newInstance() {
        Bundle args = new Bundle();
        LifeCircleRecommendFragment fragment = new LifeCircleRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_life_circle;
    }

    @BindView(R.id.rcv_circle_list)
    RecyclerView mRcvCircleList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout mPrlContent;


    /**
     * Paging cursor returned with each page. It is null until the first page arrives and is also
     * passed on refreshes.
     */
    private String timestamp;

    @Override
    public void initViews() {
        mHeaderView = initHeaderView();

        mArticleAdapter = new LifeCircleAttentionAdapter(getActivity());
        mArticleAdapter.setRefreshable(() -> {
            refresh();
        });

        mRcvCircleList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvCircleList.setAdapter(mArticleAdapter);


        mArticleAdapter.addHeaderView(mHeaderView);

        // Only rows whose item is a DynamicBean trigger a follow, and the tag must carry the row
        // position as an Integer; any other tag is ignored. This path only ever follows, never
        // unfollows.
        mArticleAdapter.setOnConcernClickListener((view, checked, tag) -> {
            if (tag instanceof Integer) {
                int position = (int) tag;
                if (mArticleAdapter.getItem(position) instanceof DynamicBean) {//精选是DynamicBean，用户是UserInfo， 话题是TopicBean
                    StatisticManager.onStatisticEvent("Attention_User", null, "推荐页");
                    DynamicBean dynamicBean = (DynamicBean) mArticleAdapter.getItem(position);
                    mPresenter.follow(dynamicBean.getUserId(), true, position);
                }
            }
        });

        initAdapterListen();

        // Pull-down reloads topics and the first page. Pull-up loads only the next feed page from
        // the stored timestamp.
        mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchHomeHotTopics();
                mPresenter.fetchCircleData(true, timestamp);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.fetchCircleData(false, timestamp);
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void initAdapterListen() {
        // The cast expects every child click to come from a DynamicBean row. A null item ends the
        // handler.
        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicBean bean = (DynamicBean) mArticleAdapter.getItem(position);
            if (bean == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_topic_follow://关注，取消关注话题:转发带话题的动态时有
                    DynamicBean.ShareTopicBean topic = LifeCircleAttentionAdapter.getSharedTopic(bean);
                    if (topic == null) return;
                    String topicId = topic.getTopicId();
                    // An attention value of 1 means the topic is already followed, so a click
                    // toggles the state, and only a new follow is logged.
                    boolean isFollowed = topic.getAttention() == 1;
                    if (!isFollowed) {
                        StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                    }
                    mPresenter.fetchFollowTopic(topicId, !isFollowed, position);
                    break;
                case R.id.tv_praise_num:
                    //点赞
                    StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "推荐页");
                    // An isParise value of 0 means not yet liked, so this sends merit true to like
                    // and false to unlike.
                    mPresenter.likeDynamic(bean.getDynId(), bean.getUserId(),bean.getIsParise() == 0);
                    break;

                case R.id.close:
                    // The row is removed from the list at once, before the presenter is told, so
                    // the dismissal does not wait on its result.
                    mArticleAdapter.remove(position);
                    mPresenter.removeRecommend(bean.getDynId());
                    break;
            }
        });
    }

    private void refresh() {
        mPresenter.fetchHomeHotTopics();
        mPresenter.fetchCircleData(true, timestamp);
    }

    @Override
    protected void lazyLoad() {
        mPresenter.fetchHomeHotTopics();
        mPresenter.fetchCircleData(true, timestamp);
        mPresenter.getUnreadMessageCount();
    }

    @Override
    public LifeCircleRecommendPresenter createPresenter() {
        return new LifeCircleRecommendPresenter();
    }


    @Override//跳转到全部话题时传type的值
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_topic:
                StatisticManager.onStatisticEvent("Click_LifeCircle_Topic_More");
                UINavUtils.gotoMineTopicActivity(getContext(), 2);
                break;
            default:
                super.onClick(view);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//动态更新点赞或者评论状态
    public void onDynamicUpdateEvent(MessageEventBean bean) {
        if (bean.isNoforwarding()) {
            mArticleAdapter.updateShareNum(bean);
        } else {
            mArticleAdapter.updateDynamicInfo(bean);
        }
    }

    /**
     * Registration happens in onActivityCreated, which runs again for each new view, so
     * unregistering here balances it across view recreation.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        mRcvCircleList.setAdapter(null);
        super.onDestroyView();
    }

    private View initHeaderView() {
        // The header is inflated with the list as its parent but not attached, so its layout
        // params suit the RecyclerView; the adapter adds it later as a header.
        View header = getLayoutInflater().inflate(R.layout.item_life_circle_banner2, mRcvCircleList, false);
        header.setVisibility(View.GONE);
        header.findViewById(R.id.more_topic).setOnClickListener(this);
        mHeaderBanner = header.findViewById(R.id.fancyCoverFlow);

        //水平方向
        mHeaderBanner.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mHeaderBanner.setAdapter(new BannerAdapter());
        // A transparent 12 dp divider between banner items, with none before the first or after
        // the last, serves as spacing.
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), 0, R.color.transparent);
        dividerDecoration.setHeaderDividersEnabled(false);
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setWidth(ResUtils.getDimenPixelSize(R.dimen.dp_12));
        mHeaderBanner.addItemDecoration(dividerDecoration);

        return header;
    }


    @Override
    public void updateHomeTopicsView(List<HomeTopic> data) {
        // An empty list hides the whole header, including the more-topics link.
        mHeaderView.setVisibility(CollectionUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        BannerAdapter bannerAdapter = ((BannerAdapter) mHeaderBanner.getAdapter());
        bannerAdapter.setNewData(data);
    }


    @Override
    public void updateCircleListViews(List<? extends MultiItemEntity> data, boolean isRefresh, String timestamp) {
        // The new timestamp is stored even on a refresh, so the next pull-up continues after this
        // page. On a refresh, the old rows are cleared before the new ones are added.
        this.timestamp = timestamp;
        if (isRefresh) {
            mArticleAdapter.getData().clear();
            mArticleAdapter.addData(data);
        } else {
            mArticleAdapter.addData(data);
        }
    }

    @Override
    public void updateLikedDynamicView(String dynId, boolean merit) {
        mArticleAdapter.updateLikedItem(dynId, merit);
    }

    @Override
    public void completeRefresh() {
        mPrlContent.completeRefresh();
    }

    /**
     * Only a successful follow updates rows. A false result leaves the list unchanged.
     */
    @Override
    public void updateFollowedUserView(String userId, boolean follow, int position) {
        //跟新动态列表关注
        if (follow)
            mArticleAdapter.updateFollowedUserItem(userId);
    }

    @Override
    public void showFollowTopic(String topicId, int position, int topicAttention2Attention) {
        mArticleAdapter.updateFollowedTopic(topicId, position);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
        //初始化转场类，点击跳转到相册
        mGalleryTransitionHelper = new GalleryTransitionHelper(getActivity()) {
            @Override
            public GridView getGridView(int i) {
                BaseExtendViewHolder holder = (BaseExtendViewHolder) mRcvCircleList.findViewHolderForAdapterPosition(i);
                return holder != null ? holder.getView(R.id.gv_dynamics_picture) : null;
            }
        };
    }

    @Override
    public void onReenter(int requestCode, Intent data) {
        mGalleryTransitionHelper.onReenter(requestCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
