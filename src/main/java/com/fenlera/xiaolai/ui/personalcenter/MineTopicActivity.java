/*
 * Shows a paged pull-to-refresh list of topics, either the user's own topics or hot topics, and
 * opens a topic when its row is tapped. The mode is hotMineTopic (1 for personal, any other value
 * for hot), read from saved state or the launching intent, and every fetch chooses the presenter
 * method by it. The presenter replies through showMineTopicData or showHotTopicData, which append
 * a page to mineTopicBeanList for MineTopicAdapter to render. pageIndex is shared by the first
 * load, pull-down (reset to 1) and pull-up (increment).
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
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.ArrayList;
import java.util.List;

public class MineTopicActivity extends MVPBaseActivity<MineTopicContract.View, MineTopicPresenter> implements MineTopicContract.View {
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    private MineTopicAdapter adapter;
    private List<DynamicBean> mineTopicBeanList;
    private int pageIndex = 1; //分页查询页数
    private int hotMineTopic = 1;//1为个人话题，2为热门话题
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This is turned on before super.onCreate, and each show method calls completeLoading when
        // data arrives.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // Saved state takes priority, so the mode survives recreation. A launch without the extra
        // defaults to 1, which means personal topics.
        if (null != savedInstanceState) {
            hotMineTopic = savedInstanceState.getInt("SAVED_HOTMINETOPIC");
        } else {
            hotMineTopic = getIntent().getIntExtra("HOTMINETOPIC", 1); //从哪个页面调进来的，参数标记
        }
        if (hotMineTopic == 1){
            setTitle(R.string.mine_topic);
        }else {
            setTitle(R.string.hot_topic);
        }
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same key that onCreate reads back.
        outState.putInt("SAVED_HOTMINETOPIC", hotMineTopic);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_topic;
    }

    @Override
    public MineTopicPresenter createPresenter() {
        return new MineTopicPresenter();
    }

    private void initView() {
        // The first page is requested before the list and adapter exist, so the show methods rely
        // on initView having finished before the reply is delivered.
        if (hotMineTopic == 1) {
            mPresenter.fetchMineTopicData(pageIndex);
        } else {
            mPresenter.fetchHotTopicData(pageIndex);
        }
        mineTopicBeanList = new ArrayList<>();
        adapter = new MineTopicAdapter(this);
        rvTopic.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter.setData(mineTopicBeanList);
        rvTopic.setAdapter(adapter);
        refresh();
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Clears and redraws the list, then reloads page 1 in the current mode.
                mineTopicBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                if (hotMineTopic == 1) {
                    mPresenter.fetchMineTopicData(pageIndex);
                } else {
                    mPresenter.fetchHotTopicData(pageIndex);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // The page number goes up before the request; the show methods lower it if it
                // passes the page count.
                pageIndex++;
                if (hotMineTopic == 1) {
                    mPresenter.fetchMineTopicData(pageIndex);
                } else {
                    mPresenter.fetchHotTopicData(pageIndex);
                }
            }
        });
    }

    @Override
    public void showMineTopicData(MineTopicBean mineTopicBean) {
        completeLoading();
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A null list, or an empty first page, shows the topic empty-state image; an empty later
        // page only shows a toast.
        if (mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.img_topic);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            mineTopicBeanList.addAll(mineTopicBean.getDataList());
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0){
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // For example, with a page count of 2 a pull-up to page 3 is reset to 2.
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHotTopicData(MineTopicBean mineTopicBean) {
        completeLoading();
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        if (mineTopicBean.getDataList() == null || (mineTopicBean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.img_topic);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            mineTopicBeanList.addAll(mineTopicBean.getDataList());
            if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0){
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getNoNetWork() {
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(false);
        // Pulling stays off while the error page is shown, until a later show method turns it back
        // on.
        prlRefreshList.setPullUpRefreshEnabled(false);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        //刷新加载
        prlRefreshList.setPullDownRefreshEnabled(false);
        prlRefreshList.setPullUpRefreshEnabled(false);
        showPageFault();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Unlike pull-down, this keeps the list and pageIndex, so it asks for the current page
        // again and appends the result.
        if (hotMineTopic == 1) {
            mPresenter.fetchMineTopicData(pageIndex);
        } else {
            mPresenter.fetchHotTopicData(pageIndex);
        }
    }

    /**
     * Holds the list passed to setData by reference, so the activity's addAll and clear calls show
     * up after a notify.
     */
    public static class MineTopicAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context mContext;
        private List<DynamicBean> mMineTopic;

        public MineTopicAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_topic, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            DynamicBean item = getItem(position);
            GlideUtil.glideCircleView(mContext, item.getCoverUrl(), holder.ivBlackHead);
            holder.itemTopicName.setText(item.getTopicTitle());
            // The count is joined to "" to make a String, because setText with an int would treat
            // the number as a resource id.
            holder.itemTopicNum.setText(item.getDynamicNum() + "");
            holder.itemView.setOnClickListener(view -> {
                // Tapping a row opens that topic by its id, with null as the second argument.
                UINavUtils.gotoSingleTopicActivity(mContext, null, item.getTopicId());
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when no list has been set.
            return mMineTopic == null ? 0 : mMineTopic.size();
        }

        public void setData(List<DynamicBean> blacklist) {
            mMineTopic = blacklist;
        }

        DynamicBean getItem(int position) {
            // Returns null only when no list is set; a position outside the list throws from
            // List.get.
            return mMineTopic == null ? null : mMineTopic.get(position);
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_black_head)
        ImageView ivBlackHead;
        @BindView(R.id.item_topic_name)
        TextView itemTopicName;
        @BindView(R.id.item_topic_num)
        TextView itemTopicNum;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
