/*
 * Shows the list of users someone follows, with paging and follow toggling, and acts as the view
 * side of the presenter contract. The viewed user's id comes from the intent and decides the
 * title, the search button and the empty-state art. Each load goes through the presenter, which
 * calls back showMineAttentionData. That callback appends rows to one list that this activity and
 * its adapter share. Pull-down and resume reset to page 1, and pull-up asks for the next page.
 * Tapping a row's follow control sends a toggle request, and the result updates only that row
 * through a payload bind.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.MineAttentionBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.SocialTextUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

public class MineAttentionActivity extends MVPBaseActivity<MineAttentionContract.View, MineAttentionPresenter> implements MineAttentionContract.View {

    /**
     * This flag gates restoring saved state in onCreate.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @BindView(R.id.rcv_attention_list)
    RecyclerView rcvAttentionList;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;

    /**
     * The adapter is given this same list instance, so every clear or addAll here must be followed
     * by a notify call on the adapter.
     */
    private List<MineAttentionBean.DataListBean> mineAttentionBeanList;
    /**
     * This is the page most recently requested; pull-up increments it before fetching.
     */
    private int pageIndex = 1;
    private MineAttentionAdapter adapter;

    @AutoRestore
    String userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // 恢复保存的状态
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            // Restoring runs first, but the intent read below then overwrites userId, so the
            // intent value is what the screen uses.
            MineAttentionActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        Intent getUserId = getIntent();
        userId = getUserId.getStringExtra("USERID");

        if (!UserInfoManager.getInstance().getUserId().equals(userId)) {
            // 0 is passed when viewing someone else's list; your own list gets the search icon,
            // whose container opens the search screen in onClick.
            setRightTitleImage(0);
        } else {
            setRightTitleImage(R.mipmap.btn_icon_search);
        }

        // initView runs after userId is set, because the title choice compares against it.
        initView();
    }

    @Override
    public MineAttentionPresenter createPresenter() {
        return new MineAttentionPresenter();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        if (mineAttentionBeanList != null) {
            mineAttentionBeanList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        mPresenter.fetchMineAttention(1,userId);
    }

    @OnClick(R.id.ll_base_right_titlebar_container)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This case is the only one handled here; every other id falls through to the base
            // activity's handling.
            case R.id.ll_base_right_titlebar_container: // 自定义搜索栏
                UINavUtils.gotoMineSearchActivity(MineAttentionActivity.this);
                break;
            default:
                super.onClick(v);
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        if(mineAttentionBeanList != null) {
            mineAttentionBeanList.clear();
            adapter.notifyDataSetChanged();
        }
        pageIndex = 1;
        mPresenter.fetchMineAttention(1,userId);
    }
    private void initView() {
        if (UserInfoManager.getInstance().getUserId().equals(userId)) {
            setTitle(R.string.mine_attention);
        } else {
            setTitle(R.string.follow);
        }

        // This list is created once and handed to the adapter; it is never replaced, only cleared
        // and refilled.
        mineAttentionBeanList = new ArrayList<>();
        adapter = new MineAttentionAdapter(this);
        rcvAttentionList.addItemDecoration(new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL));
        adapter.setData(mineAttentionBeanList);
        rcvAttentionList.setAdapter(adapter);
        refresh();
        initAdapterListener();
    }

    private void initAdapterListener() {
        adapter.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
            @Override
            public void onClicked(View view, boolean isCurrentConcerned, @Nullable Object tag) {
                // The tag is the adapter position that MineAttentionAdapter passes as an Integer,
                // so this unboxing cast depends on that adapter.
                int position = (int) tag;
                MineAttentionBean.DataListBean itemAttention = adapter.getItem(position);
                // Attention status 3 is sent as request value 1, and any other status as 2; the
                // position comes back in showAttentionSuccess to update the right row.
                mPresenter.fetchSetWhetherAttention(itemAttention.getUserId(),(itemAttention.getAttentionStatus() == 3 ? 1 : 2),position);
            }
        });
    }

    //刷新列表
    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The rows are cleared before the page-1 fetch, so the response replaces them
                // instead of being appended.
                mineAttentionBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchMineAttention(pageIndex,userId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {//上拉加载更多
                // The page is incremented before the fetch; if the server returns nothing,
                // showMineAttentionData pulls it back to the page count.
                pageIndex++;
                mPresenter.fetchMineAttention(pageIndex,userId);
            }
        });
    }

    @Override
    public void showMineAttentionData(MineAttentionBean mineAttentionBean) {
        // Both refresh indicators are finished and re-enabled whichever way the response turns
        // out, undoing the disabling done on error.
        completeLoading();
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // The empty state shows only for a null list or an empty first page; an empty later page
        // falls to the else branch and keeps the rows already shown.
        if (mineAttentionBean.getDataList() == null || (mineAttentionBean.getDataList().size() == 0 && pageIndex == 1)) {
            if (userId.equals(UserInfoManager.getInstance().getUserId())) {
                showNoData(R.mipmap.common_img_blank_3);
                // The find-friend button appears only on your own empty list.
                showButton(getString(R.string.find_friend));
            }else {
                showNoData(R.mipmap.common_img_blank_0);
            }
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            mineAttentionBeanList.addAll(mineAttentionBean.getDataList());
            // Here the list is empty only past the first page, which means there is no more data,
            // so the toast reports that.
            if (mineAttentionBean.getDataList() == null || mineAttentionBean.getDataList().size() == 0)
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            // Clamp the page so the next pull-up retries the page after the last one; for example,
            // with 3 pages, a pull-up to 4 returning nothing resets pageIndex to 3, and the next
            // pull-up asks for 4 again.
            if (pageIndex > mineAttentionBean.getPageCount())
                pageIndex = mineAttentionBean.getPageCount();
            adapter.notifyDataSetChanged();
        }
    }

    //关注成功回调
    @Override
    public void showAttentionSuccess(boolean isAttentionSuccess,int attentionStatus,int position) {
        if (isAttentionSuccess) {
            // The status returned by the server replaces the row's status, and the payload true
            // routes the rebind to the partial branch of the adapter's payload bind.
            mineAttentionBeanList.get(position).setAttentionStatus(attentionStatus);
            adapter.notifyItemChanged(position,true);
        }
    }



    @Override
    public void getNoNetWork() {
        // Both pulls stay disabled while the no-network page shows; a later showMineAttentionData
        // enables them again.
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
    protected int getLayout() {
        return R.layout.activity_mine_attention;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only userId is stored in the bundle; the list and the page index are rebuilt by the
        // reload in onResume.
        MineAttentionActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Holds the avatar, name, position text and follow-toggle views of one followed-user row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_attention_name)
        TextView itemAttentionName;
        @BindView(R.id.item_attention_position)
        TextView itemAttentionPosition;
        @BindView(R.id.iv_attention_head)
        ImageView ivAttentionHead;
        @BindView(R.id.concern_layout)
        ConcernLayout mConcernLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Binds followed-user rows from a list it does not own; the activity fills the list and
     * notifies the adapter. A full bind sets the avatar, name, position text and click handlers. A
     * bind with a payload only refreshes the follow toggle.
     */
    public static class MineAttentionAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context mContext;
        private List<MineAttentionBean.DataListBean> mMineTopic;//关注列表数据
        private ConcernLayout.OnConcernClickListener mOnConcernClickListener;

        public void setOnConcernClickListener(ConcernLayout.OnConcernClickListener onConcernClickListener) {
            mOnConcernClickListener = onConcernClickListener;
        }

        public MineAttentionAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_attention, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The avatar is loaded as a circle, and the position line is built from the whole row
            // bean by the social-text helper.
            MineAttentionBean.DataListBean itemMyAttention = getItem(position); //取得关注列表中i位置的信息
            GlideUtil.glideCircleView(mContext,itemMyAttention.getHeadPhoto(),holder.ivAttentionHead);
            holder.itemAttentionName.setText(itemMyAttention.getNickName());
            SocialTextUtils.showFullCompany(holder.itemAttentionPosition, itemMyAttention);

            holder.mConcernLayout.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
               @Override
               public void onClicked(View view, boolean isCurrentConcerned, @Nullable Object tag) {
                   // The click is forwarded with the holder's current adapter position as the tag;
                   // the activity's listener turns that tag back into a position.
                   mOnConcernClickListener.onClicked(view, isCurrentConcerned, holder.getAdapterPosition());
                }
            });

            holder.itemView.setOnClickListener(v ->
                    UINavUtils.gotoPersonalDetailsActivity(mContext,""+itemMyAttention.getUserId()));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position,
                                     List<Object> payloads) {
            MineAttentionBean.DataListBean itemMyAttention = getItem(position); //取得关注列表中i位置的信息
            // With no payload, the toggle is set with false and then the base method is called,
            // which runs the full bind above. With a payload, only the toggle is updated, with
            // true.
            if (CollectionUtils.isEmpty(payloads)) { //完整绑定
                holder.mConcernLayout.changeByUserConcernStatus(itemMyAttention.getAttentionStatus(), false);
                super.onBindViewHolder(holder, position, payloads);
            } else {
                holder.mConcernLayout.changeByUserConcernStatus(itemMyAttention.getAttentionStatus(), true);
            }
        }

        @Override
        public int getItemCount() {
            // When no list is set, the adapter reports zero rows.
            return mMineTopic == null ? 0 : mMineTopic.size();
        }

        public void setData(List<MineAttentionBean.DataListBean> mineTopic) {
            // The list is stored by reference, so later changes made by the activity show up after
            // it calls notify.
            mMineTopic = mineTopic;
        }

        MineAttentionBean.DataListBean getItem(int position) {
            return mMineTopic == null ? null : mMineTopic.get(position);
        }
    }
}
