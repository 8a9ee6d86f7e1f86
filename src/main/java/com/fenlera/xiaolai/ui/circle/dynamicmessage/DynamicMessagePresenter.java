/*
 * Loads pages of dynamic messages of one type from the server and hands them to the attached view.
 * fetchDynamicMsgList posts a form with the user token, the page number, a fixed page size of 20
 * and the type through RetrofitClient. mPageIndex is the only state, and requests and their
 * responses share it. On success, the data string is parsed with fastjson and the view finishes
 * loading. The view then shows either an empty-state image or the new rows, and onResponse stops
 * the refresh indicator.
 */
package com.fenlera.xiaolai.ui.circle.dynamicmessage;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BasePageBean;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicMsg;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.StringUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

class DynamicMessagePresenter extends BasePresenterImpl<DynamicMessageContract.View> implements DynamicMessageContract.Presenter {

    /**
     * The next page to request, counted from 1. Pull-down resets it to 1, and each response that
     * carries list data advances it while it does not exceed the server's page count.
     */
    private int mPageIndex = 1;

    @Override
    public void attachView(DynamicMessageContract.View view) {
        super.attachView(view);
    }

    @Override
    public void fetchDynamicMsgList(boolean isPullDown, final int type) {
        if (isPullDown) {
            mPageIndex = 1;
        }
        Map<String, String> params = new ArrayMap<>();
        String token = UserInfoManager.getInstance().getToken();
        params.put("token", token);
        params.put("pageIndex", String.valueOf(mPageIndex));
        params.put("pageSize", "20");
        params.put("type", StringUtils.formatInt(type));
        Subscription subscription = RetrofitClient.getInstance(getView().getContext()).post("http://api.example/api-moment/app-api/user/getNoticeList2", params,
                new SimpleSubscriber(getView(), false) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Every successful response posts a PushEvent on the default EventBus
                        // before anything is parsed.
                        EventBus.getDefault().post(new PushEvent());
                        String data = (String) baseResponse.getData();
                        // The payload is cast to String, so the data must arrive as JSON text. The
                        // TypeReference keeps DynamicMsg as the element type, so getDataList
                        // returns typed items.
                        BasePageBean<DynamicMsg> basePageBean = JSON.parseObject(data, new TypeReference<BasePageBean<DynamicMsg>>() {
                        });
                        getView().completeLoading();
                        if (basePageBean != null) {
                            // This branch runs only for an empty first page: the content is hidden
                            // and an image chosen by type is shown. Type 4, or any other value,
                            // matches no case and gets no image.
                            if (mPageIndex == 1 && CollectionUtils.isEmpty(basePageBean.getDataList())) {
                                getView().hideContentView();
                                switch (type) {
                                    case DynamicMessageFragment.MSG_TYPE_COMMENT:
                                        getView().showNoData(R.mipmap.common_img_blank_5);
                                        break;
                                    case DynamicMessageFragment.MSG_TYPE_PRAISE:
                                        getView().showNoData(R.mipmap.common_img_blank_17);
                                        break;
                                    case DynamicMessageFragment.MSG_TYPE_SHARE:
                                        getView().showNoData(R.mipmap.common_img_blank_12);
                                        break;
                                }
                            } else {
                                // Example with pageCount 2: the first load moves mPageIndex from 1
                                // to 2 and the next from 2 to 3. After that, 3 exceeds 2, so the
                                // index stays at 3 while the rows are still passed on.
                                if (mPageIndex <= basePageBean.getPageCount()) {
                                    mPageIndex++;
                                }
                                getView().updateListView(basePageBean.getDataList(), isPullDown);
                            }

                        }
                    }

                    @Override
                    public void onResponse() {
                        super.onResponse();
                        getView().completeRefresh();
                    }
                });
        // Registers the subscription with RxApiManager, keyed by this presenter.
        RxApiManager.get().add(this, subscription);
    }
}
