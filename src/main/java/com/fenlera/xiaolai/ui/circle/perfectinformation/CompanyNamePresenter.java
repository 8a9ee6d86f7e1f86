/*
 * Runs the company search and the save of the company name against the API for a
 * CompanyNameContract view. Searches use a PageMemoHelper, created in attachView, to pick the page
 * position sent with each request, and the results go back as a list plus the refresh flag. Saving
 * sends only the company name to updateUserInfo and tells the view when it succeeds.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

public class CompanyNamePresenter extends BaseStatePresenterImpl<CompanyNameContract.View> implements CompanyNameContract.Presenter {

    /**
     * Created in attachView, so fetchCompanyName must not run before a view is attached.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(CompanyNameContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void start() {

    }

    @Override
    public void fetchCompanyName(String companyName, boolean isPullDown) {
        // Must run before getPosition is read, so the request carries the position for this
        // refresh or load-more.
        mPageMemoHelper.updateRefreshStatus(isPullDown);
        getApiStore().searchCompanyByName(companyName,
                String.valueOf(mPageMemoHelper.getPosition()),
                "10",
                new BaseRefreshSubscriber<BasePageBean<CompanyPositionBean>>(getView()) {
                    @Override
                    protected void onSuccess(BasePageBean<CompanyPositionBean> companyPositionBeanBasePageBean) {
                        // An empty first page sends null with true, so the view clears its list.
                        // An empty later page shows a short "no more" toast and sends null with
                        // false. Any other page passes its list on with the caller's flag.
                        if (isPullDown && CollectionUtils.isEmpty(companyPositionBeanBasePageBean.getDataList())) {
                            getView().getCompanyNameSuccess(null, true);
                        } else if (CollectionUtils.isEmpty(companyPositionBeanBasePageBean.getDataList())) {
                            ToastUtils.showMessageShort("没有更多了");
                            getView().getCompanyNameSuccess(null, false);
                        } else {
                            getView().getCompanyNameSuccess(companyPositionBeanBasePageBean.getDataList(), isPullDown);
                        }
                    }

                    @Override
                    protected void onFail() {

                    }
                });
    }

    @Override
    public void fetchSavedCompanyName(String companyName) {
        // Every field but the company name is passed as null. On success the view returns the name
        // and finishes.
        getApiStore().updateUserInfo(null,
                null,
                null,
                null,
                null,
                null,
                null,
                companyName, new ProgressSubscriber<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object o) {
                        getView().showCompanyNameData();
                    }
                });
    }
}
