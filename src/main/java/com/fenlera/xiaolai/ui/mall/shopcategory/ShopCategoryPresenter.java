/*
 * Loads the category screen. start puts the view into its waiting state and fetches first-level
 * categories, showing the empty state when none come back. fetchDetail loads second- and
 * third-level data for one category id and passes non-empty results to updateDetail. An empty list
 * shows a short toast instead.
 */
package com.fenlera.xiaolai.ui.mall.shopcategory;

import com.fenlera.xiaolai.bean.mall.GoodsCategoryData;
import com.fenlera.xiaolai.bean.mall.GoodsFirstCategory;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BasePresenterImpl3;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;

class ShopCategoryPresenter extends BasePresenterImpl3<ShopCategoryContract.View> implements ShopCategoryContract.Presenter {

    /**
     * The first detail fetch comes from updateCategory right after loading, so it skips
     * showProgress because the waiting state is already on screen; every later call shows
     * progress.
     */
    private boolean isFirst = true;


    @Override
    public void start() {
        getView().toWaiting();
        fetchCategory();
    }

    private void fetchCategory() {
        getApiStore().getGoodsCateGoryFirst(new StateSubscriber<List<GoodsFirstCategory>>(getView()) {
            @Override
            protected void onSuccess(List<GoodsFirstCategory> data) {
                if (data.size() <= 0) {
                    ShopCategoryPresenter.this.getView().toEmpty();
                }else {
                    ShopCategoryPresenter.this.getView().updateCategory(data);
                }
            }
        });
    }

    @Override
    public void fetchDetail(int categoryFrontId) {
        if (isFirst){
            isFirst = false;
        }else {
            getView().showProgress();
        }
        getApiStore().getGoodsCateGorySecondAndThird(categoryFrontId, new BaseRefreshSubscriber<List<GoodsCategoryData>>(getView()) {

            @Override
            protected void onFail() {

            }

            @Override
            protected void onSuccess(List<GoodsCategoryData> data) {
                if (data.size() <= 0) {
                    ToastUtils.showMessageShort("没有有效数据");
                }else {
                    ShopCategoryPresenter.this.getView().updateDetail(data);
                }
            }
        });
    }
}
