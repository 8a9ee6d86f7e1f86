/*
 * Shows a recommended feed of dynamic posts in a pull-to-refresh list, with a header strip of hot
 * topics above it. The presenter's start() asks for the first feed page and the topics together.
 * Scrolling to the end asks for the next page, and the presenter answers through
 * showRecommendDynamic, showTopic and completeRefresh. Follow, like and topic-follow taps go to
 * the presenter with the item's position, and its result callbacks update the matching items in
 * the adapter. EventBus events and gallery return transitions also update rows that are already
 * shown.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.BannerAdapter;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleRecommendFragment extends BaseStateFragment<CircleRecommendContract.IPresenter>
        implements CircleRecommendContract.IView, GalleryTransitionHelper.ReenterListener {

    @BindView(R.id.rcv_data_list)
    RecyclerView mRcvDataList;

    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    /**
     * Holds the topic header view and the feed items, and is the single place the presenter's
     * result callbacks write back into.
     */
    private LifeCircleAttentionAdapter mArticleAdapter;
    private View mHeaderView;
    private BannerAdapter mBannerAdapter;
    /**
     * Set only in onActivityCreated, so onReenter must not be forwarded here before the activity
     * is created.
     */
    private GalleryTransitionHelper mGalleryTransitionHelper;

    public static CircleRecommendFragment newInstance() {
        return new CircleRecommendFragment();
    }

    @Override
    public int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    protected void initView() {
        // Hides this page's own title bar; the hosting LifeCircleMainFragment sets a custom title
        // bar instead.
        getContentLayout().setStatusTitleBarVisibility(false);
        mArticleAdapter = new LifeCircleAttentionAdapter(getActivity());//动态adapter
        // The adapter's refresh hook runs the same full reload as pull-to-refresh: feed page 1
        // plus the hot topics.
        mArticleAdapter.setRefreshable(() -> mPresenter.start());
        mRcvDataList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header is built first, but it is added only after the adapter is attached to the
        // list.
        mHeaderView = initHeaderView();
        mRcvDataList.setAdapter(mArticleAdapter);
        mArticleAdapter.addHeaderView(mHeaderView);

        // The tag is expected to be the item position boxed as an Integer. Any other tag, or a row
        // that is not a DynamicBean, is ignored. This path always sends isFollow true, so it can
        // only follow a user, never unfollow one.
        mArticleAdapter.setOnConcernClickListener((view, attention, tag) -> {
            if (tag instanceof Integer) {
                int position = (int) tag;
                if (mArticleAdapter.getItem(position) instanceof DynamicBean) {
                    StatisticManager.onStatisticEvent("Attention_User", null, "推荐页");
                    DynamicBean item = (DynamicBean) mArticleAdapter.getItem(position);
                    mPresenter.followUser(item.getUserId(), true, position);
                }
            }
        });

        // Passing false keeps the presenter's page index and timestamp, so it fetches the page
        // after the last one loaded.
        DataLoadUtils.initLoadMore(mRcvDataList, mArticleAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getRecommendDynamic(false);
            }
        });

        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicBean dynamicBean = (DynamicBean) mArticleAdapter.getItem(position);
            if (dynamicBean == null) return;
            switch (view.getId()) {
                case R.id.tv_praise_num:
                    StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "推荐页");
                    // getIsParise() of 0 means the post is not yet liked, so the call sends a
                    // like. Any other value sends an unlike.
                    mPresenter.likeDynamic(dynamicBean.getDynId(), dynamicBean.getUserId(), dynamicBean.getIsParise() == 0);
                    break;
                case R.id.item_topic_follow:
                    DynamicBean.ShareTopicBean topicBean = LifeCircleAttentionAdapter.getSharedTopic(dynamicBean);
                    if (topicBean == null) return;
                    String topicId = topicBean.getTopicId();
                    // An attention of 1 means the topic is already followed, so the opposite state
                    // is requested. The statistic is logged only when a new follow is sent.
                    boolean isFollow = topicBean.getAttention() == 1;
                    if (!isFollow) StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                    mPresenter.followTopic(topicId, !isFollow, position);
                    break;
            }
        });
        // The refresh layout's own load-more is turned off because paging is driven by the adapter
        // through DataLoadUtils.initLoadMore.
        mSrlContent.setEnableLoadMore(false);
        mSrlContent.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.start();
            }
        });
    }

    /**
     * The header is inflated against the list for its layout params but not attached, and it
     * starts GONE until showTopic gets topics. Inside it is a horizontal topic list with a
     * transparent 12dp gap between items and no gap before the first item or after the last.
     */
    private View initHeaderView() {
        View header = getLayoutInflater().inflate(R.layout.item_life_circle_banner2, mRcvDataList, false);
        header.setVisibility(View.GONE);
        header.findViewById(R.id.more_topic).setOnClickListener(v -> {
            StatisticManager.onStatisticEvent("Click_LifeCircle_Topic_More");
            UINavUtils.gotoMineTopicActivity(getContext(), 2);
        });

        RecyclerView rcvBanner = header.findViewById(R.id.fancyCoverFlow);
        rcvBanner.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBannerAdapter = new BannerAdapter();
        rcvBanner.setAdapter(mBannerAdapter);
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), LinearLayoutManager.HORIZONTAL, R.color.transparent);
        dividerDecoration.setHeaderDividersEnabled(false);
        dividerDecoration.setFooterDividersEnabled(false);
        dividerDecoration.setWidth(ResUtils.getDimenPixelSize(R.dimen.dp_12));
        rcvBanner.addItemDecoration(dividerDecoration);

        return header;
    }

    /**
     * Returning true makes the base class register this fragment with EventBus, which
     * onDynamicUpdateEvent needs in order to receive events.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public CircleRecommendContract.IPresenter createPresenter() {
        return new CircleRecommendPresenter();
    }

    @Override
    public void showTopic(List<HomeTopic> topic) {
        // The whole header is hidden when the topic list is empty, so a blank strip never appears
        // above the feed.
        mHeaderView.setVisibility(CollectionUtils.isEmpty(topic) ? View.GONE : View.VISIBLE);
        DataLoadUtils.load(mBannerAdapter, topic);
    }

    @Override
    public void showRecommendDynamic(List<? extends MultiItemEntity> data, int pageIndex, int pageCount) {
        // pageIndex is the page number just loaded; the presenter increments it only after this
        // call.
        DataLoadUtils.loadUncheck(mArticleAdapter, data, pageIndex, pageCount, this);
    }

    @Override
    public void updateLikedDynamic(String dynId, boolean isLike) {
        mArticleAdapter.updateLikedItem(dynId, isLike);
    }

    /**
     * Called after both the feed request and the topic request respond, so it stops the
     * pull-to-refresh spinner and any pending load-more.
     */
    @Override
    public void completeRefresh() {
        mSrlContent.finishRefresh();
        mArticleAdapter.loadMoreComplete();
    }

    @Override
    public void updateFollowedUser(String userId, boolean isFollow, int position) {
        // Only a successful follow changes the list; an unfollow result is ignored, and position
        // is not used.
        if (isFollow) mArticleAdapter.updateFollowedUserItem(userId);
    }

    @Override
    public void updateFollowedTopic(String topicId, int attention, int position) {
        // The attention value here is the one the server returned, not the one that was requested.
        mArticleAdapter.updateFollowedTopic(topicId, attention);
    }

    /**
     * Events arrive on the main thread. isNoforwarding picks a share-count-only update; otherwise
     * the whole dynamic's info is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicUpdateEvent(MessageEventBean eventBean) {
        if (eventBean.isNoforwarding()) {
            mArticleAdapter.updateShareNum(eventBean);
        } else {
            mArticleAdapter.updateDynamicInfo(eventBean);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Maps a list position to the picture grid in that row so the gallery can animate back to
        // the right image. It returns null when no view holder is bound at that position, for
        // example when the row is off screen.
        mGalleryTransitionHelper = new GalleryTransitionHelper(getActivity()) {
            @Override
            public GridView getGridView(int position) {
                // 这个返回该集合对应View的GridView，第一个参数为position,
                // 是你这个集合对应的position
                BaseExtendViewHolder holder = (BaseExtendViewHolder) mRcvDataList.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    // 获取对应holder的GridView
                    return holder.getView(R.id.gv_dynamics_picture);
                }
                return null;
            }
        };
    }

    @Override
    public void onReenter(int requestCode, Intent data) {
        // Reached through LifeCircleMainFragment.onReenter when this page is the current tab.
        mGalleryTransitionHelper.onReenter(requestCode, data);
    }

    @Override
    public void onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView release its view holders while
        // the fragment's view is torn down.
        mRcvDataList.setAdapter(null);
        super.onDestroyView();
    }
}
