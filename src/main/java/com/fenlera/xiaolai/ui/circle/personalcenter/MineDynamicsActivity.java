/*
 * Shows the signed-in user's own posts in a pull-to-refresh list, loading them through
 * MineDynamicsPresenter and rendering them with LifeCircleAttentionAdapter. Pull-down,
 * onSituationData, doRefresh and the first load request with true (refresh), while pull-up
 * requests with false. The presenter answers through the View callbacks, and showDynamicsData
 * replaces or appends the rows accordingly. Clicks on a post's like count or topic-follow button
 * go to the presenter, whose results update the matching items in the adapter.
 * GalleryTransitionHelper, fed by onActivityReenter, looks up a row's picture grid by adapter
 * position.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;

import java.util.List;

/**
 * 我的动态
 */
public class MineDynamicsActivity extends MVPBaseActivity<MineDynamicsContract.View, MineDynamicsPresenter>
        implements MineDynamicsContract.View, LifeCircleAttentionAdapter.Refreshable {

    @BindView(R.id.rv_dynamics) RecyclerView rvDynamics;
    @BindView(R.id.prl_refresh_list) PullToRefreshLayout prlRefreshList;

    private LifeCircleAttentionAdapter mArticleAdapter;
    private GalleryTransitionHelper mGalleryTransitionHelper;


    @Override
    protected int getLayout() {
        return R.layout.activity_mine_dynamics;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle(R.string.mine_dynamics);
        initView();
    }

    @Override
    public MineDynamicsPresenter createPresenter() {
        return new MineDynamicsPresenter();
    }

    /**
     * Base-activity hook; after the base handling it requests a refresh of the user's posts.
     */
    @Override
    protected void onSituationData() {
        super.onSituationData();
        mPresenter.fetchMineDynamics(true, UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void completeRefresh() {
        prlRefreshList.completeRefresh();
    }

    /**
     * Turns off both pull directions so no refresh starts from the list while the error page is
     * shown.
     */
    @Override
    public void getNoNetWork() {
        prlRefreshList.setPullDownRefreshEnabled(false);
        prlRefreshList.setPullUpRefreshEnabled(false);
        showNoNetWork();
    }

    /**
     * Same as getNoNetWork, but shows the page-fault screen.
     */
    @Override
    public void getNoPageFault() {
        prlRefreshList.setPullDownRefreshEnabled(false);
        prlRefreshList.setPullUpRefreshEnabled(false);
        showPageFault();
    }

    /**
     * A refresh replaces the adapter's list in place and redraws every row, so an empty result
     * empties the list. Otherwise the new rows are appended through addData.
     */
    @Override
    public void showDynamicsData(List<? extends MultiItemEntity> articles, boolean isRefresh) {
        if (isRefresh) {
            mArticleAdapter.getData().clear();
            mArticleAdapter.getData().addAll(articles);
            mArticleAdapter.notifyDataSetChanged();
        } else {
            mArticleAdapter.addData(articles);
        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        mGalleryTransitionHelper.onReenter(resultCode, data);
    }

    @Override
    public void showItemClickZanSuccess(String id, boolean isPraise) {
        mArticleAdapter.updateLikedItem(id, isPraise);
    }

    @Override
    public void showFollowTopic(String topicId, int attention, int position) {
        mArticleAdapter.updateFollowedTopic(topicId, attention);
    }

    private void initView() {
        mArticleAdapter = new LifeCircleAttentionAdapter(this);
        rvDynamics.setAdapter(mArticleAdapter);
        // First load. The adapter is already attached, so showDynamicsData has a list to fill.
        mPresenter.fetchMineDynamics(true, UserInfoManager.getInstance().getUserId());

        mArticleAdapter.setRefreshable(this);

        // A null item for the position is ignored. A like sends true when getIsParise is 0, asking
        // to like a post not yet liked. The follow button sends the opposite of the current
        // attention, where 1 means followed.
        mArticleAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DynamicBean entity = (DynamicBean) mArticleAdapter.getItem(position);
            if (entity == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_praise_num: // 赞
                    mPresenter.fetchItemClickZan(entity.getDynId(), entity.getUserId(), entity.getIsParise() == 0);
                    break;
                case R.id.item_topic_follow: {
                    // 关注主题
                    final DynamicBean.ShareTopicBean shareTopic = LifeCircleAttentionAdapter.getSharedTopic(entity);
                    if (shareTopic == null) {
                        return;
                    }
                    final String topicId = shareTopic.getTopicId();
                    boolean isTopicFollowed = shareTopic.getAttention() == 1;
                    mPresenter.fetchFollowTopic(topicId, !isTopicFollowed, position);
                    break;
                }
                default:
                    break;
            }
        });
        // Returns null when no view holder exists for the position, since
        // findViewHolderForAdapterPosition finds only rows that are laid out.
        mGalleryTransitionHelper = new GalleryTransitionHelper(this) {

            @Override
            public GridView getGridView(int position) {
                BaseExtendViewHolder viewHolder = (BaseExtendViewHolder)
                        rvDynamics.findViewHolderForAdapterPosition(position);
                if (viewHolder != null) {
                    return viewHolder.getView(R.id.gv_dynamics_picture);
                } else {
                    return null;
                }
            }
        };

        // Pull-down reloads with true; pull-up requests more with false, which showDynamicsData
        // appends.
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchMineDynamics(true, UserInfoManager.getInstance().getUserId());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                mPresenter.fetchMineDynamics(false, UserInfoManager.getInstance().getUserId());
            }
        });
    }

    /**
     * Detaches the adapter from the RecyclerView before the base teardown.
     */
    @Override
    protected void onDestroy() {
        rvDynamics.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Called by the adapter, registered through setRefreshable, to reload the list with a refresh
     * request.
     */
    @Override
    public void doRefresh() {
        mPresenter.fetchMineDynamics(true, UserInfoManager.getInstance().getUserId());
    }
}
