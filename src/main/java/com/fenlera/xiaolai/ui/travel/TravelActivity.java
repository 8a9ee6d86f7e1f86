/*
 * Shows the travel home page: a banner carousel, up to three recommendation images and a list of
 * hot travel products, all filled in by TravelPresenter through the TravelContract.View callbacks.
 * Each tap (banner, recommendation or list row) first stores an image url and a display name in
 * img and name, then calls navToProDetails, which builds a product page url and opens it in a web
 * activity with those two values in its arguments. The fields are shared by all taps, so they must
 * be set right before each navigation call.
 */
package com.fenlera.xiaolai.ui.travel;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.MyApplication;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.travel.HotTravel;
import com.fenlera.xiaolai.bean.travel.TravelHomeData;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.VersonUtils;
import com.fenlera.xiaolai.widget.recyclerview.BaseAdapter;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import okhttp3.HttpUrl;

/**
 * 旅游首页
 */
public class TravelActivity extends MVPBaseActivity<TravelContract.View, TravelPresenter> implements TravelContract.View {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_more4)
    TextView tvMore4;
    @BindView(R.id.ll_jobs)
    LinearLayout llJobs;
    @BindView(R.id.tv_more1)
    TextView tvMore1;
    @BindView(R.id.recommend1)
    ImageView recommend1;
    @BindView(R.id.recommend2)
    ImageView recommend2;
    @BindView(R.id.recommend3)
    ImageView recommend3;
    @BindView(R.id.rcv_hot)
    RecyclerView rcvHot;
    /**
     * Row adapter for the hot list; filled and cleared only through
     * updateHotTravelProductListView.
     */
    private HotTravelAdapter mTravelAdapter;
    /**
     * Last image url and name picked by a tap, read by navToProDetails into the IMG_URL and NAME
     * arguments.
     */
    String img="";
    String name="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
        setTitle("旅游");
        initViews();
        // The presenter loads the banner and recommendations first and requests the hot list only
        // after that succeeds.
        mPresenter.fetchTravelHomeData();
    }

    @Override
    public TravelPresenter createPresenter() {
        return new TravelPresenter();
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        mPresenter.fetchTravelHomeData();
    }

    @OnClick({R.id.recommend1, R.id.recommend2, R.id.recommend3})
    public void onViewClick(View v) {
        // The tag is the RecommenBean put on the view by showRecommend; a view that never got one
        // returns here without navigating.
        TravelHomeData.RecommenBean bean = (TravelHomeData.RecommenBean) v.getTag(R.id.common_tag);
        if (bean == null) return;
        String str_id = bean.getProId();
        img=bean.getImageUrl();
        name="旅游推荐";
        // An empty or null product id leaves the page as it is.
        if (!TextUtils.isEmpty(str_id)) {
            navToProDetails(str_id);
        }
    }

    /**
     * Index i here matches item i of the recommendation list in showRecommend.
     */
    private ImageView[] mImageViews;

    private void initViews() {
        rcvHot.setHasFixedSize(true);
        // Disabling nested scrolling lets the list scroll together with its parent instead of on
        // its own.
        rcvHot.setNestedScrollingEnabled(false);
        mTravelAdapter = new HotTravelAdapter();
        mTravelAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener(rcvHot) {
            @Override
            public void onItemClick(View itemView, int position) {
                HotTravel item = mTravelAdapter.getItem(position);
                 img=item.getPreviewImage();
                 name=item.getProductName();
                navToProDetails(item.getProductId());
            }
        });
        rcvHot.setAdapter(mTravelAdapter);


        mImageViews = new ImageView[]{recommend1,
                recommend2, recommend3};


        // All three stay hidden until showRecommend reveals the ones that have data.
        for (ImageView iv : mImageViews) {
            iv.setVisibility(View.GONE);
        }
    }


    private void navToProDetails(String str_id) {
        // Any exception while building the url or navigating is printed and the tap does nothing.
        try {
            // Query values are added as already encoded, so the token and product id go into the
            // url as they are, without escaping.
            HttpUrl httpUrl = HttpUrl.parse("http://api.tour-app.example/api-tour/app-api/tourProduct/travel_info.html").newBuilder()
                    .addEncodedQueryParameter("token", UserInfoManager
                            .getInstance().getToken()).addEncodedQueryParameter("proId", str_id)
                    .addEncodedQueryParameter("versionId", String.valueOf(VersonUtils.getVersionCode(MyApplication.getContext())))
                    .addEncodedQueryParameter("deviceType", "ANDROID").addEncodedQueryParameter("appId", "1000").build();
            Bundle args = new Bundle();
            args.putString("navType", "navTravelOrder");
            args.putString("PRODUCT_ID", str_id);
            args.putString("IMG_URL", img);
            args.putString("NAME", name);


            UINavUtils.navToWebActivity(TravelActivity.this, httpUrl.toString(), args);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showBanner(final List<TravelHomeData.BannerBean> bannerBeans) {
        // The beans themselves are the images; the loader below casts each path back to a
        // BannerBean to read its url.
        banner.setImages(bannerBeans);
        //设置是否自动轮播
        banner.autoPlay(true);
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(final Context context, final Object path, final ImageView imageView) {
                TravelHomeData.BannerBean bean = (TravelHomeData.BannerBean) path;
                ImageUtils.dealWeightHeightBackground(getContext(), imageView, bean.getImageUrl(), 169, -1, -1);
            }
        });
        //设置轮播图片间隔时间
        banner.setDelayTime(3000);
        banner.start();

        //设置点击事件
        banner.setOnBannerListener(position -> {
            try {
                img=bannerBeans.get(position).getImageUrl();
                name="旅游推荐";
                navToProDetails(bannerBeans.get(position).getProId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

    }

    @Override
    public void whenNoBanner() {
        banner.setVisibility(View.GONE);
    }

    /**
     * Leaves the recommendation images as they are, which after initViews means hidden.
     */
    @Override
    public void whenNoRecommend() {

    }

    @Override
    public void showRecommend(final List<TravelHomeData.RecommenBean> recommenBeans) {
        // Hiding all first means a shorter list leaves no stale images shown: with two beans N is
        // min(3, 2) = 2, so the third view stays hidden.
        for (ImageView iv : mImageViews) {
            iv.setVisibility(View.GONE);
        }

        final int N = Math.min(mImageViews.length, recommenBeans.size());
        for (int i = 0; i < N; i++) {

            final ImageView iv = mImageViews[i];
            iv.setTag(R.id.common_tag, recommenBeans.get(i));
            iv.setVisibility(View.VISIBLE);
            ImageUtils.dealWeightHeightBackground(this, iv, recommenBeans.get(i).getImageUrl(),169,-1,-1);


        }


    }

    @Override
    public void updateHotTravelProductListView(final List<HotTravel> hotTravels, final boolean isRefresh) {
        // A refresh replaces the rows; a null list after a refresh leaves the list empty.
        if (isRefresh) {
            mTravelAdapter.clear();
        }
        if (hotTravels != null) {
            mTravelAdapter.addCollection(hotTravels);
        }
        // Called even when nothing was added, so a cleared list is redrawn empty.
        mTravelAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_travel;
    }

    public static class HotTravelAdapter extends BaseAdapter<HotTravel> {

        @Override
        public RecyclerView.ViewHolder newViewHolder(final View itemView, final int viewType) {
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ViewHolder h = (ViewHolder) holder;
            HotTravel item = getItem(position);
            h.title.setText(item.getProductName());
            h.date.setText(item.getProductDesc());
            h.travel_price.setText(String.valueOf(item.getProductPrice()));
            ImageUtils.dealWeightHeightBackground(h.itemView.getContext(), h.image,item.getPreviewImage(),169,-1,-1);
            // Each row's root view gets the adapter's item click listener, so a tap reaches
            // onItemClick in initViews.
            h.itemView.setOnClickListener(mOnItemClickListener);
        }

        @Override
        public int getItemLayoutId(final int viewType) {
            return R.layout.item_travel_hot;
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.date)
            TextView date;
            @BindView(R.id.travel_price)
            TextView travel_price;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding goes through the generated
                // TravelActivity$HotTravelAdapter$ViewHolder_ViewBinding, which fills the four
                // fields.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
