/*
 * Shows the user's blacklist as a paged list with pull-down and pull-up refresh, and lets the user
 * take people off it. On start the activity asks the presenter for page 1. Each page that comes
 * back is appended to one list that the adapter holds by reference, and a pull-down clears that
 * list first. A remove tap hands the row's user id to the presenter, and on success the row with
 * that id is dropped from the list and the adapter. Network and other errors switch the screen to
 * its error states, and onSituationData asks again for the current page.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BlacklistBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：黑名单</p>
 */

public class BlacklistActivity extends MVPBaseActivity<BlacklistContract.View, BlacklistPresenter> implements BlacklistContract.View {

    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    /**
     * The adapter gets this very list through setData. Every clear, addAll or remove here must be
     * followed by an adapter notify call.
     */
    private List<BlacklistBean.DataListBean> blacklistBeanList;
    private BlacklistAdapter adapter;
    /**
     * The 1-based page to request. A pull-down resets it to 1, a pull-up raises it, and a reply
     * caps it at the server's page count.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle(R.string.black_list);
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_blacklist;
    }


    @Override
    public BlacklistPresenter createPresenter() {
        return new BlacklistPresenter();
    }


    private void initView() {
        mPresenter.fetchBlacklistData(pageIndex);
        blacklistBeanList = new ArrayList<>();
        adapter = new BlacklistAdapter(this);
        rvBlacklist.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter keeps this reference, not a copy, so later changes to blacklistBeanList are
        // what it displays.
        adapter.setData(blacklistBeanList);
        rvBlacklist.setAdapter(adapter);
        refresh();
        removeListener();
    }

    private void removeListener() {
        adapter.setOnItemClickListener((position, blackUserId) -> {
            mPresenter.fetchToBlack(blackUserId);
        });
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // The rows are cleared and the adapter notified before the new request, so the
                // refreshed first page does not land under the old pages.
                blacklistBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchBlacklistData(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // The page is raised before the request. If there are no more pages,
                // showBlacklistData pulls it back to the page count. For example, with 3 pages it
                // goes 3→4 and back to 3, so the next pull-up asks for page 4 again.
                ++pageIndex;
                mPresenter.fetchBlacklistData(pageIndex);
            }
        });

    }

    /*
             * 显示数据
             */
    @Override
    public void showBlacklistData(BlacklistBean blacklistBean) {
        completeLoading();
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // && binds tighter than ||, so the empty state appears when the list is null on any page,
        // or empty on page 1. An empty later page goes on to the else branch.
        if (blacklistBean.getDataList() == null || blacklistBean.getDataList().size() == 0 && pageIndex == 1) {
            showNoData(R.mipmap.img_blacklist);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            blacklistBeanList.addAll(blacklistBean.getDataList());
            // Null was caught above, so in this branch this is true only for an empty page after
            // the first. The toast tells the user nothing more loaded.
            if (blacklistBean.getDataList() == null || blacklistBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            if (pageIndex > blacklistBean.getPageCount()) {
                pageIndex = blacklistBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    /*
     * 移出
     */
    @Override
    public void showToBlackSuccess(String blackUserId) {
        // The row is found by the confirmed user id, because removals confirmed earlier shift
        // the positions.
        for (int i = 0; i < blacklistBeanList.size(); i++) {
            // The id is turned into a string with "" + so it matches the string the adapter passed
            // on the click. Only the first matching row is removed.
            if (blackUserId.equals("" + blacklistBeanList.get(i).getBlackUserId())) {
                adapter.removeData(i);
                return;
            }
        }
    }

    @Override
    public void getNoNetWork() {
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        showPageFault();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // The current page is asked for again and appended to whatever rows are already held.
        mPresenter.fetchBlacklistData(pageIndex);
    }

    /**
     * <p>描述：适配器</p>
     */
    static class BlacklistAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context mContext;
        /**
         * This is the activity's blacklistBeanList itself, set through setData. getItemCount and
         * getItem treat it as empty or null until then.
         */
        private List<BlacklistBean.DataListBean> mBlacklist;
        private OnItemClickListener mOnItemClickListener;

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public BlacklistAdapter(Context context) {
            this.mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blacklist, parent, false));
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final BlacklistBean.DataListBean item = getItem(position);
            // The "•" separator is used only when both company and position are non-empty. For
            // example, "A" and "B" give "A•B", while "A" and "" give just "A".
            String companyIsNull = "•";
            if (item.getCompanyName().equals("") || item.getPositionName().equals("")) {
                companyIsNull = "";
            }
            holder.itemCompany.setText(item.getCompanyName() + companyIsNull + item.getPositionName());
            holder.itemNickname.setText(item.getNickName());
            GlideUtil.glideCircleView(mContext, item.getHeadPhoto(), holder.ivBlackHead);
            // The click reads the holder's position at tap time, not the bound position, because
            // earlier removals move rows up without a rebind.
            holder.itemRemove.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    final int position1 = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(position1,"" + item.getBlackUserId());
                }
            });
        }


        @Override
        public int getItemCount() {
            return mBlacklist == null ? 0 : mBlacklist.size();
        }

        void setData(List<BlacklistBean.DataListBean> blacklist) {
            this.mBlacklist = blacklist;
        }


        BlacklistBean.DataListBean getItem(int position) {
            return mBlacklist == null ? null : mBlacklist.get(position);
        }

        /**
         * The item is removed from the shared list and then announced as a single removal, so the
         * rows below shift. position must be a current index in the list.
         */
        public void removeData(int position) {
            mBlacklist.remove(position);
            notifyItemRemoved(position);
        }

        interface OnItemClickListener {
            void onItemClick(int position,String blackUserId);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_black_head)
        ImageView ivBlackHead;
        @BindView(R.id.item_nickname)
        TextView itemNickname;
        @BindView(R.id.item_company)
        TextView itemCompany;
        @BindView(R.id.item_remove)
        TextView itemRemove;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the holder's @BindView fields through
            // BlacklistActivity$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
