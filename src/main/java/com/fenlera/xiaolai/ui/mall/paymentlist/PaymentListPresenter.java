/*
 * Loads the user's balance records one page of 30 at a time and passes them to the view. Each
 * fetch checks login and lets PageMemoHelper pick the page index from the pull direction. It then
 * sends the token and paging values as a GET request and registers the subscription with
 * RxApiManager under this presenter. attachView must run before fetchRecordList, since attachView
 * creates the page helper.
 */
package com.fenlera.xiaolai.ui.mall.paymentlist;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.PaymentRecord;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class PaymentListPresenter extends BasePresenterImpl<PaymentListContract.View> implements PaymentListContract.Presenter {

    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(PaymentListContract.View view) {
        super.attachView(view);
        this.mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void fetchRecordList(final boolean isPullDown) {

        // When login reports false, the method stops here and no request is made.
        if (!UserInfoManager.getInstance().login(getView().getContext())) {
            return;
        }
        Map<String, String> params = new ArrayMap<>();
        params.put("token", UserInfoManager.getInstance().getToken());
        // The page index read on the next line depends on this update for the current pull
        // direction.
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        params.put("pageIndex", String.valueOf(mPageMemoHelper.getPosition()));
        params.put("pageSize", "30");

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .get("http://api.example/api-laipay/app-api/account/getLaipayBalanceRecord", params, new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onNext(BaseResponse<String> stringBaseResponse) {
                        // The response data is itself a JSON object string, and its dataList field
                        // holds the records array.
                        List<PaymentRecord> tempList = JSON.parseArray(JSON.parseObject(stringBaseResponse.getData()).getString("dataList"), PaymentRecord.class);
                        // An empty first page shows the blank screen instead of the list. An empty
                        // later page still reaches the view, which then appends nothing.
                        if (isPullDown && (tempList == null || tempList.size() == 0)) {
                            getView().showNoData(R.mipmap.common_img_blank_11);
                        } else {
                            getView().completeLoading();
                            getView().updatePaymentRecordListView(tempList, isPullDown);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // The refresh indicator is stopped on every error before the code picks
                        // between the no-network screen and the no-data screen.
                        getView().completePullRefresh();
                        // NETWORK_ERROR: no network
                        if (responseThrowable.code == ExceptionHandle.NETWORK_ERROR) {
                            getView().showNoNetWork();
                        } else {
                            getView().showNoData(R.mipmap.common_img_blank_11);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        getView().completePullRefresh();
                    }
                });

        // The subscription is stored in RxApiManager with this presenter as its key.
        RxApiManager.get().add(this, subscription);
    }
}
