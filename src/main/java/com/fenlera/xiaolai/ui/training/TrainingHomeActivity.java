/*
 * Shows the course home screen: an auto-playing image banner above a two-column grid of courses,
 * where pull-up loads the next page and pull-down starts over from page 1. On create it asks the
 * presenter for the banner and for page 1. The presenter answers through showTrainingBannerData
 * and showTrainingData, or through getNoNetWork and getNoPageFault when the course request fails.
 * The activity owns dataListBeanList and the adapter reads that same list, so each clear or append
 * is followed by notifyDataSetChanged. pageIndex holds the page last requested and is shared by
 * the refresh listener, the retry in onSituationData and the result handler.
 */
package com.fenlera.xiaolai.ui.training;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenlera.xiaolai.bean.TrainingBannerBean;
import com.fenlera.xiaolai.bean.TrainingBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.TextNumUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TrainingHomeActivity extends MVPBaseActivity<TrainingHomeContract.View, TrainingHomePresenter> implements TrainingHomeContract.View {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_training_list)
    RecyclerView rvTrainingList;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout prlRefreshList;
    //课程列表
    private List<TrainingBean.DataListBean> dataListBeanList;
    //课程适配器
    private TrainingHomeAdapter adapter;
    //页码
    private int pageIndex = 1;

    @Override
    public TrainingHomePresenter createPresenter() {
        return new TrainingHomePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Turned on before super.onCreate runs; completeLoading is called later in
        // showTrainingData and in the presenter's course error path.
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle(R.string.train);
        /*
         * 初始化控件
         * */
        initView();

        /*
         * 下拉刷新
         * */
        refresh();

        /*
         * 监听
         * */
        adapterListener();
    }

    /*
     * 初始化控件
     * */
    private void initView() {
        //获取课程轮播图
        mPresenter.fetchTrainingBanner();

        //获取课程数据
        mPresenter.fetchTraining(pageIndex);

        //解决多个recylerView
        rvTrainingList.setNestedScrollingEnabled(false);

        //课程列表
        dataListBeanList = new ArrayList<>();
        //课程适配器
        adapter = new TrainingHomeAdapter(this);
        // Two columns, vertical, not reversed, so courses fill left to right and then downward.
        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        rvTrainingList.setLayoutManager(manager);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_4);
        //设置item间隔
        SpacesItemDecoration decoration = new SpacesItemDecoration(2, space, false);
        rvTrainingList.addItemDecoration(decoration);

        // The adapter keeps this same list instance, so the later clear and addAll calls on
        // dataListBeanList change what the grid shows once it is notified.
        adapter.setData(dataListBeanList);
        rvTrainingList.setAdapter(adapter);
    }

    /*
     * 下拉刷新
     * */
    private void refresh() {
        prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout view) {
                //清空课程列表
                dataListBeanList.clear();
                // Notified before the new request so the cleared grid is drawn empty while page 1
                // loads.
                adapter.notifyDataSetChanged();
                pageIndex = 1;
                mPresenter.fetchTraining(pageIndex);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout view) {
                // Asks for the page after the last one requested; showTrainingData clamps it back
                // if the server reports fewer pages.
                ++pageIndex;
                mPresenter.fetchTraining(pageIndex);
            }
        });

    }


    /*
     * 监听
     * */
    private void adapterListener() {
        adapter.setmOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener is shared by every row, so the row is found from the clicked view
                // instead of being captured at bind time.
                ViewHolder vh = (ViewHolder) rvTrainingList.findContainingViewHolder(v);
                // A negative adapter position means the row is no longer tied to an item, so the
                // click is ignored rather than indexing the list with it.
                if (vh == null || vh.getAdapterPosition() < 0) {
                    return;
                }
                int position = vh.getAdapterPosition();
                TrainingBean.DataListBean bean = adapter.getItem(position);
                switch (v.getId()) {
                    // Only clicks on a view with id item_train navigate; onBindViewHolder attaches
                    // this listener to each row's itemView.
                    case R.id.item_train:
                        //跳转至课程详情页
                        UINavUtils.gotoTrainingDetailsActivity(getContext(), bean.getProductId()
                                , bean.getPreviewImage(), bean.getProductName());
                        break;
                }
            }
        });
    }

    /*
     * 课程轮播图
     * */
    @Override
    public void showTrainingBannerData(final List<TrainingBannerBean> trainingBanner) {
        // The bean list itself is the image list, which is why the loader below casts each path
        // back to TrainingBannerBean.
        banner.setImages(trainingBanner);
        //启动自动轮播
        banner.autoPlay(true);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        //加载图片
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                TrainingBannerBean bannerBean = (TrainingBannerBean) path;
                ImageUtils.dealWeightHeightBackground(getContext(), imageView, bannerBean.getImageUrl(), 350, -1, -1);
            }
        });
        // Three seconds between slides.
        banner.setDelayTime(3000);
        //开始轮播
        banner.start();
        //banner点击事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The exception is printed and swallowed, so a bad position or missing field only
                // skips navigation.
                try {
                    TrainingBannerBean bean = trainingBanner.get(position);
                    //跳转至课程详情页
                    UINavUtils.gotoTrainingDetailsActivity(getContext(), bean.getProId(), bean.getImageUrl(), "培训推荐");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Set here rather than in initView, so scroll-driven play and pause only begins once
        // banner data has arrived.
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 500 px of vertical scroll the banner stops; scrolling back to 500 or less
                // resumes it.
                if (scrollY > 500) {
                    banner.stopAutoPlay();
                } else {
                    banner.startAutoPlay();
                }
            }
        });

    }

    /*
     * 课程列表
     * */
    @Override
    public void showTrainingData(TrainingBean bean) {
        completeLoading();
        prlRefreshList.completePullDownRefresh();
        prlRefreshList.completePullUpRefresh();
        // A null list on any page, or an empty list on page 1, shows the blank-state image and
        // hides the list. An empty list on a later page falls through, so nothing is added and
        // only the toast appears.
        if (bean.getDataList() == null || (bean.getDataList().size() == 0 && pageIndex == 1)) {
            showNoData(R.mipmap.common_img_blank_7);
            prlRefreshList.setVisibility(View.GONE);
            return;
        }
        prlRefreshList.setVisibility(View.VISIBLE);
        dataListBeanList.addAll(bean.getDataList());
        if (bean.getDataList() == null || bean.getDataList().size() == 0) {
            ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
        }
        // With pageCount 3, a pull-up that asked for page 4 sets pageIndex back to 3, so the next
        // pull-up asks for page 4 again.
        if (pageIndex > bean.getPageCount()) {
            pageIndex = bean.getPageCount();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getNoNetWork() {
        prlRefreshList.setVisibility(View.GONE);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        prlRefreshList.setVisibility(View.GONE);
        showPageFault();
    }

    @Override
    protected void onSituationData() {
        // Requests the banner again and the current page, without clearing the list first.
        super.onSituationData();
        mPresenter.fetchTrainingBanner();
        //获取课程数据
        mPresenter.fetchTraining(pageIndex);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner play follows the activity's visibility: it starts in onStart and stops in onStop.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    /**
     * 课程适配器
     */
    static class TrainingHomeAdapter extends RecyclerView.Adapter<ViewHolder> {
        private Context mContext;
        private List<TrainingBean.DataListBean> mDataList;
        /**
         * Not set by the constructor; it stays null until setmOnClickListener is called, and rows
         * bound before then get a null listener.
         */
        View.OnClickListener mOnClickListener;

        public TrainingHomeAdapter(Context context) {
            this.mContext = context;
        }

        public void setmOnClickListener(View.OnClickListener listener) {
            this.mOnClickListener = listener;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_train, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            TrainingBean.DataListBean bean = getItem(position);
            ImageUtils.dealWeightHeightBackground(mContext, holder.ivTrain, bean.getPreviewImage(), 169, -1, -1);
            holder.tvTrainName.setText(bean.getProductName());
            holder.tvTrainPrice.setText(TextNumUtils.setTextPrice(bean.getProductPrice()));
            // Set on every bind, because recycled holders are reused for other positions.
            holder.itemView.setOnClickListener(mOnClickListener);
        }

        @Override
        public int getItemCount() {
            // A list that was never set counts as zero rows, so the grid shows nothing instead of
            // failing.
            return mDataList == null ? 0 : mDataList.size();
        }

        public void setData(List<TrainingBean.DataListBean> dataList) {
            this.mDataList = dataList;
        }

        TrainingBean.DataListBean getItem(int position) {
            // Returns null only when no list was set; a position outside the list throws from
            // List.get.
            return mDataList == null ? null : mDataList.get(position);
        }
    }

    /**
     * 课程内部类
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train)
        ImageView ivTrain;
        @BindView(R.id.tv_train_name)
        TextView tvTrainName;
        @BindView(R.id.tv_train_price)
        TextView tvTrainPrice;
        @BindView(R.id.item_train)
        ConstraintLayout itemTrain;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the four fields through
            // TrainingHomeActivity$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_train_home;
    }
}
