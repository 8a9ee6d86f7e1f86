/*
 * Loads pages of fans and follows or unfollows users over HTTP, then drives the fans-list view
 * from the responses. A PageMemoHelper created in attachView holds the page position across calls,
 * so attachView must run before either request. fetchFans steps the position before each request
 * and restores it when a page comes back empty or fails. Each request is posted through
 * RetrofitClient with a BaseSubscriber callback, sends the stored user token, and registers its
 * Subscription with RxApiManager under this presenter.
 */
package com.fenlera.xiaolai.ui.myfans;

import android.content.Context;
import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FansBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class FansListPresenter extends BasePresenterImpl<FansListContract.View> implements FansListContract.Presenter {

    /**
     * Page cursor read by fetchFans and rolled back by its callbacks; null until attachView runs.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(FansListContract.View view) {
        super.attachView(view);
        // A fresh helper on each attach, so reattaching starts page tracking over.
        mPageMemoHelper = new PageMemoHelper();
    }
    @Override
    public void fetchFans(String userId, final boolean isPullDown, boolean mine) {
        // The position is updated according to isPullDown before it is read for pageIndex below.
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        // pageIndex is the helper's current position formatted by StringUtils; pageSize is fixed
        // at ten rows.
        map.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
        map.put("pageSize", "10");

        String url;
        // mine picks the first of the two endpoints; both receive the same parameters.
        if (mine)
            url = "https://api.example/api-moment/app-api/user/getNewFans";
        else
            url = "https://api.example/api-moment/app-api/user/getUserFans";
        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post(url, map,
                        new BaseSubscriber<String>(getView().getContext()) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The response data is a JSON string whose dataList field is
                                // parsed into FansBean rows; a null or empty result is handled
                                // below.
                                String data = (String) baseResponse.getData();
                                JSONObject jsonObject = JSON.parseObject(data);
                                List<FansBean> dataList = JSON.parseArray(jsonObject.getString("dataList"), FansBean.class);
                                getView().completeLoading();

                                // An empty page undoes the position step, so the next load asks
                                // for the same page again. Only a pull-down load swaps the content
                                // for the blank image; an empty load-more leaves the existing rows
                                // shown.
                                if (dataList == null || dataList.size() == 0) {
                                    // 还原页码
                                    mPageMemoHelper.restore();
                                    if (isPullDown) {
                                        getView().hideContentView();
                                        getView().showNoData(R.mipmap.img_blank);
                                    }
                                } else {
                                    getView().completeLoading();
                                    getView().updateListView(dataList, isPullDown);
                                }
                            }

                            @Override
                            public void onReStart() {

                            }

                            // On failure the page position is restored, the refresh is ended and
                            // the content hidden. Network errors show the no-network page; other
                            // errors show the fault page and a long toast with the error message.
                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // 还原页码
                                mPageMemoHelper.restore();
                                getView().completeRefresh();
                                getView().hideContentView();
                                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                                    getView().showNoNetWork();
                                } else {
                                    getView().showPageFault();
                                    ToastUtils.showMessageLong(e.message);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // An Rx stream ends through either onError or onCompleted, never
                                // both, so each path ends the refresh itself.
                                getView().completeRefresh();
                            }
                        });
        // Registers the subscription with RxApiManager, keyed to this presenter.
        RxApiManager.get().add(this, subscription);
    }
    @Override
    public void follow(String userId, final boolean attention, final int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        // attention true sends flag 1; false sends flag 2.
        map.put("flag", attention ? "1" : "2");
        Context context = getView().getContext();
        Subscription subscription = RetrofitClient.getInstance(context)
                .initMap("https://api.example/api-moment/app-api/user/setAttentionUser", map,
                        new BaseSubscriber<String>(context) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                String data = (String) baseResponse.getData();
                                JSONObject jsonObject = JSON.parseObject(data);
                                // getIntValue yields 0 when attentionStatus is absent from the
                                // response.
                                int attentionStatus = jsonObject.getIntValue("attentionStatus");
                                getView().updateAttentionStatusView(position, attentionStatus);
                            }

                            @Override
                            public void onReStart() {

                            }

                            // Both failure and completion dismiss the progress dialog shown at the
                            // end of follow; a failure shows no message here.
                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                getView().disProgressDialog();
                            }

                            @Override
                            public void onCompleted() {
                                getView().disProgressDialog();
                            }
                        });
        RxApiManager.get().add(this, subscription);
        // The dialog is shown once the request is registered, and onError or onCompleted dismisses
        // it.
        getView().showProgressDialog();

    }
}
