/*
 * Shows the user's blacklist as a paged list with pull-down reload and pull-up paging, and lets
 * the user remove an entry. The activity asks BlacklistPresenter for pages by pageIndex and
 * appends each result to blacklistBeanList. That is the same list object the adapter reads, so the
 * row data and the adapter stay in step. A remove tap in a row goes through the presenter, and
 * showToBlackSuccess then deletes the matching row. Network and server errors swap the screen for
 * the no-network or fault view, whose retry fetches the current page again.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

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
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 黑名单列表
 */

public class BlacklistActivity extends MVPBaseActivity<BlacklistContract.View, BlacklistPresenter> implements BlacklistContract.View {

    /**
     * 黑名单列表
     */
    @BindView(R.id.rv_blacklist)
    RecyclerView rvBlacklist;
    /**
     * 上拉加载
     */
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    /**
     * 黑名单适配器
     */
    private BlacklistAdapter adapter;
    /**
     * 黑名单数据集
     */
    private List<BlacklistBean.DataListBean> blacklistBeanList;
    /**
     * 加载更多页码
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees the content-loading flag during its own
        // setup.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle(R.string.black_list);
        initView();
    }

    @Override
    public BlacklistPresenter createPresenter() {
        return new BlacklistPresenter();
    }

    private void initView() {
        // Requests page 1, since pageIndex starts at 1; the list, adapter and listeners are set up
        // on the following lines.
        mPresenter.fetchBlacklistData(pageIndex);
        blacklistBeanList = new ArrayList<>();
        adapter = new BlacklistAdapter(this);
        rvBlacklist.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The adapter keeps this reference, not a copy, so later addAll, clear and removeData all
        // act on the list the adapter shows.
        adapter.setData(blacklistBeanList);
        rvBlacklist.setAdapter(adapter);
        refresh();
        removeListener();
    }

    private void removeListener() {
        // The row position is ignored and only the user id is sent; the row is removed later, by
        // id, in showToBlackSuccess.
        adapter.setOnItemClickListener((position, blackUserId) -> {
            mPresenter.fetchToBlack(blackUserId);
        });
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout view) {
                // Clearing before the fetch makes the reloaded first page replace the old rows
                // rather than add to them.
                blacklistBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchBlacklistData(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout view) {
                // pageIndex moves ahead before the request, and showBlacklistData may pull it back
                // to pageCount.
                pageIndex++;
                mPresenter.fetchBlacklistData(pageIndex);
            }
        });
    }

    @Override
    public void showBlacklistData(BlacklistBean blacklistBean) {
        // Both refresh indicators are closed on every call, whichever pull started the request.
        completeLoading();
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();

        // A null data list on any page, or an empty one on page 1, shows the blank view and hides
        // the list. An empty list on a later page keeps the existing rows and only shows the load
        // toast.
        if (blacklistBean.getDataList() == null || (blacklistBean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.common_img_blank_16);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            blacklistBeanList.addAll(blacklistBean.getDataList());
            if (blacklistBean.getDataList() == null || blacklistBean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Keeps pageIndex from running past the last page. With pageCount 3, a pull-up that
            // asked for page 4 sets it back to 3, so the next pull-up asks for page 4 again.
            if (pageIndex > blacklistBean.getPageCount()) {
                pageIndex = blacklistBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showToBlackSuccess(String blackUserId) {
        // Finds the row by the confirmed user id, as removals confirmed earlier shift positions.
        for (int i = 0; i < blacklistBeanList.size(); i++) {
            // getBlackUserId() + "" turns the stored id into text, so an id of 42 matches the
            // string "42" sent by the remove tap.
            if (blackUserId.equals(blacklistBeanList.get(i).getBlackUserId() + "")) {
                adapter.removeData(i);
                return;
            }
        }
    }

    /**
     * 无网络返回
     */
    @Override
    public void getNoNetWork() {
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        showPageFault();
    }

    /**
     * 无网络缺省页重新请求接口
     */
    @Override
    protected void onSituationData() {
        // Fetches the current page again without clearing, so rows already in the list stay and
        // the new page is appended.
        super.onSituationData();
        mPresenter.fetchBlacklistData(pageIndex);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_blacklist;
    }

    /**
     * Binds its views through ButterKnife in the constructor, so the fields are filled before
     * onBindViewHolder uses them.
     */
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
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Reads its rows from a list it does not own; the activity fills and clears that list and then
     * notifies the adapter.
     */
    static class BlacklistAdapter extends RecyclerView.Adapter<ViewHolder> {

        private Context mContext;

        private List<BlacklistBean.DataListBean> mBlacklist;
        private OnItemClickListener mOnItemClickListener;

        void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        public BlacklistAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder vh = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_blacklist, parent, false));
            return vh;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // item is captured at bind time, while the position is read at click time.
            final BlacklistBean.DataListBean item = getItem(position);
            SocialTextUtils.showFullCompany(holder.itemCompany,item);
            holder.itemNickname.setText(item.getNickName());
            GlideUtil.glideCircleView(mContext, item.getHeadPhoto(), holder.ivBlackHead);
            holder.itemRemove.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    // The layout position is read at click time, so it reflects rows removed since
                    // this holder was bound.
                    int position1 = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(position1, item.getBlackUserId() + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 until setData supplies a list.
            return mBlacklist == null ? 0 : mBlacklist.size();
        }

        void setData(List<BlacklistBean.DataListBean> blacklist) {
            mBlacklist = blacklist;
        }

        BlacklistBean.DataListBean getItem(int position) {
            // Returns null only when no list was set; an index outside the list throws.
            return mBlacklist == null ? null : mBlacklist.get(position);
        }

        interface OnItemClickListener {
            void onItemClick(int position, String blackUserId);
        }

        public void removeData(int position) {
            mBlacklist.remove(position);
            // Notifies only the removed row, so the rows below shift up without a full reload.
            notifyItemRemoved(position);
        }
    }
}
