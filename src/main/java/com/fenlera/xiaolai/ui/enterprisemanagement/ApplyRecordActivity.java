/*
 * Shows the paged list of enterprise application records with pull-to-refresh and load-more. The
 * refresh layout's listeners ask the presenter for data, passing true for a refresh and false to
 * load the next page. The presenter answers through showPageRecordData, which replaces the
 * adapter's rows on a reload and appends them otherwise. A null list marks the end of the data and
 * turns load-more off.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.ApplyRecordBean;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStateActivity;
import com.fenlera.xiaolai.ui.enterprisemanagement.adapter.ApplyRecordAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ApplyRecordActivity extends BaseStateActivity<ApplyRecordContract.Presenter> implements ApplyRecordContract.View {
    @BindView(R.id.rv_apply)
    RecyclerView rvApply;
    @BindView(R.id.prl_refresh_list)
    SmartRefreshLayout prlRefreshList;

    private ApplyRecordAdapter adapter;

    @Override
    public ApplyRecordContract.Presenter createPresenter() {
        return new ApplyRecordPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTitle(R.string.apply_record);

        // Only registers the refresh and load-more listeners; the first page is requested by the
        // presenter's start, which calls fetchRecord(true).
        refresh();
        adapter = new ApplyRecordAdapter();
        // Rows are separated by an 8dp band in the window background colour, with no divider after
        // the footer.
        DividerDecoration divider = new DividerDecoration(this, 1, R.color.common_window_background);
        divider.setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        divider.setFooterDividersEnabled(false);
        rvApply.addItemDecoration(divider);
        rvApply.setAdapter(adapter);
    }

    private void refresh() {
        prlRefreshList.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.fetchRecord(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.fetchRecord(true);
            }
        });
    }

    @Override
    public void showPageRecordData(List<ApplyRecordBean> records, boolean reLoad) {
        // Null is the presenter's signal that a later page came back empty: load-more is finished
        // and then disabled so no further pages are requested.
        if (records == null) {
            prlRefreshList.finishLoadMore();
            prlRefreshList.setEnableLoadMore(false);
        } else {
            // Both indicators are finished because one callback serves refresh and load-more
            // alike; load-more is re-enabled so a refresh after reaching the end restores paging.
            prlRefreshList.finishRefresh();
            prlRefreshList.finishLoadMore();
            prlRefreshList.setEnableLoadMore(true);
            // reLoad carries the presenter's isPull flag: a refresh replaces the rows, a load-more
            // appends the new page.
            if (reLoad) {
                adapter.setNewData(records);
            } else {
                adapter.addData(records);
            }
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_record;
    }
}
