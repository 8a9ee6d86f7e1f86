/*
 * The presenter keeps the shop's current goods filter (group id and sort order) and the next page
 * to request, and start() fetches shop info and the first goods page. getGoodList resets to page 1
 * when the filter changes, while loadMore reuses the filter. Each successful goods response
 * advances mPageIndex. A request id captured per call lets responses for an outdated filter be
 * dropped.
 */
package com.fenlera.xiaolai.ui.mall.businessshop2;

import android.text.TextUtils;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BusinessShopBean;
import com.fenlera.xiaolai.bean.ShopGroupBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.List;

class BusinessShopPresenter extends BaseStatePresenterImpl<BusinessShopContract.IView> implements BusinessShopContract.IPresenter {
    private String mShopId;
    @BusinessShopContract.ShopGoodOrder
    private int mType = BusinessShopContract.ShopGoodOrder.LATEST;
    private int mPageIndex = 1;
    /**
     * "0" matches the id of the 全部 entry prepended to the category list.
     */
    private String mGroupId = "0";
    /**
     * This cache holds the category list from the last successful fetch. When it is null or empty,
     * getShopCategoryList fetches it again.
     */
    private List<ShopGroupBean> mShopCategory;
    /**
     * Bumped whenever the group or order changes, so goods responses for an earlier filter are dropped.
     */
    private int mGoodsRequestId;

    BusinessShopPresenter(String shopId) {
        mShopId = shopId;
    }

    @Override
    public void getShopInfo() {
        getApiStore().getShopInfo(mShopId, new StateSubscriber<BusinessShopBean>(getView()) {
            @Override
            protected void onSuccess(BusinessShopBean data) {
                BusinessShopPresenter.this.getView().showShopInfo(data);
            }
        });
    }

    @Override
    public void getGoodList(String groupId, @BusinessShopContract.ShopGoodOrder int type) {
        // If neither group nor type changed, the page index is kept. For example, after page 1 has
        // loaded, calling getGoodList("0", LATEST) again requests page 2.
        boolean update = false;
        if (!TextUtils.equals(groupId, mGroupId)) {
            mGroupId = groupId;
            update = true;
        }
        if (type != mType) {
            mType = type;
            update = true;
        }

        if (update) {
            mPageIndex = 1;
            mGoodsRequestId++;
        }

        // Say a request with id 0 is in flight and the order changes, raising the id to 1. When
        // the id-0 response arrives it is ignored, so it neither reaches the view nor bumps
        // mPageIndex.
        final int requestId = mGoodsRequestId;
        getApiStore().getShopGoodList(mShopId, mGroupId, mType, mPageIndex, new StateSubscriber<BasePageBean<ShopGoods>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<ShopGoods> data) {
                if (requestId != mGoodsRequestId) {
                    return;
                }
                // mPageIndex is shown before it is incremented, so the view gets the page just
                // loaded, and mPageIndex then points at the next page.
                BusinessShopPresenter.this.getView().showShopGoodsList(data.getDataList(), mPageIndex, data.getPageCount());
                mPageIndex++;
            }
        });

    }

    @Override
    public void loadMore() {
        // The id is not bumped here, so a later filter change discards this page's response.
        final int requestId = mGoodsRequestId;
        getApiStore().getShopGoodList(mShopId, mGroupId, mType, mPageIndex, new StateSubscriber<BasePageBean<ShopGoods>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<ShopGoods> data) {
                if (requestId != mGoodsRequestId) {
                    return;
                }
                BusinessShopPresenter.this.getView().showShopGoodsList(data.getDataList(), mPageIndex, data.getPageCount());
                mPageIndex++;
            }
        });
    }

    @Override
    public void getShopCategoryList() {
        if (CollectionUtils.isEmpty(mShopCategory)) {
            getApiStore().getShopCategory(mShopId, new ProgressSubscriber<List<ShopGroupBean>>(getView()) {
                @Override
                protected void onSuccess(List<ShopGroupBean> data) {
                    mShopCategory = data;

                    // This entry is added to the received list itself, so both the cache and data
                    // hold it.
                    ShopGroupBean group = new ShopGroupBean();
                    group.setGroupId("0");
                    group.setGroupName("全部");
                    mShopCategory.add(0, group);

                    BusinessShopPresenter.this.getView().showShopCategoryList(data);
                }
            });
        } else {
            // The cached list is returned without a network call.
            getView().showShopCategoryList(mShopCategory);
        }
    }

    @Override
    public void start() {
        // The two requests run independently, and the goods request uses the default filter.
        getShopInfo();
        getGoodList(mGroupId, mType);
    }
}
