/*
 * Drives the feed screen of moments. It loads the feed page by page and loads the hot topics, then
 * posts follow, like and "disincline" actions and hands each result to the attached view. Every
 * call builds a string map of form fields, posts it through RetrofitClient with a BaseSubscriber,
 * and registers the returned Subscription with RxApiManager under this presenter. The two fetch
 * calls add the token only when one exists, while the three action calls send nothing unless login
 * succeeds. attachView must run before fetchCircleData, since it creates the page helper whose
 * state carries across successive feed requests.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.HomeTopic;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.StringUtils;

import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 生活圈present
 */
class LifeCirclePresenter extends BasePresenterImpl<LifeCircleContract.View>
        implements LifeCircleContract.Presenter {

    /**
     * Paging state shared by every fetchCircleData call; it stays null until attachView creates
     * it.
     */
    private PageMemoHelper mPageMemoHelper;

    @Override
    public void attachView(LifeCircleContract.View view) {
        super.attachView(view);
        // A new helper is made on each attach, so paging state from an earlier view is not carried
        // over.
        mPageMemoHelper = new PageMemoHelper();
    }

    /**
     * Loads one page of the feed; isPullDown is true for a pull-down refresh and false for loading
     * further pages, and the same value is handed back to the view with the results.
     */
    @Override
    public void fetchCircleData(final boolean isPullDown) {
        Map<String, String> map = new ArrayMap<>();
        // The refresh mode is recorded on the helper before its position is read for pageIndex
        // below.
        if(isPullDown) {
            mPageMemoHelper.updateRefreshStatus(true);
        } else {
            mPageMemoHelper.updateRefreshStatus(false);
        }
        // The token is optional here, so a user without one still gets the feed request, just
        // without that field.
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken()))
            map.put("token", UserInfoManager.getInstance().getToken());
        // The helper's current position becomes the pageIndex string, and the page size is fixed
        // at 20 items per request.
        map.put("pageIndex", StringUtils.formatInt(mPageMemoHelper.getPosition()));
        map.put("pageSize", "20");
        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/moments/getMoments", map,
                        new BaseSubscriber<String>(getView().getContext()) {
                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                // The data is a JSON string, and the list sits in its dataList
                                // field; it is parsed as an object first and then that field as a
                                // DynamicBean array.
                                String returnData = (String) baseResponse.getData();
                                List<DynamicBean> dynamic = JSON.parseArray(
                                        JSON.parseObject(returnData)
                                                .getString("dataList"), DynamicBean.class);
                                // A null or empty page means there is nothing more to show, so
                                // restore is called on the helper instead and the view's list is
                                // left as it was.
                                if(dynamic == null || dynamic.size() == 0) {
                                    //没有数据了
                                    mPageMemoHelper.restore();
                                } else {
                                    getView().updateCircleListViews(dynamic, isPullDown);
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // Both onError and onCompleted end the view's refresh indicator,
                                // so it stops whether the request fails or finishes.
                                getView().completeRefresh();
                            }

                            @Override
                            public void onCompleted() {
                                getView().completeRefresh();
                            }
                        });
        // Handing the subscription to RxApiManager under this presenter keeps it tied to the
        // presenter rather than dropped here.
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void fetchHomeHotTopics() {
        Map<String, String> map = new ArrayMap<>();
        if (!TextUtils.isEmpty(UserInfoManager.getInstance().getToken())) {
            map.put("token", UserInfoManager.getInstance().getToken());
        }
        map.put("flag", "1");

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/moments/hotTopic", map,
                        new BaseSubscriber<String>(getView().getContext()) {
                            @Override
                            public void onReStart() {
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                String returnData = (String) baseResponse.getData();
                                // Parsed the same way as the feed, from the dataList field of the
                                // data string, but the list goes to the view with no empty check.
                                List<HomeTopic> homeTopics = JSON.parseArray(
                                        JSONObject.parseObject(returnData)
                                                .getString("dataList"), HomeTopic.class);
                                getView().updateHomeTopicsView(homeTopics);
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                // This request ends the same refresh indicator as the feed
                                // request, in both its error and completion paths.
                                getView().completeRefresh();
                            }

                            @Override
                            public void onCompleted() {
                                getView().completeRefresh();
                            }
                        });
        RxApiManager.get().add(this, subscription);
    }

    @Override
    public void follow(final String userId, final boolean isFollow) {
        // login decides whether the request is sent at all; when it returns false no map is built
        // and nothing is posted.
        if(UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            map.put("userId", userId);
            // Following maps to flag "1" and unfollowing to "2"; likeDynamic uses the same mapping
            // for like and unlike.
            map.put("flag", isFollow ? "1" : "2");
            Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                    .post("https://api.example/api-moment/app-api/user/setAttentionUser", map,
                            new BaseSubscriber<String>(getView().getContext()) {
                                @Override
                                public void onReStart() {

                                }

                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    String returnData = (String) baseResponse.getData();
                                    // The view shows the requested follow state only after the
                                    // server answers; onError is empty, so a failed request leaves
                                    // the view unchanged.
                                    getView().updateFollowedUserView(userId, isFollow);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
            RxApiManager.get().add(this, subscription);
        }
    }

    @Override
    public void likeDynamic(final String dynId, String dynUserId, final boolean isLike) {
        if(UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            map.put("dynId", dynId);
            map.put("flag", isLike ? "1" : "2");
            // The author of the moment is sent alongside its id and the like flag.
            map.put("dynUserId", dynUserId);

            Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                    .post("https://api.example/api-moment/app-api/moments/setMomentsGood", map,
                            new BaseSubscriber<String>(getView().getContext()) {
                                @Override
                                public void onReStart() {

                                }

                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                    // Like follow, the view echoes the requested state on success
                                    // only; errors are silent.
                                    getView().updateLikedDynamicView(dynId, isLike);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
            RxApiManager.get().add(this, subscription);
        }
    }

    @Override
    public void removeRecommend(final String dynId) {
        if(UserInfoManager.getInstance().login(getView().getContext())) {
            Map<String, String> map = new ArrayMap<>();
            map.put("token", UserInfoManager.getInstance().getToken());
            // Only the token and the moment id are sent, and every callback is empty, so the view
            // hears nothing back either way.
            map.put("dynId", dynId);

            Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                    .post("https://api.example/api-moment/app-api/user/disincline", map,
                            new BaseSubscriber<String>(getView().getContext()) {
                                @Override
                                public void onReStart() {

                                }

                                @Override
                                public void onNext(BaseResponse baseResponse) {
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponseThrowable e) {
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });
            RxApiManager.get().add(this, subscription);
        }
    }
}
