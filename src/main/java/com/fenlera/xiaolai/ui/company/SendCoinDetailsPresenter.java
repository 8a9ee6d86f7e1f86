/*
 * Loads the staff detail for one trade number. Loading starts from start() and from any pull-down
 * refresh. A failure sends the view to its error state. A null bean or an empty transfer-user list
 * sends it to its empty state. Otherwise the view gets the bean.
 */
package com.fenlera.xiaolai.ui.company;

import com.fenlera.xiaolai.bean.company.CropRecordDetailBean;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;

class SendCoinDetailsPresenter extends BaseStatePresenterImpl<SendCoinDetailsContract.View> implements SendCoinDetailsContract.Presenter {

    private String mTradeNo;

    public SendCoinDetailsPresenter(String tradeNo) {
        mTradeNo = tradeNo;
    }

    @Override
    public void start() {
        fetchRecordStaffInfo();
    }

    @Override
    public void fetchRecordStaffInfo() {
        getApiStore().getRecordStaff(mTradeNo, new BaseRefreshSubscriber<CropRecordDetailBean>(getView()) {
            @Override
            protected void onFail() {
                getView().toError();
            }

            @Override
            protected void onSuccess(CropRecordDetailBean bean) {
                // An empty list counts as empty, even if the amount or count is non-zero.
                if (bean == null || CollectionUtils.isEmpty(bean.getTransferUserVoList())) {
                    getView().toEmpty();
                    return;
                }
                getView().updateStaffListView(bean);
            }
        });
    }
}
