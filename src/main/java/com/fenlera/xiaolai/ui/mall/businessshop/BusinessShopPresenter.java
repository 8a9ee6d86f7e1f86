/*
 * Drives the shop page. It keeps the shop id, group id, sort order and a page helper, asks the
 * model for data and turns each JSON payload into beans for the view. attachView must run before
 * any get call, because it creates the model and page helper those calls use. Goods are paged: the
 * helper's position becomes the pageIndex string, and an empty page makes the helper restore.
 */
package com.fenlera.xiaolai.ui.mall.businessshop;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class BusinessShopPresenter extends BasePresenterImpl<BusinessShopContract.View> implements BusinessShopContract.Presenter {

    private BusinessShopModelImpl mBusinessShopModel;
    private PageMemoHelper mPageMemoHelper;
    private String mShopId;
    /**
     * "0" selects all groups, per the model's parameter doc; sort also starts at "0".
     */
    private String mGroupId = "0";
    private String mSort = "0";

    /**
     * Must be set before the first request, or shopId is sent as null.
     */
    public void setShopId(String shopId) {
        mShopId = shopId;
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setSort(String sort) {
        mSort = sort;
    }

    @Override
    public void attachView(BusinessShopContract.View view) {
        // A new helper is made on each attach, so paging starts over whenever a view is attached
        // again.
        mPageMemoHelper = new PageMemoHelper();
        mBusinessShopModel = new BusinessShopModelImpl(view.getContext());
        addModel(mBusinessShopModel);
        super.attachView(view);
    }

    @Override
    public void getShopInfo() {
        mBusinessShopModel.fetchShopInfo(mShopId, new SimpleSubscriber(getView(),false) {
            @Override
            public void onNext(BaseResponse response) {
                String trueData = (String) response.getData();
                // Shop info is parsed with Gson while the list calls use fastjson; all of them
                // read the same string from response.getData().
                BusinessShopBean bean = new Gson().fromJson(trueData, BusinessShopBean.class);

                getView().showShopInfo(bean);
            }
        });
    }

    @Override
    public void getShopGroup() {
        mBusinessShopModel.fetchShopGroup(mShopId, new SimpleSubscriber(getView(),false) {
            @Override
            public void onNext(BaseResponse response) {
                String trueData = (String) response.getData();
                List<ShopGroupBean> list = JSON.parseArray(trueData, ShopGroupBean.class);
                getView().showShopGroup(list);
            }
        });
    }

    @Override
    public void getShopGoodsList(final boolean isPullDown) {
        // Tells the helper whether this is a refresh or a next-page load before its position is
        // read for the request.
        if (isPullDown) {
            mPageMemoHelper.updateRefreshStatus(true);
        } else {
            mPageMemoHelper.updateRefreshStatus(false);
        }

        mBusinessShopModel.fetchShopGoodsList(mShopId, mGroupId, mSort, StringUtils.formatInt(mPageMemoHelper.getPosition()), new SimpleSubscriber(getView(),false) {
            @Override
            public void onNext(BaseResponse response) {
                String trueData = (String) response.getData();
                String dataList = JSON.parseObject(trueData).getString("dataList");
                List<ShopGoods> data = JSON.parseArray(dataList, ShopGoods.class);

                getView().hideEmpty();
                // An empty or null page restores the helper and still sends an empty list so the
                // view can end its load. The empty image appears only for a pull-down whose helper
                // position is then 1, meaning the first page itself was empty.
                if (data == null || data.size() == 0) {
                    mPageMemoHelper.restore();
                    getView().showShopGoodsList(new ArrayList<>(0), isPullDown);
                    if (isPullDown && mPageMemoHelper.getPosition() == 1) {
                        getView().showEmpty();
                    }
                } else {
                    getView().showShopGoodsList(data, isPullDown);
                }
                // Refreshing is completed only from onNext here; other outcomes are left to
                // SimpleSubscriber.
                getView().completeRefreshing();
            }
        });
    }
}
