/*
 * Drives the mall home screen: it loads the home data through a MallModel, pages through more
 * recommended categories, and locates the device to pick a city. Fetch and paging results are
 * parsed from JSON strings and pushed to the view, and the view's somethingWrong is called on any
 * error or empty page. Locating results are cached in UserInfoManager and remembered in mLocated,
 * which handleLocationInfo later reads to decide whether coordinates go to the classification
 * adapter. attachView must run before any fetch, since it creates the model the other methods use.
 */
package com.fenlera.xiaolai.ui.mall.Integralmall;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.Integralmall.adapter.MallClassificationAdapter;
import com.fenlera.xiaolai.ui.mall.Integralmall.model.MallModel;
import com.fenlera.xiaolai.ui.mall.Integralmall.model.MallModelImpl;
import com.fenlera.xiaolai.util.LocateUtils;
import com.fenlera.xiaolai.util.ToastUtils;

public class MallPresenter extends BasePresenterImpl<MallContract.View>
        implements MallContract.Presenter, LocateUtils.OnLocateListener {

    /**
     * Fallback city name and code, written to UserInfoManager and shown when locating fails.
     */
    private static final String DEFAULT_CITY = "杭州";

    private static final String DEFAULT_CITY_CODE = "330100";

    private MallModel mMallModel;

    /**
     * Page number for the next loadRecommendCategory request; startFetch resets it to 2, and it
     * advances only after a page comes back non-empty.
     */
    private int        mPageIndex = 2;

    /** Whether the last locating succeeded; only then are the cached coordinates passed on. */
    private boolean mLocated;

    @Override
    public void attachView(MallContract.View view) {
        // The model is built from the view's context before the base class attaches the view;
        // every fetch method dereferences it without a null check.
        mMallModel = new MallModelImpl(view.getContext());
        super.attachView(view);
        addModel(mMallModel);
    }

    @Override
    public void clickBaseButton(View view) {
        // A tap on the view's base button retries the whole home load, which also resets category
        // paging.
        startFetch();
    }

    @Override
    public void detachView() {
        // Locating is torn down while the view is still attached.
        LocateUtils.destroy();
        super.detachView();
    }

    @Override
    public void startFetch() {
        mPageIndex = 2;
        mMallModel.fetchMallData(new SimpleSubscriber<BaseResponse>(getView(), false) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to String and then parsed as JSON, so it must arrive
                // as a JSON string.
                MallHomeBean bean = JSONObject.parseObject((String) baseResponse.getData(),
                        MallHomeBean.class);
                getView().setMallData(bean);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                super.onError(responseThrowable);
                getView().somethingWrong();
            }
        });
    }

    @Override
    public void loadRecommendCategory() {
        mMallModel.loadRecommendCategory(mPageIndex,
                new SimpleSubscriber<BaseResponse>(getView(), false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        MallHomeBean.CategoryFrontBean bean
                                = JSONObject.parseObject((String) baseResponse.getData(), MallHomeBean.CategoryFrontBean.class);
                        // A null or empty list leaves mPageIndex unchanged, so the next call asks
                        // for the same page again.
                        if (bean.getDataList() == null || bean.getDataList().size() <= 0){
                            ToastUtils.showMessageShort("没有更多分类了");
                            getView().somethingWrong();
                        }else {
                            // Incremented before the view is updated: once pages 2 and 3 have
                            // succeeded, the next request is for page 4.
                            mPageIndex++;
                            getView().showLoadMoreCategory(bean.getDataList());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        super.onError(responseThrowable);
                        getView().somethingWrong();
                    }
                });
    }


    @Override
    public void fetchGpsCity() {
        // This presenter is the listener, so the result arrives later through onLocateSucceed or
        // onLocateFailed.
        LocateUtils.startLocate(this);
        getView().showLoadingView();

    }


    @Override
    public void handleLocationInfo(MallClassificationAdapter adapter, String adCode) {
        String latitude = null, longitude = null;
        // Coordinates are only passed on after a successful locating, when both the selected and
        // the cached codes are non-empty. Otherwise latitude and longitude stay null, but adCode
        // is still handed over.
        if (mLocated && !TextUtils.isEmpty(adCode) && !TextUtils.isEmpty(UserInfoManager.getInstance().getAdCode())) {
            // 行政区划码前4位相同(同一城市)时才传定位的经纬度
            String userCityCode = adCode.substring(0, adCode.length() > 4 ? 4 : adCode.length());
            String adCodeCache = UserInfoManager.getInstance().getAdCode();
            String gpsCityCode = adCodeCache.substring(0, adCodeCache.length() <= 4 ? adCodeCache.length() : 4);
            // Only the first four characters are compared, or the whole code when it is shorter: a
            // selected "123456" and a cached "123499" both give "1234" and match, while "123456"
            // against "125678" leaves the coordinates null.
            if (userCityCode.equals(gpsCityCode)) {
                latitude = String.valueOf(UserInfoManager.getInstance().getLatitude());
                longitude = String.valueOf(UserInfoManager.getInstance().getLongitude());
            }
        }

        // The adapter is updated on every call, so coordinates passed earlier are overwritten with
        // nulls when the check fails.
        adapter.setLocationInfo(latitude, longitude, adCode);
    }


    @Override
    public void onLocateSucceed(AMapLocation aMapLocation) {
        UserInfoManager.getInstance().setLatitude(aMapLocation.getLatitude());
        UserInfoManager.getInstance().setLongitude(aMapLocation.getLongitude());
        UserInfoManager.getInstance().setCity(aMapLocation.getCity());
        UserInfoManager.getInstance().setAdCode(aMapLocation.getAdCode());
        // The flag is set before showCity, so it is already current when the view receives the
        // city.
        mLocated = true;
        getView().showCity(aMapLocation.getCity(), aMapLocation.getAdCode());
    }

    @Override
    public void onLocateFailed(String error) {
        getView().whenLocateFailed();
        // Only city and adCode fall back to the defaults. Latitude and longitude keep whatever
        // values were cached before, but handleLocationInfo no longer passes them on.
        mLocated = false;
        UserInfoManager.getInstance().setCity(DEFAULT_CITY);
        UserInfoManager.getInstance().setAdCode(DEFAULT_CITY_CODE);
        getView().showCity(DEFAULT_CITY, DEFAULT_CITY_CODE);
    }
}
