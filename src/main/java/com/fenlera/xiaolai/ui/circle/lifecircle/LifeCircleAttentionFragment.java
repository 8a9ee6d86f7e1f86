/*
 * Shows the attention feed in a RecyclerView inside a pull-to-refresh layout, with the presenter
 * doing all the loading. The first load comes from lazyLoad, and a pull down reloads the feed. A
 * pull up pages followed dynamics or recommended users, chosen by the hasDynamic value from the
 * last response. Row clicks become presenter follow and like calls that carry the adapter
 * position. The presenter's answers come back through the view callbacks, which patch the adapter.
 * The timestamp from each response is kept and sent with the next request, and EventBus events
 * update share counts or dynamic details.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.RecommendItem;
import com.fenlera.xiaolai.bean.TopicItem;
import com.fenlera.xiaolai.mvp.MVPLayzFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LifeCircleAttentionFragment extends
        MVPLayzFragment<LifeCircleAttentionContract.View, LifeCircleAttentionPresenter>
        implements LifeCircleAttentionContract.View, GalleryTransitionHelper.ReenterListener {

    @BindView(R.id.rcv_circle_list)
    RecyclerView mRcvCircleList;
    @BindView(R.id.prl_content)
    PullToRefreshLayout mPrlContent;

    private LifeCircleAttentionAdapter mArticleAdapter;

    /**
     * Paging value from the most recent updateListData; it stays null until the first response
     * arrives.
     */
    private String timestamp;
    /**
     * Set to 0 when the last response had no followed dynamics. Being the int default, it is also
     * 0 before any load, so a pull up at that point asks for more recommended users.
     */
    private int mHasDynamic;
    /**
     * Created in onActivityCreated; onReenter forwards to it, so it needs onActivityCreated to
     * have run first.
     */
    private GalleryTransitionHelper mGalleryTransitionHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Called before super.onCreate, so the flag is already set while the base class's onCreate
        // runs.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
    }

    public static LifeCircleAttentionFragment newInstance() {

        // The fragment takes no arguments, so the Bundle stays empty.
        Bundle args = new Bundle();
        LifeCircleAttentionFragment fragment = new LifeCircleAttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        mArticleAdapter = new LifeCircleAttentionAdapter(getActivity());
        // The adapter can ask for a reload itself; this runs the same pull-down fetch as a manual
        // refresh.
        mArticleAdapter.setRefreshable(new LifeCircleAttentionAdapter.Refreshable() {
            @Override
            public void doRefresh() {
                refresh();
            }
        });
        mRcvCircleList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcvCircleList.setAdapter(mArticleAdapter);
        initAdapterListen();
        mPrlContent.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // isPullDown true reaches updateListData as isRefresh, so the new entities replace
                // the current rows instead of being appended.
                mPresenter.fetchAttentionData(true, timestamp);
            }

            @Override public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Without followed dynamics the list shows recommendations, so page through those
                if (mHasDynamic == 0) {
                    // The presenter always reports these results with isRefresh false, so
                    // recommended users are appended below the existing rows.
                    mPresenter.getMoreRecommendUser(false, timestamp);
                } else {
                    mPresenter.fetchAttentionData(false, timestamp);
                }
            }
        });
    }

    private void initAdapterListen() {
        // Dispatches child clicks by row view type. For type 2, the tv_more child opens the topic
        // list. For type 3, the topic-follow child and the praise counter are handled.
        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Returns early when the adapter has no item at the clicked position.
            if (mArticleAdapter.getItem(position) == null) return;
            switch (mArticleAdapter.getItemViewType(position)) {
                case 1:
                    RecommendItem item = (RecommendItem) mArticleAdapter.getItem(position);
                    break;
                case 2:
                    TopicItem article = (TopicItem) mArticleAdapter.getItem(position);
                    if (view.getId() == R.id.tv_more) {
                        UINavUtils.gotoMineTopicActivity(getContext(), 2);
                        break;
                    }
                    break;
                case 3:
                    DynamicBean dynamic = (DynamicBean) mArticleAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.item_topic_follow:
                            DynamicBean.ShareTopicBean shareTopic =
                                LifeCircleAttentionAdapter.getSharedTopic(dynamic);
                            // When getSharedTopic yields null there is no topic to toggle, so the
                            // whole click is dropped.
                            if(shareTopic==null) return;
                            String sharedTopicId =  shareTopic.getTopicId();
                            // attention 1 means the topic is already followed, and the request
                            // asks for the opposite. For example, attention 0 gives isFollow
                            // false: the statistic event is logged and fetchFollowTopic is called
                            // with true.
                            boolean isFollow = shareTopic.getAttention()==1;
                            if (!isFollow) {
                                StatisticManager.onStatisticEvent("Attention_Topic", null, "动态");
                            }
                            mPresenter.fetchFollowTopic(sharedTopicId, !isFollow, position);
                            break;
                        case R.id.tv_praise_num:
                            StatisticManager.onStatisticEvent("Operation_LifeCircle_Post","点赞","关注页");
                            // getIsParise 0 sends a like; any other value sends an unlike.
                            boolean like = dynamic.getIsParise()==0;
                            mPresenter.likeDynamic(dynamic.getDynId(),dynamic.getUserId(),like);
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        });
        // The position arrives as an Object and is only acted on when it is an Integer. The row's
        // item class then decides between a user follow and a topic follow.
        mArticleAdapter.setOnConcernClickListener((view, isChecked, position) -> {
            if (position instanceof Integer) {
                int mHolderPosition = (Integer) position;
                if (mArticleAdapter.getItem(mHolderPosition) instanceof RecommendItem) {
                    StatisticManager.onStatisticEvent("Attention_User", null, "关注页");
                    RecommendItem item =
                            (RecommendItem) mArticleAdapter.getItem(mHolderPosition);
                    // For recommended users, the flag passed on is true exactly when
                    // attentionStatu is 3; it is not negated, unlike the topic branch.
                    boolean isFollow = item.getAttentionStatu() == 3;
                    String userId = String.valueOf(item.getUserId());
                    mPresenter.fetchFollowUser(String.valueOf(userId), isFollow,
                            mHolderPosition);
                }
                if (mArticleAdapter.getItem(mHolderPosition) instanceof TopicItem) {
                    StatisticManager.onStatisticEvent("Attention_Topic", null, "热门话题");
                    TopicItem item = (TopicItem) mArticleAdapter.getItem(mHolderPosition);
                    // Topic status 1 means followed, so !isFollow asks for the other state. Status
                    // 1 leads to fetchFollowTopic(id, false, pos).
                    boolean isFollow = item.getAttentionStatu() == 1;
                    String topicId = String.valueOf(item.getTopicId());
                    mPresenter.fetchFollowTopic(topicId, !isFollow, mHolderPosition);
                }
                if (mArticleAdapter.getItem(mHolderPosition) instanceof DynamicBean) {
                    StatisticManager.onStatisticEvent("Attention_User", null, "关注页");
                    DynamicBean item =
                            (DynamicBean) mArticleAdapter.getItem(mHolderPosition);

                    // For a dynamic's author, getIsAttention 0 yields isFollow true, so a request
                    // to follow is sent.
                    boolean isFollow = item.getIsAttention() ==0 ;
                    String userId = item.getUserId();
                    mPresenter.fetchFollowUser(String.valueOf(userId), isFollow,
                            mHolderPosition);
                }
            }
        });
    }

    /**
     * Runs the same request as a pull down, using the stored timestamp.
     */
    private void refresh() {
        mPresenter.fetchAttentionData(true, timestamp);
    }

    @Override protected void lazyLoad() {
        // First visible load; timestamp is still null here unless an earlier response already set
        // it.
        mPresenter.fetchAttentionData(true, timestamp);
    }

    @Override public void completeRefresh() {
        mPrlContent.completeRefresh();
    }

    @Override
    public void updateListData(int hasDynamic,
        List<? extends MultiItemEntity> entities, boolean isRefresh, String timestamp) {
        // Both values are stored on appends as well as refreshes, so the next pull up uses the
        // newest mode and paging value.
        this.mHasDynamic = hasDynamic;
        this.timestamp = timestamp;
        if (isRefresh) {
            // A refresh empties the adapter's own list before adding the new entities, then
            // rebinds every row.
            mArticleAdapter.getData().clear();
            mArticleAdapter.addData(entities);
            mArticleAdapter.notifyDataSetChanged();
        } else{
            mArticleAdapter.addData(entities);
        }
    }

    @Override public void updateFollowedTopicView(String id, boolean isFollow, int position,
         int statu) {
        // Dynamic rows change only when the topic became followed, and the change is matched by
        // topic id. Other rows take the status value at their position.
        if(mArticleAdapter.getItem(position) instanceof DynamicBean){
            if(isFollow)
             mArticleAdapter.updateFollowedTopicItem(id);
        }else{
            mArticleAdapter.changeByConcernStatus(position,statu);
        }
    }

    @Override public void showFollowTopic(String topicId, int isFollow, int position) {
        // Applies the server's isAttention value for topicId through the adapter; the position is
        // not consulted here.
        mArticleAdapter.updateFollowedTopic(topicId, isFollow);
    }


    /**
     * Runs on the main thread. A bean with isNoforwarding true only refreshes the share count; any
     * other bean refreshes the dynamic's details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicUpdateEvent(MessageEventBean bean){
        if (bean.isNoforwarding()){
            mArticleAdapter.updateShareNum(bean);
        }else {
            mArticleAdapter.updateDynamicInfo(bean);
        }
    }

    @Override public void updateLikedDynamicView(String id, boolean isLike) {
        mArticleAdapter.updateLikedItem(id,isLike);
    }

    @Override public void updateFollowedUserView(String userId, boolean isFollow, int position, int isAttention) {
        // Dynamic rows are updated by userId, and only when following. Recommendation rows take
        // isAttention at the given position, which is the value 1 when the presenter's request
        // failed.
        if(mArticleAdapter.getItem(position) instanceof DynamicBean){
            if (isFollow){
                mArticleAdapter.updateFollowedUserItem(userId);
            }
        }else {
            mArticleAdapter.changeByConcernStatus(position,isAttention);
        }
    }

    @Override protected int getLayout() {
        return R.layout.activity_life_circle4;
    }

    @Override
    public LifeCircleAttentionPresenter createPresenter() {
        return new LifeCircleAttentionPresenter();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration happens here. It is undone in onDestroyView, before the view and its
        // adapter are released.
        EventBus.getDefault().register(this);
        mGalleryTransitionHelper = new GalleryTransitionHelper(getActivity()) {
            // Supplies the picture grid of the row at position to the gallery transition. It
            // returns null when that row has no view holder, for example when it is off screen.
            @Override public GridView getGridView(int position) {

                BaseExtendViewHolder holder =
                    (BaseExtendViewHolder) mRcvCircleList.findViewHolderForAdapterPosition(position);
                if(holder!=null){
                    return holder.getView(R.id.gv_dynamics_picture);
                }
                return null;
            }
        };
    }

    @Override public void onReenter(int requestCode, Intent data) {
        mGalleryTransitionHelper.onReenter(requestCode, data);
    }

    @Override public void onDestroyView() {
        // Unregistering first stops events from reaching the adapter once it is detached. Clearing
        // the RecyclerView's adapter then drops the view's reference to it.
        EventBus.getDefault().unregister(this);
        mRcvCircleList.setAdapter(null);
        super.onDestroyView();
    }
}
