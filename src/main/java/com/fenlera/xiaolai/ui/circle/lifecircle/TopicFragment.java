/*
 * Shows a pull-to-refresh list of topic posts using the adapter from MineTopicActivity. pageIndex
 * is the fragment's only paging state: pull-down clears the list and resets it to 1, and pull-up
 * increments it. Each change calls fetchTopicData, whose result comes back through showTopicData,
 * getNoNetWork or getNoPageFault. Retrying from an error page refetches the current pageIndex.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment;
import com.fenlera.xiaolai.ui.circle.personalcenter.MineTopicActivity;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends MVPTitleBarFragment<TopicContract.View, TopicPresenter> implements TopicContract.View {
    @BindView(R.id.rv_fragment_topic)
    RecyclerView rvFragmentTopic;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    private MineTopicActivity.MineTopicAdapter adapter;
    private List<DynamicBean> mMineTopicList;
    private int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        setTitle(R.string.topic);
        setLeftTitleVisibility(View.GONE);
        // showTopicData appends to mMineTopicList, which is only created below, so the reply must
        // arrive after initViews finishes.
        mPresenter.fetchTopicData(pageIndex);
        mMineTopicList = new ArrayList<>();
        adapter = new MineTopicActivity.MineTopicAdapter(getContext());
        rvFragmentTopic.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter shares this list, so adding to or clearing mMineTopicList and then calling
        // notifyDataSetChanged updates what is displayed.
        adapter.setData(mMineTopicList);
        rvFragmentTopic.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The old items are cleared before refetching so that page 1 replaces them instead
                // of being appended after them.
                mMineTopicList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchTopicData(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pageIndex++;
                mPresenter.fetchTopicData(pageIndex);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public TopicPresenter createPresenter() {
        return new TopicPresenter();
    }

    @Override
    public void showTopicData(MineTopicBean mineTopicBean) {
        // Both pull directions are re-enabled here because the error handlers below disable them.
        completeLoading();
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A null list, or an empty list on page 1, shows the blank image and hides the refresh
        // layout.
        if (mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.common_img_blank_7);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            mMineTopicList.addAll(mineTopicBean.getDataList());
            // Here the list is never null, so the toast fires only for an empty page after the
            // first.
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // With pageCount 3, a pull-up to page 4 returns no items and pageIndex drops back to
            // 3. The next pull-up then asks for page 4 again instead of 5.
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getNoNetWork() {
        // Pull gestures stay off on the error page until a successful showTopicData turns them
        // back on.
        prlRefreshList.setPullDownRefreshEnabled(false);
        prlRefreshList.setPullUpRefreshEnabled(false);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        prlRefreshList.setPullDownRefreshEnabled(false);
        prlRefreshList.setPullUpRefreshEnabled(false);
        showPageFault();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Retrying refetches the current page without clearing the list.
        mPresenter.fetchTopicData(pageIndex);
    }
}
