/*
 * Sends four wish requests (details, a comment page, praise and a new comment) as posts and turns
 * each reply into a call on the attached view. Every method first checks login and returns
 * silently if that fails. It then builds a map with the token and wish id, posts it through
 * RetrofitClient with a callback object, and registers the resulting Subscription with
 * RxApiManager under this presenter. Comment paging state lives in mPageMemoHelper, which
 * attachView creates, so attachView must run before fetchWishComments.
 */
package com.fenlera.xiaolai.ui.wishdetails;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.bean.wish.WishCommentBean;
import com.fenlera.xiaolai.bean.wish.WishDetailsBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class WishDetailsPresenter extends BasePresenterImpl<WishDetailsContract.View> implements WishDetailsContract.Presenter {

    /**
     * Created anew on each attachView, so paging starts fresh for every attached view.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(WishDetailsContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void fetchWishDetails(String wishId) {
        // A false result from login stops here, so no request goes out and no view callback
        // follows.
        if(!UserInfoManager.getInstance().login(getView().getContext())) return;

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("wishId", wishId);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("http://api.example/api-wish/app-api/wish/gethWishInfo",
                        map,
                        new BaseSubscriber<String>(getView().getContext()) {

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // Loading ends on failure too. When e.code equals NETWORK_ERROR
                                // the no-network state shows, any other code shows the page-fault
                                // state, and the content is hidden either way.
                                getView().completeLoading();
                                // 1002: network error
                                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                    getView().showNoNetWork();
                                } else {
                                    getView().showPageFault();
                                }
                                getView().hideContentView();
                            }

                            @Override
                            public void onCompleted() {
                                getView().completeLoading();
                            }

                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The data is a JSON string here; fastjson maps it straight onto
                                // WishDetailsBean.
                                WishDetailsBean bean = JSON.parseObject((String) baseResponse.getData(), WishDetailsBean.class);
                                getView().updateWishViews(bean);
                            }
                        });

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void fetchWishComments(String wishId, final boolean clearOld) {
        if(!UserInfoManager.getInstance().login(getView().getContext())) return;
        // The helper is updated with clearOld before its position is read, so the pageIndex sent
        // depends on whether this is a reload or a next page.
        mPageMemoHelper.updateRefreshStatus(clearOld);

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("wishId", wishId);
        map.put("pageIndex", String.valueOf(mPageMemoHelper.getPosition()));
        map.put("pageSize", "20");

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("http://api.example/api-wish/app-api/comment/getWishCommentList",
                        map,
                        new BaseSubscriber<String>(getView().getContext()) {

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // On failure the helper's restore() is called and the refresh
                                // indicator stopped; the list itself is left unchanged.
                                mPageMemoHelper.restore();
                                getView().completePullRefresh();
                            }

                            @Override
                            public void onCompleted() {
                                // Success also stops the pull-to-refresh indicator.
                                getView().completePullRefresh();
                            }

                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The reply's data is a JSON object whose dataList field holds the
                                // comment array.
                                JSONObject data = JSON.parseObject((String) baseResponse.getData());
                                List<WishCommentBean> list = JSON.parseArray(data.getString("dataList"),
                                        WishCommentBean.class);
                                // An empty or missing page calls restore() just as a failure does,
                                // yet the view still gets the call, so a reload with no comments
                                // hides the list.
                                if(list == null || list.size() == 0) mPageMemoHelper.restore();

                                getView().updateWishComments(list, clearOld);
                            }
                        });

        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void praiseWish(String wishId) {
        if(!UserInfoManager.getInstance().login(getView().getContext())) return;

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("wishId", wishId);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("http://api.example/api-wish/app-api/wish/praiseWish",
                        map,
                        new BaseSubscriber<String>(getView().getContext()) {

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // Either ending closes the progress dialog opened at the end of
                                // praiseWish; a failure also shows the error as a toast.
                                getView().disProgressDialog();
                                ToastUtils.showErrorResponse(e);
                            }

                            @Override
                            public void onCompleted() {
                                getView().disProgressDialog();
                            }

                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The view disables the button and adds one to the shown count;
                                // the reply's message is then shown as a toast.
                                getView().completePraise();
                                ToastUtils.showResponseMessage(baseResponse);
                            }
                        });

        RxApiManager.get().add(this, subscription);
        getView().showProgressDialog();
    }

    @Override
    public void commentWish(String wishId, String content) {
        if(!UserInfoManager.getInstance().login(getView().getContext())) return;

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("wishId", wishId);
        // content arrives non-empty, since the activity drops empty input before calling here.
        map.put("content", content);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("http://api.example/api-wish/app-api/comment/publishWishComment",
                        map,
                        new BaseSubscriber<String>(getView().getContext()) {

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // Here the dialog is closed in onError and onNext rather than in
                                // onCompleted, which does nothing.
                                getView().disProgressDialog();
                                ToastUtils.showErrorResponse(e);
                            }

                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                getView().disProgressDialog();
                                // completeComment clears the input and reloads the first comment
                                // page, which calls fetchWishComments with clearOld true.
                                getView().completeComment();
                            }
                        });

        RxApiManager.get().add(this, subscription);
        // Shown after the request is registered; closed by onNext or onError above.
        getView().showProgressDialog();
    }

}
