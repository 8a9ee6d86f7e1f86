/*
 * Fetches system notices a page at a time and feeds them to the notification view. The
 * PageMemoHelper created in attachView tracks the page, so attachView has to run first.
 * fetchSystemNotifications steps the page before reading the position, and the callbacks restore
 * it on an empty page or a failure. The request carries only the token and paging values, and its
 * Subscription is registered with RxApiManager under this presenter.
 */
package com.fenlera.xiaolai.ui.mynotification;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.SystemMsg;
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

class MyNotificationPresenter extends BasePresenterImpl<MyNotificationContract.View> implements
        MyNotificationContract.Presenter {

    /**
     * Page cursor read when the request is built and rolled back by its callbacks.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(MyNotificationContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void fetchSystemNotifications(final boolean isPullDown) {
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        // pageIndex is the helper's position after updateRefreshStatus; the page size is fixed at
        // ten.
        map.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
        map.put("pageSize", "10");

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/user/getSysNoticeList", map,
                        new BaseSubscriber<String>(getView().getContext()) {
                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // data is a JSON string; its dataList array becomes SystemMsg
                                // rows, and a null or empty list means no more rows.
                                String data = (String) baseResponse.getData();
                                JSONObject jsonObject = JSON.parseObject(data);
                                List<SystemMsg> dataList = JSON.parseArray(jsonObject.getString("dataList"), SystemMsg.class);
                                // On an empty result the position is rolled back, so a retry asks
                                // for the same page. The blank placeholder replaces the content
                                // only on a pull-down load.
                                if (dataList == null || dataList.size() == 0) {
                                    // 还原页码
                                    mPageMemoHelper.restore();
                                    if (isPullDown) {
                                        getView().hideContentView();
                                        getView().showNoData(R.mipmap.img_blank);
                                    }
                                } else {
                                   getView().updateListView(dataList, isPullDown);
                                }
                            }

                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // 还原页码
                                mPageMemoHelper.restore();
                                getView().completeRefresh();
                                getView().hideContentView();
                                // Network failures show the no-network page; any other error shows
                                // the page-fault view and a toast built from the error by
                                // showErrorResponse.
                                if (e.code == ExceptionHandle.NETWORK_ERROR){
                                    getView().showNoNetWork();
                                }else {
                                    getView().showPageFault();
                                    ToastUtils.showErrorResponse(e);
                                }
                            }

                            @Override
                            public void onCompleted() {
                                // The refresh is ended in both onError and onCompleted, because an
                                // Rx stream ends through only one of them.
                                getView().completeRefresh();
                            }
                        });
        RxApiManager.get().add(this, subscription);
    }
}
