/*
 * Loads enterprise application records page by page for ApplyRecordContract.View. fetchRecord lets
 * PageMemoHelper track the page number and requests that page, ten records at a time. It sorts the
 * reply into three outcomes: an empty first page shows the empty state, an empty later page tells
 * the view there is no more data, and any other page goes to the view.
 */
package com.fenlera.xiaolai.ui.enterprisemanagement;

import com.fenlera.xiaolai.bean.ApplyRecordBean;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

public class ApplyRecordPresenter extends BaseStatePresenterImpl<ApplyRecordContract.View> implements ApplyRecordContract.Presenter {
    private com.fenlera.xiaolai.bean.memo.PageMemoHelper mPageMemoHelper = new PageMemoHelper();

    @Override
    public void start() {
        getView().toWaiting();
        fetchRecord(true);
    }

    @Override
    public void fetchRecord(final boolean isPull) {
        // Tells the helper whether this is a refresh or a load-more before its position is read as
        // the page number for the request.
        mPageMemoHelper.updateRefreshStatus(isPull);
        // The page number is sent as a string and the page size is fixed at "10".
        getApiStore().getApplyRecordEnterprise("" + mPageMemoHelper.getPosition(), "10", new StateSubscriber<BasePageBean<ApplyRecordBean>>(getView()) {
            @Override
            protected void onSuccess(BasePageBean<ApplyRecordBean> bean) {
                // An empty first page switches the view to its empty state and calls restore on
                // the page helper.
                if (mPageMemoHelper.getPosition() == 1 && CollectionUtils.isEmpty(bean.getDataList())) {
                    getView().toEmpty();
                    mPageMemoHelper.restore();
                } else if (mPageMemoHelper.getPosition() != 1 && CollectionUtils.isEmpty(bean.getDataList())) {
                    getView().showPageRecordData(null, isPull);
                    ToastUtils.showMessageShort("没有更多动态了");
                } else {
                    getView().showPageRecordData(bean.getDataList(), isPull);
                }
            }
        });
    }
}
