/*
 * Shows the attention feed in a pull-to-refresh list and passes user actions to
 * CircleAttentionPresenter. Pull-to-refresh and the adapter's Refreshable callback both call
 * start, which reloads from the first page. Load-more pages either the dynamics feed or the
 * recommended users, depending on mHasDynamic, which the last showAttention call sets. Child
 * clicks and follow clicks read the item at the clicked position and call the presenter, whose
 * callbacks update the adapter by id or by position. EventBus events delivered on the main thread
 * keep share counts and dynamic details current.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.DataLoadUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 关注页
 */
public class CircleAttentionFragment extends BaseStateFragment<CircleAttentionContract.IPresenter>
        implements CircleAttentionContract.IView, GalleryTransitionHelper.ReenterListener {

    @BindView(R.id.rcv_data_list)
    RecyclerView mRcvDataList;
    @BindView(R.id.srl_content)
    SmartRefreshLayout mSrlContent;

    private LifeCircleAttentionAdapter mArticleAdapter;
    /**
     * Set by each showAttention call and false until the first page arrives, so a load-more before
     * then asks for recommended users.
     */
    private boolean mHasDynamic;
    /**
     * Created in onActivityCreated, so onReenter depends on that callback having run first.
     */
    private GalleryTransitionHelper mGalleryTransitionHelper;

    public static CircleAttentionFragment newInstance() {
        return new CircleAttentionFragment();
    }

    @Override
    protected void initView() {
        getContentLayout().setStatusTitleBarVisibility(false);
        mArticleAdapter = new LifeCircleAttentionAdapter(getActivity());
        // Lets the adapter start a full reload through the same path as pull-to-refresh.
        mArticleAdapter.setRefreshable(new LifeCircleAttentionAdapter.Refreshable() {
            @Override
            public void doRefresh() {
                mPresenter.start();
            }
        });
        mRcvDataList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvDataList.setAdapter(mArticleAdapter);
        // Rows whose view type is neither 2 nor 3 are ignored, and a null item is dropped before
        // its type is read.
        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mArticleAdapter.getItem(position) == null) {
                return;
            }
            switch (mArticleAdapter.getItemViewType(position)) {//判断不同的item type
                case 2://热门话题模块
                    if (view.getId() == R.id.tv_more) {//热门话题更多点击进入
                        UINavUtils.gotoMineTopicActivity(getContext(), 2);//跳转到话题列表页
                    }
                    break;
                case 3://动态模块

                    DynamicBean articleItem = (DynamicBean) mArticleAdapter.getItem(position);
                    if (articleItem == null) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.item_topic_follow://话题关注（或取消）
                            // Returns without a request when the dynamic shares no topic.
                            DynamicBean.ShareTopicBean topic = LifeCircleAttentionAdapter.getSharedTopic(articleItem);
                            if (topic == null) {
                                return;
                            }
                            String topicId = topic.getTopicId();
                            // Attention 1 means already followed, so the request asks for the
                            // opposite state. The statistic is sent only when the topic is
                            // not yet followed.
                            boolean isAttention = topic.getAttention() == 1;
                            if (!isAttention) {
                                StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                            }
                            mPresenter.followTopic(topicId, !isAttention, position);
                            break;
                        case R.id.tv_praise_num://点赞
                            StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "关注页");
                            // An isParise of 0 means not yet liked, so true asks for a like; an
                            // isParise of 1 sends false to remove it.
                            mPresenter.likeDynamic(articleItem.getDynId(), articleItem.getUserId(), articleItem.getIsParise() == 0);
                    }
                    break;
            }
        });
        // The tag must be an Integer that holds the adapter position, and any other tag is
        // ignored.
        mArticleAdapter.setOnConcernClickListener((view, isFollow, tag) -> {//根据Item类型关注用户或者关注话题
            if (tag instanceof Integer) {//标签为Item位置
                int position = (Integer) tag;
                Object obj = mArticleAdapter.getItem(position);//获取该位置的Item对象
                if (obj == null) {
                    return;
                }
                if (obj instanceof RecommendItem) {//该Item为推荐用户
                    StatisticManager.onStatisticEvent("Attention_User", null, "关注页");
                    RecommendItem recommendItem = (RecommendItem) obj;
                    // Passes true only when the attention status is 3, and the presenter sends
                    // this flag unchanged as isFollow.
                    boolean followed = recommendItem.getAttentionStatu() == 3;
                    String userId = String.valueOf(recommendItem.getUserId());//根据用户Id去关注或取消关注
                    mPresenter.followUser(String.valueOf(userId), followed, position);
                }
                if (obj instanceof TopicItem) {//该Item为推荐话题
                    StatisticManager.onStatisticEvent("Attention_Topic", null, "热门话题");
                    TopicItem topicItem = (TopicItem) obj;
                    boolean followed = topicItem.getAttentionStatu() == 1;//判断之前是否关注过
                    String topicId = String.valueOf(topicItem.getTopicId());//根据话题ID去关注或取消关注
                    // A topic status of 1 means followed, so the request asks for the opposite: a
                    // status of 0 sends true.
                    mPresenter.followTopic(topicId, !followed, position);
                }
                if (obj instanceof DynamicBean) {//该Item为动态，关注或取消关注动态发布者
                    StatisticManager.onStatisticEvent("Attention_User", null, "关注页");
                    DynamicBean concernBean = (DynamicBean) obj;
                    String userId = concernBean.getUserId();
                    // An isAttention of 0 gives true, so an author who is not yet followed gets
                    // followed; any other value sends false.
                    boolean followed = concernBean.getIsAttention() == 0;
                    mPresenter.followUser(String.valueOf(userId), followed, position);
                }
            }
        });
        // Both load-more sources share the presenter's page index, which keeps counting after the
        // first page of either kind.
        DataLoadUtils.initLoadMore(mRcvDataList, mArticleAdapter, new BaseQuickAdapter.RequestLoadMoreListener() {//加载更多
            @Override
            public void onLoadMoreRequested() {
                if (mHasDynamic) {
                    mPresenter.getAttention(false);
                }else {
                    mPresenter.getMoreRecommendUser();
                }
            }
        });
        mSrlContent.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // start is mapped by the presenter to getAttention(true), which resets paging to
                // page 1.
                mPresenter.start();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.layout_common_smart_refresh_list;
    }

    @Override
    public CircleAttentionContract.IPresenter createPresenter() {
        return new CircleAttentionPresenter();
    }

    @Override
    public void showAttention(boolean hasDynamic, List<? extends MultiItemEntity> list, int pageIndex, int pageCount) {
        // Stored before the list is loaded so the next load-more request uses the matching source.
        this.mHasDynamic = hasDynamic;
        DataLoadUtils.loadUncheck(mArticleAdapter,list, pageIndex, pageCount,this);
    }

    @Override
    public void updateLikedDynamic(String dyId, boolean isLike) {
        mArticleAdapter.updateLikedItem(dyId, isLike);
    }

    @Override
    public void completeRefresh() {
        // Ends both the pull-refresh animation and the load-more footer, since either one may have
        // started the request.
        mSrlContent.finishRefresh();
        mArticleAdapter.loadMoreComplete();
    }

    @Override
    public void updateFollowedUser(String userId, boolean isFollow, int position, int status) {
        // Dynamic rows are updated by author id and only on a follow, so an unfollow leaves them
        // unchanged. Other rows take the server status at their position.
        if (mArticleAdapter.getItem(position) instanceof DynamicBean) {
            if (isFollow){
                mArticleAdapter.updateFollowedUserItem(userId);
            }
        } else {
            mArticleAdapter.changeByConcernStatus(position,status);
        }
    }

    @Override
    public void updateFollowedTopic(String topicId, int status, int position) {
        // position is not used here, because the adapter finds the topic by its id.
        mArticleAdapter.updateFollowedTopic(topicId, status);//更新话题关注状态
    }

    /**
     * 动态更改刷新
     * @param event 动态更新事件消息体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicUpdateEvent(MessageEventBean event) {
        // isNoforwarding selects a share-count update, and any other event refreshes the dynamic's
        // details.
        if (event.isNoforwarding()) {
            mArticleAdapter.updateShareNum(event);
        } else {
            mArticleAdapter.updateDynamicInfo(event);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true registers the fragment, which onDynamicUpdateEvent needs in order to
        // receive events.
        return true;
    }

    @Override
    public boolean isLazyLoad() {
        return true;
    }

    @Override
    protected int contentMarginTop() {
        return 0;
    }

    @Override
    protected boolean isShowDefaultStateViewFinishButton() {
        return false;
    }

    @Override
    public void onReenter(int requestCode, Intent data) {
        mGalleryTransitionHelper.onReenter(requestCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Maps an adapter position to its picture grid for the gallery transition. It returns null
        // when the row has no laid-out view holder, such as when the row is off screen.
        mGalleryTransitionHelper = new GalleryTransitionHelper(getActivity()) {
            @Override
            public GridView getGridView(int position) {
                BaseExtendViewHolder viewHolder = (BaseExtendViewHolder) mRcvDataList.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    return viewHolder.getView(R.id.gv_dynamics_picture);
                }

                return null;
            }
        };
    }

    @Override
    public void onDestroyView() {
        // Detaches the adapter before the base teardown, so the RecyclerView drops its reference
        // to the adapter field that outlives the view.
        mRcvDataList.setAdapter(null);
        super.onDestroyView();
    }
}
