/*
 * Loads one goods item's comments page by page and routes each response to the view's empty, list,
 * end-of-list or no-network state. setGoodsId must be called before fetchComments does anything,
 * and setType picks the type parameter. mPageIndex is the shared cursor: a refresh resets it to 1,
 * and each shown page advances it. Each request is a GET carrying the user token, goods id, type,
 * page index and a fixed page size of 10. The subscription is registered with RxApiManager under
 * this presenter.
 */
package com.fenlera.xiaolai.ui.mall.comment;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CommentGoods;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.Map;

import rx.Subscription;

class CommentsPresenter extends BasePresenterImpl<CommentsContract.View> implements CommentsContract.Presenter {

    private String mGoodsId = null;

    /**
     * 1-based number of the next page to request; it rises only after a page within pageCount has
     * been handed to the view.
     */
    private int mPageIndex = 1;

    private ArrayList<CommentGoods> mLists;

    /**
     * Sent as the type query parameter; it stays 0 until setType is called.
     */
    private int type = 0;

    public CommentsPresenter(ArrayList<CommentGoods> lists) {
        mLists = lists;
    }

    @Override
    public void fetchComments(final boolean isRefresh) {
        // If the login check returns false, no request is made and no view state changes.
        if (!UserInfoManager.getInstance().login(getView().getContext()))
            return;
        // Without a goods id the call does nothing, so setGoodsId has to come first.
        if (TextUtils.isEmpty(mGoodsId))
            return;

        // A refresh restarts from page 1, while a load-more call keeps the cursor left by the last
        // successful page.
        if (isRefresh) {
            mPageIndex = 1;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        params.put("goodsId", mGoodsId);
        params.put("type", type + "");
        params.put("pageIndex", mPageIndex + "");
        params.put("pageSize", "10");

        // The callbacks below read mPageIndex when the response arrives, but isRefresh is the
        // value captured when this call was made.
        Subscription subscribe = RetrofitClient.getInstance(getView().getContext()).get(
                "https://api.shop.example/api-mall/app-api/goods/getPageComment",
                params,
                new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String result = (String) baseResponse.getData();
                        CommentGoods goods = JSON.parseObject(result, CommentGoods.class);
                        // Example with pageCount 3: an empty first page shows the blank image.
                        // Pages 1 to 3 are each shown, and mPageIndex ends at 4. The next fetch
                        // then takes the last branch, which passes null and toasts that everything
                        // is loaded, without moving the cursor.
                        if (CollectionUtils.isEmpty(goods.getGoodsCommentVoPage().getDataList()) && mPageIndex == 1) {
                            getView().showNoData(R.mipmap.common_img_blank_5);
                        } else if (mPageIndex <= goods.getGoodsCommentVoPage().getPageCount()) {
                            getView().showCommentsList(goods, isRefresh);
                            mPageIndex++;
                        } else if (mPageIndex > goods.getGoodsCommentVoPage().getPageCount()) {
                            getView().showCommentsList(null, isRefresh);
                            ToastUtils.showMessageShort("已经全部加载完毕");
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().completeLoading();
                        // NETWORK_ERROR swaps the content for the no-network view. Other errors pass
                        // null so the view can end its loading state.
                        if (e.code == ExceptionHandle.NETWORK_ERROR) {
                            getView().hideContentView();
                            getView().showNoNetWork();
                        } else {
                            getView().showCommentsList(null, isRefresh);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        getView().completeLoading();
                    }
                });
        // Stored in RxApiManager keyed by this presenter.
        RxApiManager.get().add(this, subscribe);
    }


    @Override
    public void setGoodsId(String goodsId) {
        mGoodsId = goodsId;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
}
