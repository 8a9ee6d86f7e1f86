/*
 * Shows a paged list of topic items in a pull-to-refresh recycler view under a title bar.
 * initViews asks TopicPresenter for page 1, builds the list that the adapter renders, and installs
 * listeners where pull-down resets to page 1 and pull-up advances the page. The presenter answers
 * through showTopicData, which appends results to that list, or through getNoNetWork and
 * getNoPageFault, which disable pulling and show an error screen. pageIndex is the single page
 * counter shared by the listeners, the retry hook and the result handler.
 */
package com.fenlera.xiaolai.ui.lifecircle;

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
import com.fenlera.xiaolai.ui.personalcenter.MineTopicActivity;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends MVPTitleBarFragment<TopicContract.View, TopicPresenter>
        implements TopicContract.View {
    private List<DynamicBean> mMineTopicList;
    private MineTopicActivity.MineTopicAdapter adapter;
    @BindView(R.id.rv_fragment_topic)
    RecyclerView rvFragmentTopic;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    private int pageIndex = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Turns on the base class's content loading state, which showTopicData and the presenter's
        // error path end by calling completeLoading.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_topic;
    }

    @Override
    public void initViews() {
        setTitle(R.string.topic);
        setLeftTitleVisibility(View.GONE);
        mPresenter.fetchTopicData(pageIndex);
        mMineTopicList = new ArrayList<>();
        adapter = new MineTopicActivity.MineTopicAdapter(getContext());
        rvFragmentTopic.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setData(mMineTopicList);
        rvFragmentTopic.setAdapter(adapter);
        refresh();

    }

    private void refresh() {

        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Clearing first means the page-1 response replaces the old rows instead of being
                // appended after them.
                mMineTopicList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchTopicData(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                pageIndex++;
                mPresenter.fetchTopicData(pageIndex);
            }
        });

    }

    @Override
    public TopicPresenter createPresenter() {
        return new TopicPresenter();
    }

    @Override
    public void showTopicData(MineTopicBean mineTopicBean) {

        completeLoading();
        // Every response re-enables both pull directions, which the error handlers turn off, and
        // ends any pull still in progress.
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();

        // A null list always shows the empty screen; an empty list does so only on page 1, since
        // an empty later page just means there is no more data.
        if (mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.img_topic);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            mMineTopicList.addAll(mineTopicBean.getDataList());
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Keeps the counter from running past the last page: with pageCount 3 and pageIndex 4
            // it drops back to 3, so the next pull-up requests page 4 again.
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 重新连接
     */
    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Retries the page that was being requested when the error occurred.
        mPresenter.fetchTopicData(pageIndex);
    }

    @Override
    public void getNoNetWork() {

        // Pulling stays disabled until a successful response reaches showTopicData.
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
}
