/*
 * Loads an account's points balance and its paged record history and hands both to the view. One
 * of two endpoint pairs is picked by the isUser flag, which is fixed at construction. start shows
 * a waiting state and fetches the balance, while fetchBalanceRecord is called for the first page
 * and for later pages. A PageMemoHelper created in attachView supplies the page position, so
 * attachView must run before any record fetch. Both branches share the same result handling: an
 * empty first page shows a blank-list image, and an empty later page reports that everything is
 * loaded.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.mall.BalanceBean;
import com.fenlera.xiaolai.bean.mall.BalanceRecord;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.newHttp.BaseRefreshSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BaseStatePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;

public class PersonalIntegralPresenter extends BaseStatePresenterImpl<PersonalIntegralContract.View> implements PersonalIntegralContract.Presenter {

    /**
     * Created in attachView; updateRefreshStatus is called on it before each record fetch, and its
     * getPosition value is the page sent to the server.
     */
    private PageMemoHelper mPageMemoHelper;
    /**
     * True selects the user endpoints, false the getCropBalance and getCropBalanceRecord
     * endpoints; nothing changes it after construction.
     */
    private boolean isUser;
    @Override
    public void attachView(PersonalIntegralContract.View mView) {
        super.attachView(mView);
        mPageMemoHelper = new PageMemoHelper();
    }

    /**
     * Package-private, so only code in this package can create it; the flag chosen here decides
     * every endpoint this instance calls.
     */
    PersonalIntegralPresenter(boolean isUser){

        this.isUser=isUser;

    }


    @Override
    public void start() {
        // The waiting state is shown before the request, and the StateSubscriber built on the same
        // view receives the outcome.
        getView().toWaiting();
        fetchAccountFund();
    }


    @Override
    public void fetchAccountFund() {
        if(isUser){
            // Both branches pass the BalanceBean to the same showMineIntegralData, so the view
            // can't tell which endpoint answered.
            getApiStore().getUserIntegralAccount(new StateSubscriber<BalanceBean>(getView()) {
                @Override
                protected void onSuccess(BalanceBean bean) {
                    getView().showMineIntegralData(bean);
                }
            });
        }else {
            getApiStore().getCropBalance(new StateSubscriber<BalanceBean>(getView()) {
                @Override
                protected void onSuccess(BalanceBean bean) {
                    getView().showMineIntegralData(bean);
                }
            });
        }

    }

    @Override
    public void fetchBalanceRecord(long startTime, long endTime, String[] type, int sourceType, boolean isRefresh) {
        // Must run before getPosition is read below, so a refresh request and a load-more request
        // each send the position for their own case.
        mPageMemoHelper.updateRefreshStatus(isRefresh);
        if(isUser){
            // The page size is fixed at "10" and the position is sent as a string, e.g. position 2
            // becomes "2".
            getApiStore().getBalanceRecord(startTime, endTime, type, sourceType,String.valueOf(mPageMemoHelper.getPosition()),
                    "10", new BaseRefreshSubscriber<BasePageBean<BalanceRecord>>(getView()) {
                        @Override
                        protected void onFail() {
                            // A failed request shows the blank-list image and then calls restore
                            // on the page helper, the same step taken for an empty first page.
                            getView().showNoList(R.mipmap.common_img_blank_11);
                            mPageMemoHelper.restore();
                        }

                        @Override
                        protected void onSuccess(BasePageBean<BalanceRecord> bean) {
                            // There are three cases. An empty refresh shows the blank image and
                            // restores. An empty load-more sends an empty list with isRefresh
                            // false and shows a toast that all data is loaded. Any other result
                            // passes the list on with isRefresh, so the view can tell a first page
                            // from a later one.
                            if (CollectionUtils.isEmpty(bean.getDataList()) && isRefresh) {
                                getView().showNoList(R.mipmap.common_img_blank_11);
                                mPageMemoHelper.restore();
                            } else if (CollectionUtils.isEmpty(bean.getDataList())) {
                                getView().showIntegralManager(new ArrayList<BalanceRecord>(0), false);
                                ToastUtils.showMessageShort("已经全部加载完毕");
                            } else {
                                //不为空
                                getView().showIntegralManager(bean.getDataList(), isRefresh);
                            }
                        }
                    });
        }else {
            // Same paging and result handling as the user branch, only against
            // getCropBalanceRecord; a change to one branch has to be mirrored in the other.
            getApiStore().getCropBalanceRecord(startTime, endTime, type, sourceType,String.valueOf(mPageMemoHelper.getPosition()),
                    "10", new BaseRefreshSubscriber<BasePageBean<BalanceRecord>>(getView()) {
                        @Override
                        protected void onFail() {
                            getView().showNoList(R.mipmap.common_img_blank_11);
                            mPageMemoHelper.restore();
                        }

                        @Override
                        protected void onSuccess(BasePageBean<BalanceRecord> bean) {
                            if (CollectionUtils.isEmpty(bean.getDataList()) && isRefresh) {
                                getView().showNoList(R.mipmap.common_img_blank_11);
                                mPageMemoHelper.restore();
                            } else if (CollectionUtils.isEmpty(bean.getDataList())) {
                                getView().showIntegralManager(new ArrayList<BalanceRecord>(0), false);
                                ToastUtils.showMessageShort("已经全部加载完毕");
                            } else {
                                //不为空
                                getView().showIntegralManager(bean.getDataList(), isRefresh);
                            }
                        }
                    });
        }

    }
}
