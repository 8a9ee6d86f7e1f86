/*
 * Runs company searches page by page and tells the view what to show. mKeyword and mPageIndex hold
 * the current query and the next page to request; searchCompany resets the page when the keyword
 * changes or a refresh is asked, and each successful response advances it. loadMoreCompany fetches
 * the next page of the same keyword and discards its result if a new search started meanwhile. On
 * start, a non-empty company name from UserInfoManager is offered as a hint.
 */
package com.fenlera.xiaolai.ui.company;

import android.text.TextUtils;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.CompanyInfo;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class SearchCompanyPresenter extends BaseStatePresenterImpl<SearchCompanyContract.View>
        implements SearchCompanyContract.Presenter {

    private String mKeyword;
    /**
     * The 1-based index of the next page to request; after page n is shown it becomes n+1.
     */
    private int mPageIndex = 1;
    /**
     * Advanced each time a search restarts from page 1, so a load-more that was sent before it is ignored.
     */
    private int mSearchVersion;

    @Override
    public void loadMoreCompany() {
        final int version = mSearchVersion;
        getApiStore().getCompanyList(mKeyword, mPageIndex, new StateSubscriber<BasePageBean<CompanyInfo>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<CompanyInfo> data) {
                // Suppose a search for A runs at version 1 and sends a load-more, then a search
                // for B bumps the version to 2. The load-more reply still carries 1, so it is
                // dropped and neither appends A's rows nor advances the page.
                if (version != mSearchVersion) {
                    return;
                }
                getView().showCompanyList(data.getDataList(), mPageIndex, data.getPageCount());
                mPageIndex += 1;
            }
        });
    }

    @Override
    public void searchCompany(String keyword, boolean refresh) {
        // 更换keyword
        if (!TextUtils.equals(mKeyword, keyword)) {
            mKeyword = keyword;
            // A different keyword forces a reset even when the caller passed refresh=false, since
            // the page index belongs to the old query.
            refresh = true;
        }
        if (refresh) {
            mPageIndex = 1;
            mSearchVersion += 1;
        }

        getApiStore().getCompanyList(mKeyword, mPageIndex, new StateSubscriber<BasePageBean<CompanyInfo>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<CompanyInfo> data) {
                getView().hideCompanyHint();
                getView().showCompanyList(data.getDataList(), mPageIndex, data.getPageCount());
                mPageIndex += 1;
            }

            @Override
            protected void onResponse() {
                super.onResponse();
                getView().completeRefresh();
            }
        });
    }

    @Override
    public void searchHintCompany() {
        // Searches first, then fills the box. fillInSearch also stores the name as the activity's
        // keyword for later refreshes.
        searchCompany(UserInfoManager.getInstance().getCompanyName(), true);
        getView().fillInSearch(UserInfoManager.getInstance().getCompanyName());
    }

    @Override
    public void getCompanyNameWhenRegister() {
        String reportingCompanyName = UserInfoManager.getInstance().getCompanyName();
        // 报名时填写了公司
        if (!TextUtils.isEmpty(reportingCompanyName)) {
            getView().showCompanyHint(reportingCompanyName);
        }
    }

    @Override
    public void start() {
        getCompanyNameWhenRegister();
    }
}
