/*
 * Shows a paged list of medical examination shops under an image banner, for a location and city
 * passed in by the launching intent. onCreate reads the coordinates and city code, wires up the
 * title bar, list and pull-to-refresh, then asks the presenter for page 1. The presenter answers
 * through the contract's View callbacks, which fill the banner, replace or append rows, or swap
 * the list for a no-network or no-data state. pageIndex is shared by the refresh listener and
 * those callbacks: pull-down and onSituationData reset it to 1, pull-up raises it, and
 * loadMoreFailed steps it back.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalEShopBean;
import com.fenlera.xiaolai.bean.medicalexamnation.MedicalExamBannerBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

public class MedicalExaminationListActivity extends MVPBaseActivity<MedicalExaminationListContract.View, MedicalExamnationListPresenter>
        implements MedicalExaminationListContract.View {

    /**
     * Extra keys a caller sets on the launching intent; onCreate reads all three as strings.
     */
    public static final String LATITUDE = "latitude_extras";
    public static final String LONGITUDE = "longitude_extras";
    public static final String CITY_CODE = "city_code";

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rcv_exam)
    RecyclerView rcvExam;
    @BindView(R.id.prl_refresh)
    PullToRefreshLayout prlRefresh;
    @BindView(R.id.medical_fab)
    FloatingActionButton medicalFab;
    /**
     * These views come from the custom title layout set in onCreate and are found in initTitle, so
     * they stay null until then.
     */
    TextView llBaseLeftTitlebarContainer;
    ImageView medicalSearch;

    /**
     * Keeps the last non-empty banner list. An empty or null response leaves it unchanged.
     */
    List<MedicalExamBannerBean> bannersData = new ArrayList<>();
    private MedicalEListAdapter mAdapter;
    /**
     * One-based number of the shop-list page most recently requested.
     */
    private int pageIndex = 1;
    @AutoRestore
    String latitude = null;
    @AutoRestore
    String longitude = null;

    @AutoRestore
    String cityCode = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_medical_examination_list;
    }

    /**
     * The saved-state restore in onCreate runs only while this is true and a saved Bundle exists.
     */
    private static boolean __prototype_z_enable_save_state = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Restoring happens before super.onCreate. The intent reads below then replace all three
        // fields; any extra the caller left out becomes null.
        if (__prototype_z_enable_save_state && savedInstanceState != null) {
            MedicalExaminationListActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
        }
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setCustomTitleView(R.layout.medical_title_bar);
        latitude = getIntent().getStringExtra(LATITUDE);
        longitude = getIntent().getStringExtra(LONGITUDE);
        cityCode = getIntent().getStringExtra(CITY_CODE);
        // Order matters here: initViews creates mAdapter, and adapterListenr dereferences it.
        initTitle();
        initViews();
        refreshDeal();
        adapterListenr();
        // First request: page 1 with loading shown, for the location read from the intent.
        mPresenter.fetchMedicalEHomeData(pageIndex, true, latitude, longitude, cityCode);
    }

    @Override
    public MedicalExamnationListPresenter createPresenter() {
        return new MedicalExamnationListPresenter();
    }

    @Override
    protected void onSituationData() {
        // Makes the list visible again after getNoNetWork or getNoPageFault hid it. It then
        // reloads from page 1.
        super.onSituationData();
        prlRefresh.setVisibility(View.VISIBLE);
        pageIndex = 1;
        mPresenter.fetchMedicalEHomeData(pageIndex, true, latitude, longitude, cityCode);
    }

    @Override
    @OnClick({R.id.medical_fab})
    public void onClick(View v) {
        // The fab reaches here through its @OnClick binding, and back and search through the
        // listeners set in initTitle. Any other id goes to the base class.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.medical_fab:
                UINavUtils.navToMEOrderList(getContext());
                break;
            case R.id.search:
                UINavUtils.navToMedicalSearch(getContext(), latitude, longitude, cityCode);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void initTitle() {
        llBaseLeftTitlebarContainer = findViewById(R.id.back);
        medicalSearch = findViewById(R.id.search);
        llBaseLeftTitlebarContainer.setOnClickListener(this);
        medicalSearch.setOnClickListener(this);
    }

    private void adapterListenr() {
        //Item点击事件
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvExam) {
            @Override
            public void onItemClick(View v, int position) {
                // The shop id goes to the detail screen as a string. The adapter attaches this
                // listener to every row in onBindViewHolder.
                UINavUtils.navToMEShopDetail(getContext(), mAdapter.getItem(position).getShopId() + "");
            }
        });
    }

    /**
     * 刷新加载
     */
    private void refreshDeal() {
        prlRefresh.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down starts over: page 1 plus home data, with loading shown.
                pageIndex = 1;
                mPresenter.fetchMedicalEHomeData(pageIndex, true, latitude, longitude, cityCode);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // The page is raised before the request. After pages 1 and 2 it asks for 3, and if
                // that fails loadMoreFailed puts pageIndex back to 2 so the next pull-up retries
                // page 3.
                pageIndex++;
                mPresenter.fetchMedicalEList(pageIndex, false, latitude, longitude, cityCode);
            }
        });
    }

    private void initViews() {
        rcvExam.setNestedScrollingEnabled(false);
        mAdapter = new MedicalEListAdapter();
        DividerDecoration itemDecoration = new DividerDecoration(this, DividerItemDecoration.VERTICAL, R.color.common_divider_color);
        // No divider is drawn for header rows, and the divider is half a dp high in pixels.
        itemDecoration.setHeaderDividersEnabled(false);
        itemDecoration.setHeight(getResources().getDimensionPixelSize(R.dimen.dp_0_5));
        rcvExam.addItemDecoration(itemDecoration);
        rcvExam.setAdapter(mAdapter);

    }

    @Override
    public void updateMedicalExamViews(List<MedicalExamBannerBean> bannerBeens) {
        // Only a non-empty response replaces the banners. Otherwise the banner restarts with the
        // previous list.
        if (bannerBeens != null && bannerBeens.size() > 0) {
            bannersData.clear();
            bannersData.addAll(bannerBeens);
        }
        banner.setImages(bannersData);
        banner.autoPlay(true);
        // 圆点指示器，居中
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        //轮播图图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The cast holds because setImages was given the banner beans themselves, not URL
                // strings.
                MedicalExamBannerBean data = (MedicalExamBannerBean) path;
                ImageUtils.dealWeightHeightBackground(getContext(), imageView, data.getImageUrl(), 169, -1, -1);
            }
        });
        banner.setDelayTime(3000);
        banner.start();
        //条目点击事件
        banner.setOnBannerListener(position -> {
        });

    }


    @Override
    public void updateListView(List<MedicalEShopBean.DataListBean> data, boolean isfirst) {
        // Both pull directions are ended because this callback does not say which one started the
        // load.
        completeLoading();
        prlRefresh.completePullDownRefresh();
        prlRefresh.completePullUpRefresh();
        // A first-page response clears old rows, so a refresh replaces the list instead of
        // appending to it.
        if (isfirst) {
            mAdapter.clear();
        }
        if (data == null || data.size() == 0) {
            // An empty page 1 means no shops at all, so the list is hidden behind the blank image.
            // An empty later page only shows a toast and keeps the loaded rows.
            if (pageIndex == 1) {
                prlRefresh.setVisibility(View.GONE);
                showNoData(R.mipmap.common_img_blank_0);
            } else {
                ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
            }
        } else {
            mAdapter.addCollection(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNoNetWork() {
        // The list stays hidden until onSituationData shows it again.
        prlRefresh.setVisibility(View.GONE);
        showNoNetWork();
    }

    @Override
    public void getNoPageFault() {
        prlRefresh.setVisibility(View.GONE);
        showNoData(R.mipmap.common_img_blank_0);
    }

    @Override
    public void loadMoreFailed() {
        // Undoes the increment from onPullUpToRefresh, so the failed page is requested again next
        // time.
        pageIndex--;
        prlRefresh.completePullUpRefresh();
    }

    /**
     * Binds shop beans to rows. Each row shows the name, address and distance, the shop logo, and
     * one product row with a name and price when the shop has a product.
     */
    public static class MedicalEListAdapter extends BaseAdapter<MedicalEShopBean.DataListBean> {
        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_medical_shop;
        }

        @Override
        public RecyclerView.ViewHolder newViewHolder(View view, int viewType) {
            return new ViewHolder(view);
        }

        /**
         * isshow is one flag shared by the whole adapter, not stored per item. The check posted
         * from a bind checks its own item's product name instead.
         */
        boolean isshow = false;

        public boolean isIsshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            final MedicalEShopBean.DataListBean dataListBean = getItem(position);
            viewHolder.title.setText(dataListBean.getShopName());
            viewHolder.adress.setText(dataListBean.getAddress());
            // A distance of 0 hides the field. From 1000 up the value is divided by 1000 as a
            // double for the km string, so 2500 becomes 2.5; below that, for example 800, it goes
            // unchanged to the m string.
            if (dataListBean.getDistance() == 0) {
                viewHolder.distance.setVisibility(View.GONE);
            } else {
                viewHolder.distance.setVisibility(View.VISIBLE);
                String distance = "";
                if (dataListBean.getDistance() >= 1000) {
                    distance = ResUtils.getString(R.string.medical_shop_distance_km, ((double) dataListBean.getDistance()) / 1000);
                } else {
                    distance = ResUtils.getString(R.string.medical_shop_distance_m, dataListBean.getDistance());
                }
                viewHolder.distance.setText(distance + "");
            }
            ImageUtils.dealWeightHeightBackground(viewHolder.itemView.getContext(), viewHolder.image, dataListBean.getShopLogo(), 169, -1, -1);
            // Holders are reused, so product rows from the item this holder showed before must be
            // removed before new ones are added.
            viewHolder.container.removeAllViews();
            // The title's Layout exists only after measuring, so the ellipsis check is posted to
            // run after layout. It reads the bean captured at bind time.
            viewHolder.title.post(() -> {
                Layout layout = viewHolder.title.getLayout();
                if (layout != null) {
                    int lines = layout.getLineCount();
                    if (lines > 0) {
                        // 检查最后一行是否有省略号
                        int ellipsisCount = layout.getEllipsisCount(lines - 1);

                        // If the last line is cut short, the right-hand icon is removed. Otherwise
                        // the group icon is restored when the item has a product name.
                        if (ellipsisCount > 0) {
                            viewHolder.title.setCompoundDrawables(null, null, null, null);
                        } else if (dataListBean.getProductName() != null && !dataListBean.getProductName().equals("")) {
                            viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, viewHolder.itemView.getContext().getResources().getDrawable(R.mipmap.examination_group), null);
                        }
                    }
                }

            });
            // With no product, the address block takes the layout params of the product container,
            // which is then hidden. With a product, it takes the params of center_temp.
            if (dataListBean.getProductName() == null || dataListBean.getProductName().equals("")) {
                RelativeLayout.LayoutParams infoParam = (RelativeLayout.LayoutParams) viewHolder.container.getLayoutParams();

                viewHolder.container_adress.setLayoutParams(infoParam);
                viewHolder.container.setVisibility(View.GONE);
                viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.setIsshow(false);
            } else {
                RelativeLayout.LayoutParams infoParam = (RelativeLayout.LayoutParams) viewHolder.center_temp.getLayoutParams();
                viewHolder.container_adress.setLayoutParams(infoParam);
                viewHolder.container.setVisibility(View.VISIBLE);
                viewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, viewHolder.itemView.getContext().getResources().getDrawable(R.mipmap.examination_group), null);
                this.setIsshow(true);
            }
            // The loop runs once, so each row gets exactly one product view, inflated without
            // attaching and then added to the cleared container.
            for (int i = 0; i < 1; i++) {
                View view = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.item_medical_shop_item, viewHolder.container, false);
                TextView text1 = view.findViewById(R.id.tv_medical_name);
                TextView text2 = view.findViewById(R.id.tv_medical_pricie);
                text1.setText(dataListBean.getProductName());
                text2.setText(dataListBean.getProductPrice() + "");
                viewHolder.container.addView(view);
            }
            // Uses the listener set through setOnItemClickListener in adapterListenr.
            viewHolder.itemView.setOnClickListener(mOnItemClickListener);
        }


        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.view_item_container)
            LinearLayout container;
            @BindView(R.id.view_item_adress)
            LinearLayout container_adress;
            @BindView(R.id.medical_shop_center)
            LinearLayout center_temp;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.medical_shop_name)
            TextView title;
            @BindView(R.id.medical_shop_adress)
            TextView adress;
            @BindView(R.id.medical_shop_distance)
            TextView distance;

            public ViewHolder(View view) {
                super(view);
                // Fills the fields through the binding class for this holder. Any missing view
                // fails here, when the holder is created.
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The three location fields go into the Bundle before the base class saves its own state.
        MedicalExaminationListActivityAutoSaveState.onSaveInstanceState(this, outState);
        super.onSaveInstanceState(outState);
    }

}
