/*
 * Pages through a staff search by keyword. searchByKeyword rewinds to page 1 and bumps mGeneration
 * when the keyword changes or force is true, then calls loadMore, which requests 20 rows of
 * mPageIndex. A success updates the view and advances the page only if no restart happened since
 * its request.
 */
package com.fenlera.xiaolai.ui.company;

import android.text.TextUtils;

import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.company.StaffInfo;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;

class SearchStaffPresenter extends BaseStatePresenterImpl<SearchStaffContract.View> implements SearchStaffContract.Presenter {

    private String mKeyword;
    /**
     * Next page to request; it starts at 1 and rises by one for each accepted response.
     */
    private int mPageIndex = 1;
    /**
     * Bumped on every restart so responses to earlier requests are ignored.
     */
    private int mGeneration;

    @Override
    public void start() {

    }

    @Override
    public void loadMore() {
        // Snapshot of the generation at request time, compared with the live field in onSuccess.
        final int generation = mGeneration;
        getApiStore().getStaffList(mKeyword,
                String.valueOf(mPageIndex),
                "20",
                new StateSubscriber<BasePageBean<StaffInfo>>(getView()) {

                    @Override
                    protected void onResponse() {
                        super.onResponse();
                        // This also runs for stale responses, so the refresh indicator stops
                        // either way.
                        getView().completeRefreshing();
                    }

                    @Override
                    protected void onSuccess(BasePageBean<StaffInfo> basePageBean) {
                        if (generation != mGeneration) {
                            return;
                        }
                        // The view gets the page just loaded: the first response passes 1, and the
                        // next line then sets 2.
                        getView().showStaffList(basePageBean.getDataList(), mPageIndex, basePageBean.getPageCount());
                        mPageIndex++;
                    }
                });
    }

    @Override
    public void searchByKeyword(String keyword, boolean force) {

        // TextUtils.equals treats two nulls as equal, so a first search with a null keyword does
        // not force a restart.
        if (!TextUtils.equals(mKeyword, keyword)) {
            mKeyword = keyword;
            force = true;
        }

        if (force) {
            mPageIndex = 1;
            mGeneration++;
        }

        loadMore();
    }
}
