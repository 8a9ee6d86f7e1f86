/*
 * Shows a paged, pull-to-refresh list of goods comments for one goods id and type. onCreate reads
 * those two values from the arguments, and initViews wires the shared list, the adapter and the
 * pull listener. lazyLoad, pull gestures and onSituationData all call the presenter with the
 * current pageIndex. The presenter answers through showCommentContentData, which appends rows or
 * shows the blank state. Comment rows are built by the nested adapter and holder. The goods id and
 * type are saved and restored across recreation by CommentFragmentAutoSaveState.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.CommentContentBean;
import com.fenlera.xiaolai.widget.CircleImageView;
import com.fenlera.xiaolai.mvp.MVPLazyFragment;
import com.fenlera.xiaolai.util.DateTimeUtils;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.GridviewImage;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerItemDecoration;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends MVPLazyFragment<CommentContract.View, CommentPresenter> implements CommentContract.View {
    /**
     * When true, onActivityCreated restores the saved fields from a non-null bundle.
     */
    private static boolean __prototype_z_enable_save_state = true;
    /**
     * Shared by reference with the adapter: the fragment mutates it and then calls
     * notifyDataSetChanged, so assigning a new list here would leave the adapter showing the old
     * one.
     */
    private List<CommentContentBean.DataListBean> commentContentList;
    private CommentAdapter adapter;
    /**
     * Read from the arguments in onCreate and, after recreation, overwritten from the saved
     * bundle.
     */
    @AutoRestore
    String mGoodsId;
    @AutoRestore
    int mTypeId;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    /**
     * Page of the last request, starting at 1; pull-up increments it before requesting, and
     * pull-down resets it to 1.
     */
    private int pageIndex = 1;
    public static final String ARG_GOODS_ID = "ARG_GOODS_ID";
    public static final String ARG_TYPE_ID = "ARG_TYPE_ID";

    /**
     * Values passed as arguments survive recreation, so onCreate can read them back; the type
     * value is passed through unchanged as the third argument of every fetch.
     */
    public static CommentFragment newInstance(String goodsId, int type) {
        CommentFragment fragment = new CommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_GOODS_ID, goodsId);
        args.putInt(ARG_TYPE_ID, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // getArguments is non-null only when arguments were set, as newInstance does; a fragment
        // built without them would throw here.
        mGoodsId = getArguments().getString(ARG_GOODS_ID);
        mTypeId = getArguments().getInt(ARG_TYPE_ID);

    }

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Setup only: no request is made here, because the first fetch happens in lazyLoad.
        commentContentList = new ArrayList<>();
        adapter = new CommentAdapter(getActivity());
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1, R.color.common_window_background);
        decoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.dp_8));
        rvComment.addItemDecoration(decoration);
        adapter.setData(commentContentList);
        rvComment.setAdapter(adapter);
        refresh();

    }

    @Override
    protected void lazyLoad() {
        //获取评论列表信息
        mPresenter.fetchCommentContent(mGoodsId,pageIndex,mTypeId);
    }

    /**
     * 评论列表分页加载更多
     */
    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Clearing first removes the old pages at once; the fresh page 1 is appended when
                // showCommentContentData runs.
                commentContentList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchCommentContent(mGoodsId, pageIndex, mTypeId);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Incremented before the request; showCommentContentData pulls it back if it
                // passes the server's page count.
                pageIndex++;
                mPresenter.fetchCommentContent(mGoodsId, pageIndex, mTypeId);
            }
        });
    }


    @Override
    public void showCommentContentData(CommentContentBean bean) {
        // Both pull indicators are completed, whichever gesture started the request.
        completeLoading();
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // && binds tighter than ||, so this is null list OR (empty list AND page 1). A null list
        // always shows the blank state. Page 1 with 0 items shows the blank image and hides the
        // list, while page 3 with 0 items keeps the list and reaches the toast below.
        if (bean.getDataList() == null || bean.getDataList().size() == 0 && pageIndex == 1) {
            showNoData(R.mipmap.common_img_blank_5);
            prlRefreshList.setVisibility(View.GONE);
        } else {
            prlRefreshList.setVisibility(View.VISIBLE);
            commentContentList.addAll(bean.getDataList());
            // Only an empty list gets here, because null went to the first branch; that means an
            // empty page after the first.
            if (bean.getDataList() == null || bean.getDataList().size() == 0) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Example: with pageCount 3, a pull-up asks for page 4 and gets nothing, so pageIndex
            // drops to 3 and the next pull-up asks for page 4 again rather than page 5.
            if (pageIndex > bean.getPageCount()) {
                pageIndex = bean.getPageCount();
            }
            adapter.notifyDataSetChanged();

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
        mPresenter.fetchCommentContent(mGoodsId, pageIndex, mTypeId);

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_comment;
    }

    public RecyclerView getRecyclerView() {
        return rvComment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Restored values replace those read from the arguments in onCreate; on first creation the
        // bundle is null and the argument values stay.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            CommentFragmentAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        CommentFragmentAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * Keeps the caller's list reference rather than a copy, so it always shows what the fragment
     * has put in that list.
     */
    public static class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<CommentContentBean.DataListBean> mCommentContent;
        private Activity mContext;

        public CommentAdapter(Activity context) {
            mContext = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_comment_goods_list, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            CommentContentBean.DataListBean item = getItem(position);
            GlideUtil.glideLocalInit(mContext,commentViewHolder.rvCommentHead,
                    item.getHeadPhoto());
            commentViewHolder.tvCommentName.setText(item.getNickName());
            commentViewHolder.tvCommentDetails.setText(item.getContent());
            commentViewHolder.tvSpecifications.setText(item.getSpecTitle());
            commentViewHolder.tvData.setText(DateTimeUtils.formatDate(item.getGmtCreate(), "yyyy-MM-dd"));
            // Rows are recycled, so visibility is set in both branches; otherwise a row with no
            // images could show the grid left from an earlier row.
            if (item.getCommentImageList() == null || item.getCommentImageList().size() == 0) {
                commentViewHolder.gvDynamicsPicture.setVisibility(View.GONE);
            } else {
                commentViewHolder.gvDynamicsPicture.setVisibility(View.VISIBLE);
                // This listener returns false for every position it is given.
                commentViewHolder.gvDynamicsPicture.setOnTouchInvalidPositionListener(new MyGridView.OnTouchInvalidPositionListener() {
                    @Override
                    public boolean onTouchInvalidPosition(int motionEvent) {
                        return false;
                    }
                });
                GridviewImage.setImages3(mContext, commentViewHolder,item.getCommentImageList());
            }

        }

        @Override
        public int getItemCount() {
            // Before setData there is no list, so the count is zero.
            return mCommentContent == null ? 0 : mCommentContent.size();
        }

        public void setData(List<CommentContentBean.DataListBean> commentContent) {
            mCommentContent = commentContent;
        }

        CommentContentBean.DataListBean getItem(int position) {
            return mCommentContent == null ? null : mCommentContent.get(position);
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_comment_head)
        public CircleImageView rvCommentHead;
        @BindView(R.id.tv_comment_name)
        public TextView tvCommentName;
        @BindView(R.id.tv_comment_details)
        public TextView tvCommentDetails;
        @BindView(R.id.gv_dynamics_picture)
        public MyGridView gvDynamicsPicture;
        @BindView(R.id.tv_specifications)
        public TextView tvSpecifications;
        @BindView(R.id.tv_data)
        public TextView tvData;

        public CommentViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the generated CommentFragment$CommentViewHolder_ViewBinding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }
}
