/*
 * Requests search data through the API store and passes results to the view. start loads hot terms
 * and history. searchGoods stores the keyword and type, resets paging and fetches page 1 with the
 * shop info. loadMoreGoods reuses the stored keyword, type and page to fetch the next 20 items.
 * mPageIndex advances after each successful response, and mSearchSeq lets load-more responses from
 * an older search be ignored.
 */
package com.fenlera.xiaolai.ui.mall.searchgoods;

import android.text.TextUtils;

import com.fenlera.xiaolai.bean.mall.BaseForSearchGoods;
import com.fenlera.xiaolai.bean.mall.SearchHistoryAndHot;
import com.fenlera.xiaolai.http.newHttp.BaseSubscriber2;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;

class SearchGoodsPresenter extends BaseStatePresenterImpl<SearchGoodsContract.View>
        implements SearchGoodsContract.Presenter {

    /**
     * Next page to request. It starts at 1 and becomes 2 once the first search succeeds, so the
     * first loadMoreGoods call asks for page 2.
     */
    private int mPageIndex = 1;
    private String mKeyword;
    private int mType = 1;
    /**
     * Incremented by every accepted searchGoods call and compared in loadMoreGoods callbacks.
     */
    private int mSearchSeq;

    @Override
    public void start() {
        getSearchHistoryAndHot();
    }

    @Override
    public void loadMoreGoods() {
        // The sequence number is captured when the request is sent. If searchGoods runs before the
        // response arrives, the numbers differ and the stale page is dropped, so it is neither
        // shown nor allowed to advance the new search's page index.
        final int searchSeq = mSearchSeq;
        getApiStore().mallSearch(mKeyword, mType,
                String.valueOf(mPageIndex),
                "20", new BaseSubscriber2<BaseForSearchGoods>() {
                    @Override
                    protected void onSuccess(BaseForSearchGoods data) {
                        if (searchSeq != mSearchSeq) {
                            return;
                        }
                        if (data.getGoods() == null){
                            // With no goods block, the current page is passed as both page and
                            // total, for example showGoods(empty, 3, 3), so the view treats it as
                            // the last page.
                            SearchGoodsPresenter.this.getView().showGoods(new ArrayList<>(0), mPageIndex, mPageIndex);
                        } else {
                            SearchGoodsPresenter.this.getView().showGoods(data.getGoods().getDataList(), mPageIndex, data.getGoods().getPageCount());
                        }
                        // The index advances only on success, so retrying after a failed request
                        // asks for the same page again.
                        mPageIndex++;
                    }
                });
    }

    @Override
    public void searchGoods(String keyword, int type) {
        // A null or empty keyword shows a tip and ends the refresh without sending a request, and
        // the stored keyword, type and page stay unchanged.
        if (TextUtils.isEmpty(keyword)){
            getView().showTips("关键字不能为空");
            getView().completeRefresh();
            return;
        }
        mKeyword = keyword;
        mType = type;
        mPageIndex = 1;
        // Bumping the sequence invalidates any load-more request that is still in flight for the
        // previous keyword.
        mSearchSeq++;
        getApiStore().mallSearch(keyword, type, "1", "20",
                new StateSubscriber<BaseForSearchGoods>(getView()) {
            @Override
            protected void onSuccess(BaseForSearchGoods data) {
                //展示店铺
                SearchGoodsPresenter.this.getView().showShop(data.getShop());
                //展示商品
                if (data.getGoods() == null){
                    SearchGoodsPresenter.this.getView().showGoods(new ArrayList<>(0), mPageIndex, mPageIndex);
                } else {
                    SearchGoodsPresenter.this.getView().showGoods(data.getGoods().getDataList(), mPageIndex, data.getGoods().getPageCount());
                }
                // After page 1 is shown, the index moves to 2, ready for loadMoreGoods.
                mPageIndex++;
            }

            @Override
            protected void onResponse() {
                super.onResponse();
                SearchGoodsPresenter.this.getView().completeRefresh();
            }
        });
    }

    /**
     * @Description 获取热门搜索历史
     */
    @Override
    public void getSearchHistoryAndHot() {
        getApiStore().fetchSearchGoodsHistoryAndHot(new StateSubscriber<SearchHistoryAndHot>(getView()) {
            @Override
            protected void onSuccess(SearchHistoryAndHot data) {
                // Passing false tells the view to keep its current history while it displays the
                // fetched data.
                SearchGoodsPresenter.this.getView().showHotAndHistory(data, false);
            }
        });
    }

    /**
     * @Description 清空搜索历史
     */
    @Override
    public void clearSearchHistory() {
        getApiStore().clearSearchGoodsHistory(new ProgressSubscriber<Object>(getView()) {
            @Override
            protected void onSuccess(Object data) {
                ToastUtils.showMessageShort("清空成功");
                // The view is told to empty its history only after the server confirms the clear.
                // It gets null data with clearHistory set to true.
                SearchGoodsPresenter.this.getView().showHotAndHistory(null, true);
            }
        });
    }
}
