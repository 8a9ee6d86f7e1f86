/*
 * Shows a paged list of wishes in a pull-to-refresh RecyclerView and opens a wish's details or the
 * post-wish screen on tap. The presenter is asked for a page number, and its answer comes back
 * through showWishListData, which appends to listBeans, or through getNoNetWork and
 * getNoPageFault, which hide the list. Pull-down, the situation retry and a successful post reset
 * pageIndex to 1 and clear listBeans before fetching again, while pull-up only advances the page.
 * The nested adapter and ViewHolder render each row and route row-container taps to the item click
 * listener.
 */
package com.fenlera.xiaolai.ui.wishwall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.wish.WishListBean;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 心愿墙主页
 */

public class WishListActivity extends MVPBaseActivity<WishListContract.View, WishListPresenter>
        implements WishListContract.View {
    private WishListAdapter adapter;
    private List<WishListBean.DataListBean> listBeans;
    @BindView(R.id.prl_refresh)
    PullToRefreshLayout prlRefresh;
    /**
     * Request code compared in onActivityResult; only a RESULT_OK reply with this code triggers a
     * reload.
     */
    public static final int WISH_POST_RESULT = 0;
    @BindView(R.id.rv_wish_list)
    RecyclerView rvWishList;
    /**
     * Page number sent to the presenter, starting at 1; showWishListData reads it to tell a
     * first-page empty result from an empty later page.
     */
    private int pageIndex = 1;

    @Override
    public WishListPresenter createPresenter() {
        return new WishListPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place while the base class's
        // onCreate runs.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle(R.string.wish_wall);
        setRightTitleText(R.string.release_wish);
        // initView must run before refreshDeal and adapterListen, since both use the adapter it
        // creates.
        initView();
        refreshDeal();
        adapterListen();
    }

    private void adapterListen() {
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rvWishList) {
            @Override
            public void onItemClick(View view, int position) {
                WishListBean.DataListBean bean = adapter.getItem(position);
                switch (view.getId()) {
                    // Only taps on the row container lead anywhere; the wish id is passed to the
                    // details screen as a string.
                    case R.id.cl_item_wish:
                        UINavUtils.navToWishDetails(getContext(), String.valueOf(bean.getWishId()));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    @OnClick({R.id.ll_base_right_titlebar_container})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_base_right_titlebar_container:
                UINavUtils.navToPostWish(this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void refreshDeal() {
        prlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The list is emptied and redrawn before the request so old rows don't stay
                // visible while page 1 loads.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchWishListData(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-up asks for the next page; its rows are appended rather than replacing what
                // is shown.
                pageIndex++;
                mPresenter.fetchWishListData(pageIndex);
            }
        });
    }

    private void initView() {
        listBeans = new ArrayList<>();
        mPresenter.fetchWishListData(pageIndex);
        adapter = new WishListAdapter(getContext());
        DividerDecoration myDecoration = new DividerDecoration(this, 1, R.color.common_divider_color);
        myDecoration.setHeaderDividersEnabled(false);
        myDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        rvWishList.addItemDecoration(myDecoration);
        adapter.setDataSet(listBeans);
        rvWishList.setAdapter(adapter);
    }

    @Override
    public void showWishListData(WishListBean bean) {
        // Both refresh directions are stopped on every reply, whichever gesture started the
        // request.
        completeLoading();
        prlRefresh.completePullDownRefresh();
        prlRefresh.completePullUpRefresh();
        // The blank state is shown for a null list, or for an empty list on page 1; an empty later
        // page, say page 3, takes the else branch, keeps the existing rows and shows the load
        // toast.
        if (bean.getDataList() == null || (bean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.common_img_blank_7);
            prlRefresh.setVisibility(View.GONE);
        } else {
            prlRefresh.setVisibility(View.VISIBLE);
            listBeans.addAll(bean.getDataList());
            if (bean.getDataList() == null || bean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Clamp against the page count from the reply: with 3 pages and pageIndex 4, pageIndex
            // becomes 3, so the next pull-up asks for page 4 again.
            if (pageIndex > bean.getPageCount()) {
                pageIndex = bean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();

        // Resets to page 1; the adapter is redrawn when showWishListData calls
        // notifyDataSetChanged for the new data.
        listBeans.clear();
        pageIndex = 1;
        mPresenter.fetchWishListData(pageIndex);
    }

    @Override
    public void getNoNetWork() {
        prlRefresh.setVisibility(View.GONE);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        prlRefresh.setVisibility(View.GONE);
        showNoData(R.mipmap.common_img_blank_11);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful post reloads the list from page 1, with the same steps as pull-down.
        if (requestCode == WISH_POST_RESULT && resultCode == Activity.RESULT_OK) {
            listBeans.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
            mPresenter.fetchWishListData(pageIndex);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wish_list;
    }

    private static class WishListAdapter extends BaseAdapter<WishListBean.DataListBean> {
        private Context mContext;

        public WishListAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_wish;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View itemView, int viewType) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder myholder = (ViewHolder) holder;
            WishListBean.DataListBean bean = getItem(position);
            myholder.itemTvName.setText(bean.getNickName());
            myholder.itemTvContent.setText(bean.getTitle());
            myholder.itemTvTime.setText(DateTimeUtils.formatMessageLastTime(bean.getPublishTime()));
            ImageUtils.dealWeightHeightBackground(mContext, myholder.itemIvHead, bean.getHeadPhoto(), 11, -1, -1);
            // The listener is set on every bind, so a recycled holder's row container always
            // points at the adapter's current item click listener.
            myholder.clItemWish.setOnClickListener(mOnItemClickListener);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_iv_head)
        CircleImageView itemIvHead;
        @BindView(R.id.item_tv_name)
        TextView itemTvName;
        @BindView(R.id.item_tv_content)
        TextView itemTvContent;
        @BindView(R.id.item_tv_time)
        TextView itemTvTime;
        @BindView(R.id.cl_item_wish)
        ConstraintLayout clItemWish;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // WishListActivity$ViewHolder_ViewBinding; the returned Unbinder is not kept.
            ButterKnife.bind(this, view);
        }
    }
}
