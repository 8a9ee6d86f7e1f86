/*
 * Loads one category's goods 20 per request, from one of two API calls chosen by the
 * front-category flag, and passes each page to the view while tracking the page index and sort
 * code.
 */
package com.fenlera.xiaolai.ui.categorygoodslist;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.mall.ShopGoods;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class CategoryGoodsListPresenter extends BaseStatePresenterImpl<CategoryGoodsListContract.View> implements CategoryGoodsListContract.Presenter {

    private String mCategoryId;
    private boolean mFromFrontCategory;

    private int mPageIndex = 1;
    private int mType = 1;
    /**
     * Bumped on every restart; responses carrying an older value are dropped.
     */
    private int mRequestGeneration;

    CategoryGoodsListPresenter(boolean fromFrontCategory, String categoryId) {
        this.mFromFrontCategory = fromFrontCategory;
        this.mCategoryId = categoryId;
    }

    @Override
    public void start() {
        getGoodList(mType, true);
    }

    @Override
    public void getGoodList(int orderType, boolean action) {
        // A new sort code always forces a restart, even on a load-more call, since pages in
        // another order can't be appended.
        if (mType != orderType) {
            mType = orderType;
            action = true;
        }

        if (action) {
            mPageIndex = 1;
            mRequestGeneration++;
        }
        // Example: page 3 of sort 1 is in flight at generation 2 when the user picks price. The
        // new request runs at generation 3, so the late page-3 result is ignored.
        final int generation = mRequestGeneration;
        StateSubscriber subscriber = new StateSubscriber<BasePageBean<ShopGoods>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<ShopGoods> result) {
                if (generation != mRequestGeneration) {
                    return;
                }
                // Passes the page number just loaded, then advances it; only a successful, current
                // result moves the index forward.
                getView().showGoodList(result.getDataList(), mPageIndex, result.getPageCount());
                mPageIndex++;
            }

            @Override
            protected void onResponse() {
                // Stops the spinner for every response, with no generation check.
                getView().completeRefreshing();
            }
        };
        if (mFromFrontCategory) {
            getApiStore().getGoodListByFrontCategory(mCategoryId, mType, mPageIndex, 20, subscriber);
        } else {
            getApiStore().getGoodList(mCategoryId, mType, mPageIndex, 20, subscriber);
        }
    }
}
