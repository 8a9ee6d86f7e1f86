/*
 * Shows the points mall home screen: a city picker, search and category entries, and one vertical
 * list. The list's header holds a banner, a three-slot recommend card, a category grid and a
 * recommend grid; below it come a content block and category rows. Control runs from location to
 * data: initViews asks for location permission or locates at once, and the presenter answers with
 * showCity or whenLocateFailed. showCity starts the home fetch, and setMallData then fills every
 * section. Pull-down reloads everything, pull-up appends more categories, and the city text and
 * search stay disabled until a city is shown.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.mall.CityFromServer;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.bean.mall.MallPlantBase;
import com.fenlera.xiaolai.constant.Constants;
import com.fenlera.xiaolai.mvp.MVPTitleBarFragment2;
import com.fenlera.xiaolai.ui.mall.Integralmall.adapter.MallAdapter;
import com.fenlera.xiaolai.ui.mall.Integralmall.adapter.MallClassificationAdapter;
import com.fenlera.xiaolai.ui.mall.Integralmall.adapter.MallRecommendAdapter;
import com.fenlera.xiaolai.ui.mall.selectcity.CityActivity;
import com.fenlera.xiaolai.util.ImageUtils;
import com.fenlera.xiaolai.util.ResUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;
import com.fenlera.xiaolai.util.permission.RuntimePermissionHelper;
import com.fenlera.xiaolai.view.RoundCornerImageView;
import com.fenlera.xiaolai.widget.recyclerview.decoration.DividerDecoration;
import com.fenlera.xiaolai.widget.recyclerview.decoration.GridSpacingDecoration;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends MVPTitleBarFragment2<MallContract.View, MallPresenter> implements MallContract.View, RuntimePermissionHelper.OnGrantPermissionListener {

    /**
     * Request code for the city picker; onActivityResult acts only on results carrying it.
     */
    private static final int REQ_CODE_CITY = 100;
    @BindView(R.id.rv_mall)
    RecyclerView mRvMall;  // 商城列表
    @BindView(R.id.prl_refresh_list)
    PullToRefreshLayout mPrlRefreshList; // 下拉刷新
    /**
     * Outer list adapter. Its header is mHeaderView, and its rows are the content block followed
     * by category rows.
     */
    private MallAdapter mAdapter;
    private Banner mBanner;
    private RecyclerView mRvMallClassification, mRvRecommend;
    private MallClassificationAdapter mClassificationAdapter;
    /**
     * Container of the three recommend images; it is hidden when fewer than three recommends
     * arrive.
     */
    private ConstraintLayout mCardRecommend;
    private MallRecommendAdapter mRecommendAdapter;
    private View mHeaderView;
    /**
     * Three fixed slots, matching the three recommend image ids and the three entries
     * showRecommendShopOrGoods reads.
     */
    private RoundCornerImageView[] mIvRecommends = new RoundCornerImageView[3];
    private TextView mTvCurrentCity;
    private LinearLayout mSearchLayout;
    private RuntimePermissionHelper mPermissionHelper;

    @Override
    public MallPresenter createPresenter() {
        return new MallPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setShowContentLoading(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        findViewById(R.id.tv_mall_category).setOnClickListener(this);
        mSearchLayout = (LinearLayout) findViewById(R.id.search_mall);
        mSearchLayout.setOnClickListener(this);
        // Search and the city text start disabled. showCity enables them and whenLocateFailed
        // disables them again.
        mSearchLayout.setEnabled(false);
        mTvCurrentCity = (TextView) findViewById(R.id.tv_current_city);
        mTvCurrentCity.setOnClickListener(this);
        mTvCurrentCity.setEnabled(false);
        mAdapter = new MallAdapter();
        mRvMall.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // A transparent divider of dp_12 height spaces the rows, and with footer dividers enabled
        // the footer is spaced as well.
        DividerDecoration dividerDecoration = new DividerDecoration(getContext(), 1, R.color.transparent);
        dividerDecoration.setFooterDividersEnabled(true);
        dividerDecoration.setHeight(ResUtils.getDimenPixelSize(R.dimen.dp_12));
        mRvMall.addItemDecoration(dividerDecoration);
        // The header must be inflated here, before it is added to mAdapter and before the two
        // inner lists below are set up, because initHeaderView is what assigns
        // mRvMallClassification and mRvRecommend.
        initHeaderView();
        mAdapter.addHeaderView(mHeaderView);
        mRvMall.setAdapter(mAdapter);
        mClassificationAdapter = new MallClassificationAdapter();
        // The category grid uses five columns; the recommend grid below uses two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 5);
        gridLayoutManager.setAutoMeasureEnabled(true);
        mRvMallClassification.setLayoutManager(gridLayoutManager);
        mRvMallClassification.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_8), true));
        mRvMallClassification.setAdapter(mClassificationAdapter);
        mRecommendAdapter = new MallRecommendAdapter();
        GridLayoutManager recommendManager = new GridLayoutManager(getContext(), 2);
        recommendManager.setAutoMeasureEnabled(true);
        mRvRecommend.setLayoutManager(recommendManager);
        mRvRecommend.addItemDecoration(new GridSpacingDecoration((int) ResUtils.getDimens(R.dimen.dp_11),false));
        mRvRecommend.setAdapter(mRecommendAdapter);
        mPrlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down reruns the full home fetch. Pull-up asks only for more category rows,
                // which arrive through showLoadMoreCategory and are appended.
                mPresenter.startFetch();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
                mPresenter.loadRecommendCategory();
            }
        });
        mPrlRefreshList.setPullUpRefreshEnabled(true);
        mPermissionHelper = new RuntimePermissionHelper(this, this);
        // REQUEST_LOCATION_PERMISSION must match the check in onGrant. Without the permission,
        // locating waits for the grant.
        if (!mPermissionHelper.hasPermissions(Constants.LOCATION_PERMISSIONS)) {
            mPermissionHelper.grantPermissions(Constants.REQUEST_LOCATION_PERMISSION, Constants.LOCATION_PERMISSIONS);
        } else {
            mPresenter.fetchGpsCity();
        }
    }

    @Override
    protected void onSituationData() {
        super.onSituationData();
        // Locates again whenever the base class calls onSituationData, restarting the same chain
        // that initViews starts.
        mPresenter.fetchGpsCity();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mall;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_current_city:
                StatisticManager.onStatisticEvent("Click_Shop_Site");
                // The picker opens on the city and adCode stored in UserInfoManager. Its choice
                // comes back through onActivityResult under REQ_CODE_CITY.
                startActivityForResult(CityActivity.newIntent(UserInfoManager.getInstance().getCity(), UserInfoManager.getInstance().getAdCode()), REQ_CODE_CITY);
                break;
            case R.id.search_mall:  // 商城搜索
                StatisticManager.onStatisticEvent("Search_Shop_Goods");
                UINavUtils.navToSearchGoods(getActivity());
                break;
            case R.id.tv_mall_category: // 商品分类
                StatisticManager.onStatisticEvent("Click_Shop_Classification", null, "导航栏");
                UINavUtils.navToShopCategory(getActivity());
                break;
            case R.id.iv_recommend1: // 推荐1
            case R.id.iv_recommend2: // 推荐2
            case R.id.iv_recommend3: // 推荐3
                // Position label "1" to "3" for the statistic event, chosen by which image was
                // tapped. Only those three ids reach this branch, so the empty default is always
                // replaced.
                String position = "";
                switch (v.getId()){
                    case R.id.iv_recommend1:
                        position = "1";
                        break;
                    case R.id.iv_recommend2:
                        position = "2";
                        break;
                    case R.id.iv_recommend3:
                        position = "3";
                        break;
                }
                StatisticManager.onStatisticEvent("Click_Shop_Recommend",position,null);
                // The tag is set by showRecommendShopOrGoods. If an image is tapped before data
                // was bound, it has no tag, and the click does nothing after the statistic is
                // sent.
                MallHomeBean.RecomendedBean recomendedBean = (MallHomeBean.RecomendedBean) v.getTag(R.id.common_tag);
                if (recomendedBean == null) {
                    return;
                }
                // Target type "1" does nothing, "2" opens the target URL in a web page when it is
                // present, and "3" opens goods details by biz id; any other value is ignored.
                switch (recomendedBean.getTargetType()) {
                    case "1":
                        break;
                    case "2":   // 外链h5
                        if (recomendedBean.getTargetUrl() != null) {
                            UINavUtils.navToWebActivity(this.getContext(), recomendedBean.getTargetUrl());
                        }
                        break;
                    case "3":   // 商品
                        UINavUtils.navToGoodsInfoActivity(this.getContext(), recomendedBean.getBizId());
                        break;
                }
                break;
        }
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderView(){
        // The header is inflated once and kept across calls, while the lookups below read its
        // children again on every call. With mRvMall as parent and attach set to false, the header
        // gets the list's layout params but is not added to it here.
        if (mHeaderView == null) {
            mHeaderView = getLayoutInflater().inflate(R.layout.header_mall, mRvMall, false);
        }
        mBanner = (Banner) mHeaderView.findViewById(R.id.banner);
        mRvMallClassification = (RecyclerView) mHeaderView.findViewById(R.id.rv_mall_classification);
        mRvRecommend = (RecyclerView) mHeaderView.findViewById(R.id.rv_mall_recommend);
        mCardRecommend = (ConstraintLayout) mHeaderView.findViewById(R.id.card_recommend);
        RoundCornerImageView ivRecommend1 = (RoundCornerImageView) mHeaderView.findViewById(R.id.iv_recommend1);
        RoundCornerImageView ivRecommend2 = (RoundCornerImageView) mHeaderView.findViewById(R.id.iv_recommend2);
        RoundCornerImageView ivRecommend3 = (RoundCornerImageView) mHeaderView.findViewById(R.id.iv_recommend3);
        mIvRecommends[0] = ivRecommend1;
        mIvRecommends[1] = ivRecommend2;
        mIvRecommends[2] = ivRecommend3;
        // Each slot sends its taps to this fragment's onClick, which handles them in the recommend
        // branch.
        for (RoundCornerImageView imageView : mIvRecommends) {
            imageView.setOnClickListener(this);
        }
    }

    /**
     * 显示Banner图
     */
    public void showBannerImage(final List<MallHomeBean.BannerBean> bannerList) {
        // The banner beans themselves are passed as images. The loader below casts each one back
        // to BannerBean to read its image URL, so the list must hold only BannerBean.
        mBanner.setImages(bannerList);
        mBanner.autoPlay(true);
        mBanner.setBannerStyle(1);
        mBanner.setIndicatorGravity(6);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                MallHomeBean.BannerBean bannerBean = (MallHomeBean.BannerBean) path;
                ImageUtils.dealWeightHeightBackground(getContext(), imageView, bannerBean.getImageUrl(), 350, -1, -1);
            }
        });
        // Pages change every 3000 ms; start runs only after all settings are in place.
        mBanner.setDelayTime(3000);
        mBanner.start();
        // The position indexes bannerList. Any exception, for example a bizId that Long.parseLong
        // cannot read, is printed, and the tap then does nothing.
        mBanner.setOnBannerListener(position -> {
            try{
                StatisticManager.onStatisticEvent("Click_Shop_Banner","push-" + position,null);
                MallHomeBean.BannerBean bannerBean = bannerList.get(position);
                switch (bannerBean.getTargetType()){
                    case "1":
                        break;
                    case "2":   // 点击进入外链h5
                        if(bannerBean.getTargetUrl() != null){
                            UINavUtils.navToWebActivity(this.getContext(), bannerBean.getTargetUrl());
                        }
                        break;
                    case "3":   // 点击进入商品详情
                        // Here the banner's bizId is a string parsed to long, while the recommend
                        // card passes its getBizId result directly.
                        UINavUtils.navToGoodsInfoActivity(this.getContext(), Long.parseLong(bannerBean.getBizId()));
                        break;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    /**
     * 首页显示分类推荐
     * @param dataBeans 需要在首页显示的分类数据
     */
    public void showRecommendCategory(List<MallHomeBean.CategoryFrontBean.DataListBean> dataBeans){
        // Appends rather than replaces, so pull-up pages add rows after the existing ones.
        mAdapter.addData(dataBeans);
    }

    /**
     * 首页显示推荐精选
     */
    public void showRecommendPlant(List<MallHomeBean.ContentBean> contentBeans){
        MallPlantBase base = new MallPlantBase();
        base.setContentBeans(contentBeans);
        // Clearing first drops the old content and category rows on every refresh. setMallData
        // calls this before showRecommendCategory, so the categories land after the new content
        // block.
        mAdapter.setNewData(new ArrayList<>(0));   // 防止重复添加
        mAdapter.addData(base);
    }

    /**
     * 首页显示推荐店铺或商品
     */
    public void showRecommendShopOrGoods(List<MallHomeBean.RecomendedBean> recomendedBeanList){
        // Needs at least three entries, else the card is hidden; any entries past the third are not shown.
        if (recomendedBeanList == null || recomendedBeanList.size() < 3) {
            mCardRecommend.setVisibility(View.GONE);
            return;
        }
        // With five entries, for example, slots 0 to 2 take entries 0 to 2 and the last two are
        // dropped. Each image also carries its bean as a tag for onClick.
        for (int i = 0; i < 3; i++) {
            ImageUtils.dealWeightHeightBackground(getContext(),mIvRecommends[i],recomendedBeanList.get(i).getImageUrl(),350,-1,-1);
            mIvRecommends[i].setTag(R.id.common_tag,recomendedBeanList.get(i));
        }
        mCardRecommend.setVisibility(View.VISIBLE);
    }

    /**
     * 首页显示内容分类筛选
     */
    public void showRecommendContent(List<MallHomeBean.ContentClassBean> classBeans){
        // Replaces the recommend grid's data instead of appending to it.
        mRecommendAdapter.setNewData(classBeans);
    }

    /**
     * 首页分类推荐显示
     */
    @Override
    public void showLoadMoreCategory(List<MallHomeBean.CategoryFrontBean.DataListBean> dataBeans) {
        // Ends both the content loading state and the pull refresh before the new rows are
        // appended.
        completeLoading();
        mPrlRefreshList.completeRefresh();
        showRecommendCategory(dataBeans);
    }

    /**
     * 首页显示内容
     */
    @Override
    public void setMallData(MallHomeBean mallHomeBean) {
        completeLoading();
        mPrlRefreshList.completeRefresh();
        // The order of these calls matters: showRecommendPlant resets the list, and only then are
        // the category rows appended after it.
        showBannerImage(mallHomeBean.getBanner());
        showRecommendShopOrGoods(mallHomeBean.getRecomended());
        showRecommendContent(mallHomeBean.getContentClass());
        showRecommendPlant(mallHomeBean.getContent());
        showRecommendCategory(mallHomeBean.getCategoryFront().getDataList());
    }

    /**
     * 定位成功显示城市
     */
    @Override
    public void showCity(String cityName,String adCode) {
        // Removes "市", then cuts names longer than three characters. A five-character name, for
        // example, becomes its first three characters followed by "...".
        cityName = cityName.replace("市","");
        if (cityName.length()>3) {
            String formatCity = TextUtils.concat(cityName.substring(0,3)+ "...").toString();
            cityName = formatCity;
        }
        mTvCurrentCity.setCompoundDrawables(null, null, ResUtils.getDrawable(R.mipmap.top_icon_down_d), null);
        mTvCurrentCity.setText(cityName);
        mTvCurrentCity.setEnabled(true);
        // Every city shown, whether it came from locating or from the picker, triggers a full home
        // fetch and passes its code to the category adapter.
        mPresenter.startFetch();
        hideNoData();
        mPrlRefreshList.setVisibility(View.VISIBLE);
        mSearchLayout.setEnabled(true);
        mPresenter.handleLocationInfo(mClassificationAdapter, adCode);
    }

    /**
     * 定位失败
     */
    @Override
    public void whenLocateFailed() {
        // Removes the dropdown arrow and disables the city text, so the picker cannot be opened
        // after a failed locate.
        mTvCurrentCity.setCompoundDrawables(null, null, null, null);
        mTvCurrentCity.setEnabled(false);
        ToastUtils.showMessageShort(R.string.common_err_locate);
        // The empty-state image takes the place of the hidden list.
        showNoData(R.mipmap.common_img_blank_6);
        mPrlRefreshList.setVisibility(View.GONE);
        mSearchLayout.setEnabled(false);
    }

    @Override
    public void somethingWrong() {
        // Only stops the loading indicators; content already shown stays as it is.
        completeLoading();
        mPrlRefreshList.completeRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code or request code, or a null intent, is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE_CITY && data != null) {
            // "RET_CITY" must match the key under which the city picker returns its result.
            CityFromServer.CityBean city = (CityFromServer.CityBean) data.getParcelableExtra("RET_CITY");
            showCity(city.getCityName(),city.getCityCode());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the helper, which reports back through onGrant.
        mPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Banner autoplay runs only between onStart and onStop.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void onGrant(int permissionCode, int result, String[] failList) {
        // REQUEST_LOCATION_PERMISSION matches grantPermissions in initViews. result 0 starts
        // locating; failList is not used.
        if (permissionCode == Constants.REQUEST_LOCATION_PERMISSION) {
            if (result == 0) {
                mPresenter.fetchGpsCity();
            } else {
                // After a refusal the city stays unset and search stays disabled; only the toast
                // tells the user why.
                ToastUtils.showMessageShort(R.string.location_permission_denied);
            }
        }
    }
}
