/*
 * Loads pages of fans and toggles follow state over HTTP for FansListFragment. fetchFans first
 * tells a page helper whether the call is a reload; that helper is created in attachView, so
 * attachView must run before any fetch. It then posts the helper's page index to the new-fans
 * endpoint for the viewer's own list, or to the user-fans endpoint otherwise. Non-empty pages go
 * to updateListView. Empty pages and errors roll the helper back, and on a reload they replace the
 * content with an empty or error state. Every subscription is registered with the request manager
 * under this presenter.
 */
package com.fenlera.xiaolai.ui.circle.myfans;

import android.content.Context;
import android.os.Build;
import android.support.v4.util.ArrayMap;
import android.view.View;
import android.widget.Button;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.FansBean;
import com.fenlera.xiaolai.bean.event.PushEvent;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.StringUtils;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

class FansListPresenter extends BasePresenterImpl<FansListContract.View>
        implements FansListContract.Presenter {

    /**
     * Tracks the page index across reloads and load-mores; restore is called whenever a page
     * yields no rows or the request fails.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(FansListContract.View view) {
        super.attachView(view);
        // A new helper is created on each attach, so paging state does not carry over from an
        // earlier view.
        mPageMemoHelper = new PageMemoHelper();
    }

    @Override
    public void fetchFans(String userId, boolean isPullDown, boolean mine, int type) {
        // The helper is told the call kind before its position is read for pageIndex below.
        mPageMemoHelper.updateRefreshStatus(isPullDown);

        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        map.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
        map.put("pageSize", "10");
        final boolean isMyFragment = mine;
        final String url = isMyFragment ? "http://api.example/api-moment/app-api/user/getNewFans"
                : "http://api.example/api-moment/app-api/user/getUserFans";

        Subscription rxSubscription = RetrofitClient.getInstance(getView().getContext())
                .post(url, map, new BaseSubscriber<String>(getView().getContext()) {

                    @Override
                    public void onNext(BaseResponse response) {
                        // Posted on every successful response, before parsing, even when the page
                        // turns out empty.
                        EventBus.getDefault().post(new PushEvent());
                        JSONObject object = JSON.parseObject((String) response.getData());
                        List<FansBean> fansBeanList = JSON.parseArray(object.getString("dataList"), FansBean.class);
                        getView().completeLoading();
                        if (fansBeanList != null && fansBeanList.size() != 0) {
                            getView().completeLoading();
                            getView().updateListView(fansBeanList, isPullDown);
                        } else {
                            // An empty page rolls the helper back. On a load-more nothing else
                            // changes, so the rows already shown stay.
                            mPageMemoHelper.restore();
                            if (isPullDown) {
                                getView().hideContentView();
                                if (isMyFragment) {
                                    getView().showNoData(R.mipmap.common_img_blank_9);
                                } else {
                                    getView().showNoData(R.mipmap.common_img_blank_0);
                                }
                                // The button shows unless this is the own list opened with message
                                // type 4. For example, the activity's own list with type -1 still
                                // shows it, and another user's list always does.
                                if (type != 4 || !isMyFragment) {
                                    // clickBaseButton sends any button whose text is not 刷新 to the
                                    // main activity, so this button navigates there.
                                    getView().showButton("逛逛生活圈");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Errors roll the helper back, stop the pull animation and hide the
                        // content. They then show either the no-network view or a page-fault view
                        // with a long toast of the message.
                        mPageMemoHelper.restore();

                        getView().completeRefresh();
                        getView().hideContentView();

                        // 1002: 网络错误
                        if (e.code == ExceptionHandle.NETWORK_ERROR) {
                            getView().showNoNetWork();
                        } else {
                            getView().showPageFault();
                            ToastUtils.showMessageLong(e.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the pull animation after a successful response; the error path
                        // calls completeRefresh itself.
                        getView().completeRefresh();
                    }

                    @Override
                    public void onReStart() {

                    }
                });
        RxApiManager.get().add(this, rxSubscription);
    }

    @Override
    public void clickBaseButton(View view) {
        // A button labelled 刷新 reloads the list through the view; any other button text opens the
        // main activity with argument 0.
        if (view instanceof Button) {
            if ("刷新".equals(((Button) view).getText().toString())) {
                getView().doRefresh();
            } else {
                UINavUtils.navToMainActivity(getView().getContext(), 0);
            }
        }
    }

    @Override
    public void follow(String userId, boolean isAttention, int position) {
        Map<String, String> map = new ArrayMap<>();
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);
        // The fragment passes isAttention true for a fan with status 3, so that fan is sent with
        // flag 1.
        map.put("flag", isAttention ? "1" : "2");

        Context context = getView().getContext();
        Subscription rxSubscription = RetrofitClient.getInstance(context)
                .initMap("http://api.example/api-moment/app-api/user/setAttentionUser", map,
                        new BaseSubscriber<String>(context) {

                    @Override
                    public void onNext(BaseResponse response) {
                        JSONObject object = JSON.parseObject((String) response.getData());
                        // The status returned by the server replaces the local one; getIntValue
                        // gives 0 when the field is absent.
                        int attentionStatus = object.getIntValue("attentionStatus");

                        // The position was captured at click time, and the view's try block
                        // absorbs a failed lookup.
                        getView().updateAttentionStatusView(position, attentionStatus);
                    }

                    @Override
                    public void onReStart() {
                        // The progress dialog is shown only below Lollipop; onError and
                        // onCompleted dismiss it on every version.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            getView().showProgressDialog();
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Failures are not reported to the user here; only the dialog is
                        // dismissed.
                        getView().disProgressDialog();
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });
        RxApiManager.get().add(this, rxSubscription);
    }
}
