/*
 * Shows a paged, pull-to-refresh list of dynamics entries fetched by MineDynamicsPresenter, one
 * row per DynamicBean, with praise toggling and live count updates. onCreate wires the list, the
 * praise callback and the refresh listener. Pages arrive through showMineDynamicsData, which
 * appends them to MineTopicBeanList, the same list object the adapter renders. A praise tap stores
 * its row in commentPosition and asks the presenter to toggle, and showItemClickZanSuccess then
 * updates that row. MessageEventBean posts on the EventBus patch the share, comment and praise
 * counts of rows matched by dynId.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.GlideUtil;
import com.fenlera.xiaolai.util.MyGridView;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.GridviewImage;
import com.lsjwzh.widget.text.FastTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>个人中心 我的动态</p>
 */
public class MineDynamicsActivity extends MVPBaseActivity<MineDynamicsContract.View, MineDynamicsPresenter>
        implements MineDynamicsContract.View {
    /**
     * Filled by MineDynamicsActivity_ViewBinding during the base class setup.
     */
    @BindView(R.id.rv_dynamics)
    RecyclerView rvDynamics;//我的动态列表
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;

    /**
     * Passed to the adapter through setData, so every add or clear here changes what the adapter
     * shows, and each change has to be followed by a notify call.
     */
    private List<DynamicBean> MineTopicBeanList;
    private MineDynamicsAdapter adapter;
    /**
     * Adapter position of the most recent praise tap, read when the presenter reports success;
     * only one pending position is held at a time.
     */
    private int commentPosition = -1;

    /**
     * Page number sent to the presenter, starting at 1. Pull-down resets it to 1, pull-up
     * increments it, and showMineDynamicsData lowers it to the reported page count when it runs
     * past it.
     */
    private int pageIndex = 1;
    /**
     * True from the start of a pull until a page arrives. While it is true, the list's touch
     * listener consumes every touch.
     */
    boolean mIsRefreshing = false;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMoonEvent receives events only while
        // the activity is alive.
        EventBus.getDefault().register(this);
        setTitle(R.string.mine_dynamics);//设置标题
        // Must run before zanAdapter and refresh, which use the adapter and list created in
        // initView.
        initView();
        zanAdapter();
        refresh();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_dynamics;
    }

    @Override
    public MineDynamicsPresenter createPresenter() {
        return new MineDynamicsPresenter();
    }

    private void zanAdapter() {
        // Requests the opposite of the row's current state: isParise 0 sends isLike true, and any
        // other value sends false. The bean itself is changed only later, in
        // showItemClickZanSuccess.
        adapter.setOnCheckedChangeListener((buttonView, isChecked, position, mDataListBean) -> {
            commentPosition = position;
            //点击赞或取消赞
            mPresenter.fetchItemClickZan(mDataListBean.getDynId() + "", mDataListBean.getUserId() + "", mDataListBean.getIsParise() == 0);
        });
    }

    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout refreshView) {
                // Discards every loaded row before asking for page 1 and notifies at once, so the
                // RecyclerView holds no stale positions while the request runs.
                MineTopicBeanList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchMineDynamics(pageIndex);
                mIsRefreshing = true;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout refreshView) {
                // Asks for the next page; its rows are appended in showMineDynamicsData.
                pageIndex++;
                mPresenter.fetchMineDynamics(pageIndex);
                mIsRefreshing = true;
            }
        });
    }

    private void initView() {
        // Requests the first page, since pageIndex starts at 1.
        mPresenter.fetchMineDynamics(pageIndex);
        MineTopicBeanList = new ArrayList<>();
        adapter = new MineDynamicsAdapter(this);
        rvDynamics.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        //设置adapter
        adapter.setData(MineTopicBeanList);
        // 刷新过程中拦截列表的触摸事件
        rvDynamics.setOnTouchListener((v, event) -> (mIsRefreshing));
        rvDynamics.setAdapter(adapter);
    }

    @Override
    public void showMineDynamicsData(MineTopicBean mineTopicBean) {
        // Every page response ends the refresh state, turns both pull directions back on after the
        // error callbacks turned them off, and closes both indicators, whichever pull started the
        // request.
        mIsRefreshing = false;
        completeLoading();
        prlRefreshList.setPullDownRefreshEnabled(true);
        prlRefreshList.setPullUpRefreshEnabled(true);
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // Rows are kept visible when the page is non-empty, or when it is empty but not page 1;
        // only an empty or missing first page shows the no-data placeholder. Example: page 3
        // returning zero items adds nothing, keeps the list and shows load_toast.
        if (mineTopicBean.getDataList() != null && (mineTopicBean.getDataList().size() != 0 || pageIndex != 1)) {
            prlRefreshList.setVisibility(View.VISIBLE);
            MineTopicBeanList.addAll(mineTopicBean.getDataList());
            // Reached only for an empty page after the first, which the toast reports.
            if ((null == mineTopicBean.getDataList() || mineTopicBean.getDataList().size() == 0)) {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
            // Example: with pageCount 2, a pull-up that asked for page 3 sets pageIndex back to 2,
            // so the next pull-up asks for page 3 again rather than 4.
            if (pageIndex > mineTopicBean.getPageCount()) {
                pageIndex = mineTopicBean.getPageCount();
            }
            adapter.notifyDataSetChanged();
        } else {
            // Also taken when dataList is null, whatever the page.
            showNoData(R.mipmap.img_dynamics);
            prlRefreshList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showItemClickZanSuccess(boolean isLike) {
        // Applies the confirmed toggle to the row stored when the tap happened.
        adapter.updataPrase(commentPosition, isLike);
    }

    @Override
    public void getNoNetWork() {
        // Both pulls stay off until a later fetch succeeds and showMineDynamicsData turns them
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
        // Restarts from page 1, replacing the rows already shown.
        MineTopicBeanList.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        // Unlike a pull-down, this does not set mIsRefreshing, so the list stays touchable during
        // the request.
        mPresenter.fetchMineDynamics(pageIndex);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MessageEventBean messageEvent) {
        // When isNoforwarding is true, only the share count of matching rows goes up by one.
        // Otherwise the event carries the absolute share, comment and praise counts plus the liked
        // state.
        if (messageEvent.isNoforwarding()) {
            adapter.updataPrase(messageEvent.getDynId());
        } else {
            adapter.updataPrase(messageEvent.getForwardingNum(), messageEvent.getCommentNum(),
                    messageEvent.getPraiseNum(), messageEvent.getDynId(), messageEvent.isNoPraise());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders the list given by setData. Praise taps are reported through OnCheckedChangeListener,
     * and the three updataPrase overloads patch rows in place and notify only the changed
     * positions.
     */
    public static class MineDynamicsAdapter extends RecyclerView.Adapter<ViewHolder> {
        /**
         * The activity's own list object, not a copy. It stays null until setData runs, and then
         * getItemCount reports 0.
         */
        private List<DynamicBean> mMineDynamics;
        private OnCheckedChangeListener mOnCheckedChangeListener;
        private Integer etvWidth = 0;
        private int item_etvWidth;

        private Context mContext;

        public MineDynamicsAdapter(Context mContext) {
            this.mContext = mContext;
        }

        void setOnCheckedChangeListener(OnCheckedChangeListener onItemClickListener) {
            mOnCheckedChangeListener = onItemClickListener;
        }

        /**
         * OnChecked receives the holder's layout position at tap time and the bean that was bound
         * to the row.
         */
        interface OnCheckedChangeListener {
            void OnChecked(CompoundButton buttonView, boolean isChecked, int position, DynamicBean mDataListBean);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_dynamics, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Not null here: getItem returns null only when no list is set, and then getItemCount
            // is 0.
            final DynamicBean item = getItem(position);
            /**
             *  动态的话题
             */
            String url_1_text = "#" + item.getTopicTitle() + " ";
            String add1;
            // Example: title "Run" and content "today" give the prefix "#Run " and the text "#Run
            // today". An empty title drops the prefix and uses the content alone.
            if (item.getTopicTitle().equals("")) {
                url_1_text = "";
                add1 = item.getContent();
            } else {
                add1 = url_1_text + item.getContent();
            }

            // The text view is hidden only when both title and content are empty.
            if (TextUtils.isEmpty(item.getTopicTitle()) && TextUtils.isEmpty(item.getContent())) {
                holder.tvDynamicsContent.setVisibility(View.GONE);
            } else {
                holder.tvDynamicsContent.setVisibility(View.VISIBLE);
                SpannableString ss = TextNumUtils.settingString(mContext, item.getTopicId() + "", item.getDynId() + "", url_1_text, add1);
                holder.tvDynamicsContent.setText(ss);
            }
            /**
             * 点赞
             */
            holder.tvPraseNum.setOnCheckedChangeListener(null);
            //选中的Item
            if (item.getIsParise() == 0) {
                holder.tvPraseNum.setChecked(false);//手动调用不回调
                holder.tvPraseNum.setTextColor(mContext.getResources().getColor(R.color._5a5a5a));
            } else {
                holder.tvPraseNum.setChecked(true);//手动调用不回调
                holder.tvPraseNum.setTextColor(mContext.getResources().getColor(R.color._fe7339));
            }

            // Attached only after the checked state is set, so binding a recycled row never
            // triggers a request. The position is read at tap time because a row's position can
            // shift after binding.
            holder.tvPraseNum.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (mOnCheckedChangeListener != null) {
                    int position1 = holder.getLayoutPosition();
                    mOnCheckedChangeListener.OnChecked(buttonView, isChecked, position1, item);
                }
            });

            /**
             * 动态图片
             */
            if (item.getMomImagesList() != null && item.getMomImagesList().size() != 0) {
                holder.gvDynamicsPicture.setVisibility(View.VISIBLE);
                holder.gvDynamicsPicture.setOnTouchInvalidPositionListener((motionEvent) -> false);

                // Collects only the image URLs, in list order, for GridviewImage.setImages.
                ArrayList<String> imageList = new ArrayList<>();
                for (int i = 0; i < item.getMomImagesList().size(); i++) {
                    imageList.add(item.getMomImagesList().get(i).getImageUrl());
                }
                GridviewImage.setImages(mContext, holder, imageList);
            } else {
                holder.gvDynamicsPicture.setVisibility(View.GONE);
            }

            /**
             * 动态详情
             */
            if (item.getDynamicVo().getDynId().equals("0")) {//说明是个普通话题
                holder.itemTopic.setVisibility(View.GONE);
            } else {
                holder.itemTopic.setVisibility(View.VISIBLE);
                GlideUtil.glideLocalInit(mContext, holder.itemTopicImage, item.getDynamicVo().getHeadPhoto());
                // When the referenced dynamic has neither title nor content, its author's nickname
                // is shown instead.
                if (item.getDynamicVo().getTopicTitle().equals("") && item.getDynamicVo().getContent().equals("")) {
                    holder.itemTopicContent.setText(item.getDynamicVo().getNickName());
                } else {
                    String url_1_text_two = "#" + item.getDynamicVo().getTopicTitle() + " ";
                    String add1_two;
                    if (item.getDynamicVo().getTopicTitle().equals("")) {
                        url_1_text_two = "";
                        add1_two = item.getDynamicVo().getContent();
                    } else {
                        add1_two = url_1_text_two + item.getDynamicVo().getContent();
                    }
                    // Built the same way as the main text, but with empty topic and dynamic ids.
                    SpannableString ss = TextNumUtils.settingString(mContext, "", "", url_1_text_two, add1_two);
                    holder.itemTopicContent.setText(ss);
                }
                // Opens the referenced dynamic, not this row's own.
                holder.itemTopic.setOnClickListener(v -> {
                            /**
                             * 动态详情
                             */
                    UINavUtils.gotoDynamicDetailsActivity(mContext, item.getDynamicVo().getDynId() + "");
                });
            }
            // The text is cleared as well as hidden, so a recycled view keeps no earlier location.
            if (TextUtils.isEmpty(item.getLocation())) {
                holder.itemAddress.setText("");
                holder.itemAddress.setVisibility(View.GONE);
            } else {
                holder.itemAddress.setText(item.getLocation());
                holder.itemAddress.setVisibility(View.VISIBLE);
            }

            /**
             * 分享
             */
            holder.tvShareNum.setText(TextNumUtils.setTextNum(item.getShareNum()));
            // The cast needs the adapter's Context to be an Activity; MineDynamicsActivity passes
            // itself.
            holder.tvShareNum.setOnClickListener(v -> UINavUtils.gotoForwardingActivity((Activity) mContext, item));
            /**
             * 评论
             */
            holder.tvCommentNum.setText(TextNumUtils.setTextNum(item.getReplyNum()));
            /**
             * 赞
             */
            holder.tvPraseNum.setText(TextNumUtils.setTextNum(item.getPraiseNum()));

            /**
             * 动态详情
             */
            holder.itemView.setOnClickListener(v -> {
                // A tap elsewhere on the row opens this row's own dynamic.
                UINavUtils.gotoDynamicDetailsActivity(mContext, item.getDynId() + "");
            });

            /**
             * 查看定位详情
             */
            holder.itemAddress.setOnClickListener(v -> {
                // Passes the address, location label and coordinates of this entry.
                UINavUtils.gotoAddressDescriptionActivity(mContext, item.getAddress(), item.getLocation(), item.getLatitude(), item.getLongitude());
            });

        }

        @Override
        public int getItemCount() {
            // A missing list counts as empty.
            return mMineDynamics == null ? 0 : mMineDynamics.size();
        }

        void setData(List<DynamicBean> blacklist) {
            mMineDynamics = blacklist;
        }

        /**
         * Throws for a position outside the list once a list is set.
         */
        DynamicBean getItem(int position) {
            return mMineDynamics == null ? null : mMineDynamics.get(position);
        }

        /**
         * A like adds one to praiseNum and sets isParise to 1; an unlike subtracts one but never
         * below 0, so 5 becomes 4 and 0 stays 0. The payload form of onBindViewHolder is not
         * overridden, so the row is fully rebound.
         */
        public void updataPrase(int oldPosition, boolean isPrase) {
            if (isPrase) {
                mMineDynamics.get(oldPosition).setPraiseNum(mMineDynamics.get(oldPosition).getPraiseNum() + 1);
                mMineDynamics.get(oldPosition).setIsParise(1);
            } else {
                mMineDynamics.get(oldPosition).setPraiseNum(Math.max(mMineDynamics.get(oldPosition).getPraiseNum() - 1, 0));
                mMineDynamics.get(oldPosition).setIsParise(0);
            }
            notifyItemChanged(oldPosition, mMineDynamics.get(oldPosition));
        }


        /**
         * 按动态id更新转发数、评论数、点赞数和点赞状态
         */
        public void updataPrase(int forwardingNum, int commentNum, int pariseNum, String dynId, boolean isPrase) {
            // Every row whose dynId matches is updated, not only the first. The index i tracks the
            // adapter position for notifyItemChanged.
            if (mMineDynamics != null) {
                int i = 0;
                for (final DynamicBean data : mMineDynamics) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(forwardingNum);
                        data.setReplyNum(commentNum);
                        data.setPraiseNum(pariseNum);
                        if (isPrase) {
                            data.setIsParise(1);
                        } else {
                            data.setIsParise(0);
                        }
                        notifyItemChanged(i, data);
                    }
                    i++;
                }
            }
        }

        /**
         * 更新我的动态页面信息
         *
         * @param dynId
         */
        public void updataPrase(String dynId) {
            // Adds one to the share count of each matching row and refreshes only those rows.
            if (mMineDynamics != null) {
                int i = 0;
                for (final DynamicBean data : mMineDynamics) {
                    if (dynId.equals(data.getDynId())) {
                        data.setShareNum(data.getShareNum() + 1);
                        notifyItemChanged(i, data);
                    }
                    i++;
                }
            }
        }
    }


    /**
     * Built by onCreateViewHolder. ButterKnife.bind fills the fields below through
     * MineDynamicsActivity$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dynamics_content)
        FastTextView tvDynamicsContent;//动态的内容
        @BindView(R.id.gv_dynamics_picture)
        public MyGridView gvDynamicsPicture;//动态的图片
        @BindView(R.id.item_topic_image)
        ImageView itemTopicImage;//话题的图片
        @BindView(R.id.item_topic_content)
        TextView itemTopicContent;//话题的内容
        @BindView(R.id.item_topic)
        LinearLayout itemTopic;//动态的话题
        @BindView(R.id.item_address)
        TextView itemAddress;//动态的地址
        @BindView(R.id.tv_share_num)
        TextView tvShareNum;//动态的转发数
        @BindView(R.id.tv_comment_num)
        TextView tvCommentNum;//动态的评论数
        @BindView(R.id.tv_praise_num)
        CheckBox tvPraseNum;//动态的点赞数

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
