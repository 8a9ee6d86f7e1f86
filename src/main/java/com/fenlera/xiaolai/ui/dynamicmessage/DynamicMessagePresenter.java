/*
 * Loads paged notice lists for the view. Each fetch updates a PageMemoHelper with the pull
 * direction, then posts the token, the page index, a page size of 10 and the message type. It
 * parses the response's dataList into DynamicMsg objects. Results and errors go back to the
 * attached view, and the Subscription is registered with RxApiManager under this presenter.
 * attachView must run before fetchDynamicMsgList, because attachView creates the page helper.
 */
package com.fenlera.xiaolai.ui.dynamicmessage;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicMsg;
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

class DynamicMessagePresenter extends BasePresenterImpl<DynamicMessageContract.View> implements DynamicMessageContract.Presenter {

    /**
     * Null until attachView runs. Each attach creates a new helper and discards any earlier paging
     * state.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(DynamicMessageContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
    }


    @Override
    public void fetchDynamicMsgList(boolean pullDown, int msgType) {
        // Updated before the map is built so that getPosition below reflects the direction just
        // requested.
        mPageMemoHelper.updateRefreshStatus(pullDown);
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
        map.put("pageSize", "10");
        map.put("type", StringUtils.formatInt(msgType));
        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/user/getNoticeList", map, new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The data is a JSON string whose dataList field holds the array. It is
                        // parsed once as an object and again as the list.
                        String stringData = (String) baseResponse.getData();
                        JSONObject jsonObject = JSON.parseObject(stringData);
                        String msgListStr = jsonObject.getString("dataList");
                        List<DynamicMsg> mMsgList = JSON.parseArray(msgListStr, DynamicMsg.class);
                        // A null or empty page calls restore() on the helper, as onError does. On
                        // pull-down it also empties the rows and shows the blank image instead of
                        // the content. completeLoading is not called on this path.
                        if (mMsgList == null || mMsgList.size() == 0) {
                            mPageMemoHelper.restore();
                            getView().updateListView(mMsgList, pullDown);
                            if (pullDown) {
                                getView().hideContentView();
                                getView().showNoData(R.mipmap.img_blank);
                            }
                            return;
                        }
                        // Only a non-empty page ends the loading state before the rows are added.
                        getView().completeLoading();
                        getView().updateListView(mMsgList, pullDown);
                    }

                    @Override
                    public void onReStart() {

                    }

                    // Ends the pull gesture after a successful response. onError calls
                    // completeRefresh itself.
                    @Override
                    public void onCompleted() {
                        getView().completeRefresh();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Restores the helper and ends the gesture, then hides the content. A
                        // network error shows the no-network view. Any other error shows the
                        // page-fault view and a long toast with the error message.
                        mPageMemoHelper.restore();
                        getView().completeRefresh();
                        getView().hideContentView();
                        // 1002: no network connection
                        if (throwable.code == ExceptionHandle.NETWORK_ERROR) {
                            getView().showNoNetWork();
                        } else {
                            getView().showPageFault();
                            ToastUtils.showMessageLong(throwable.message);
                        }
                    }
                });
        RxApiManager.get().add(this, subscription);
    }

}
