/*
 * Loads the company's balance records page by page from a remote endpoint and hands them to the
 * view. attachView creates the PageMemoHelper, so it must run before fetchRecordList.
 * fetchRecordList checks login, then has the helper update its position for a pull-down or a
 * load-more. It sends the token, page index and a fixed page size of 30. The reply's "dataList"
 * array is parsed with fastjson into PaymentRecord objects, and the view then shows a placeholder,
 * a no-more-data toast or the rows.
 */
package com.fenlera.xiaolai.ui.company;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class CompanyPointsRecordsPresenter extends BasePresenterImpl<CompanyPointsRecordsContract.View> implements
        CompanyPointsRecordsContract.Presenter {
    /**
     * Page cursor for the record requests; each attachView replaces it with a new helper.
     */
    private PageMemoHelper mPageMemoHelper;
    private static final String URL_COMPANY_BALANCE_RECORD =
            "https://api.example/api-laipay/app-api/account/getCorpLaipayBalanceRecord";

    @Override
    public void attachView(CompanyPointsRecordsContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void fetchRecordList(final boolean isPullDown) {
        // No request is made unless login(...) returns true for the view's context.
        if (!UserInfoManager.getInstance().login(getView().getContext())) {
            return ;
        }

        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token",
                UserInfoManager.getInstance().getToken());

        // 设置分页信息
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        // The index is read after updateRefreshStatus(isPullDown) has updated the helper, so the
        // page sent depends on whether this is a pull-down or a load-more.
        paramsMap.put("pageIndex", String.valueOf(mPageMemoHelper.getPosition()));
        // Every parameter is sent as a string, including the fixed page size of 30.
        paramsMap.put("pageSize", "30");
        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .get(URL_COMPANY_BALANCE_RECORD, paramsMap,
                        new BaseSubscriber<String>(getView().getContext()) {
                            @Override
                            public void onCompleted() {
                                    // Both onCompleted and onError end the pull-to-refresh
                                    // indicator.
                                    getView().completePullRefresh();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                    getView().completePullRefresh();
                                    // A failed request shows the blank placeholder image, on a
                                    // pull-down and on a load-more alike.
                                    getView().showNoData(R.mipmap.common_img_blank_11);
                            }

                            @Override
                            public void onNext(BaseResponse response) {
                                // The response data is cast to String and parsed as a JSON object;
                                // the records sit under its "dataList" key.
                                JSONObject jsonData = JSON.parseObject((String) response.getData());
                                List<PaymentRecord> dataList = JSON.parseArray(jsonData.getString(
                                        "dataList"), PaymentRecord
                                        .class);
                                // A missing array (null) and an empty one are treated the same.
                                boolean isDataEmpty = dataList == null || dataList.size() == 0;
                                // There are three outcomes. A pull-down with no rows shows the
                                // placeholder. A load-more with no rows stops loading and shows a
                                // no-more-data toast. Any rows stop loading and are passed on
                                // together with isPullDown.
                                if (isPullDown && isDataEmpty) {
                                        getView().showNoData(R.mipmap.common_img_blank_11);
                                } else if (isDataEmpty) {
                                        getView().completeLoading();
                                        ToastUtils.showMessageShort(
                                                R.string.common_refresh_no_more_data);
                                } else {
                                        getView().completeLoading();
                                        getView().updatePaymentRecordListView(dataList, isPullDown);
                                }
                            }

                            @Override
                            public void onReStart() {
                            }
                        });
        // The subscription is registered with RxApiManager, keyed by this presenter.
        RxApiManager.get().add(this, subscription);
    }

}
