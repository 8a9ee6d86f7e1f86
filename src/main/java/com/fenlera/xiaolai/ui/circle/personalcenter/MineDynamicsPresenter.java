/*
 * Loads a user's dynamics page by page, follows or unfollows topics, and likes items, sending each
 * result to the attached view. attachView must run before any fetch call, because it creates the
 * paging helper and the three models, and registers them with the base presenter. Paging state
 * lives in a PageMemoHelper: each fetch first tells it whether this is a pull-down reload or a
 * load-more, then asks it for the position to request. Network replies arrive as JSON strings in
 * BaseResponse data and are parsed with fastjson before the view is called.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.PersonalDetailModelImpV2;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.PersonalDetailModelV2;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SingleTopicModelImpl;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.MineDynamicsModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.MineDynamicsModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import java.util.ArrayList;
import java.util.List;

public class MineDynamicsPresenter extends BasePresenterImpl<MineDynamicsContract.View> implements MineDynamicsContract.Presenter {
    /**
     * Number of items requested per page; sent unchanged with every dynamics request.
     */
    private int mPageSize = 10;
    private PageMemoHelper mPageMemoHelper;// 分页辅助helper
    private PersonalDetailModelV2 mPersonalDetailModel;
    private SingleTopicModelImpl singleTopicModel;

    /**
     * Used for the like request; detachView cancels it.
     */
    MineDynamicsModel mineDynamicsModel;
    MineTopicBean mineTopicBeanList;

    /**
     * All models are created per attach and take the view's context, so they match the view's
     * lifetime.
     */
    @Override
    public void attachView(MineDynamicsContract.View view) {
        super.attachView(view);
        mPageMemoHelper = new PageMemoHelper();
        mineTopicBeanList = new MineTopicBean();
        mineDynamicsModel = new MineDynamicsModelImpl();
        mPersonalDetailModel = new PersonalDetailModelImpV2(view.getContext());
        singleTopicModel = new SingleTopicModelImpl();
        addModel(mPersonalDetailModel, mineDynamicsModel, singleTopicModel);
    }

    /**
     * The action button shown on the empty own-profile page leads back to the main activity.
     */
    @Override
    public void clickBaseButton(View source) {
        UINavUtils.navToMainActivity(getView().getContext(), 0);
    }

    /**
     * The dynamics response is read as a JSON object whose "dataList" string holds an array of
     * DynamicBean items.
     */
    @Override
    public void fetchMineDynamics(final boolean isPullDown, final String mUserId) {
        // The helper must learn the refresh mode before getPosition is read, because the position
        // it returns depends on that mode.
        if (isPullDown) {
            mPageMemoHelper.updateRefreshStatus(true);
        } else {
            mPageMemoHelper.updateRefreshStatus(false);
        }

        mPersonalDetailModel.getPersonalDynamics(mPageMemoHelper.getPosition(), mPageSize, mUserId, new SimpleSubscriber(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                JSONObject jsonObject = JSON.parseObject((String) response.getData());
                List<DynamicBean> items = JSON.parseArray(jsonObject.getString("dataList"), DynamicBean.class);
                // An empty or missing list still produces a showDynamicsData call with an empty
                // list, so the view can end its load-more state.
                if (items == null || items.size() == 0) {
                    // The helper is told to restore its state, because the requested page brought
                    // nothing.
                    mPageMemoHelper.restore();
                    getView().showDynamicsData(new ArrayList<>(0), isPullDown);
                    // The blank page is shown only on a pull-down reload. An empty load-more just
                    // means there are no further pages.
                    if (isPullDown){
                        // When the profile belongs to the signed-in user, the content is hidden
                        // and a blank image with a navigation button is shown; for other users,
                        // only a different blank image.
                        if (mUserId.equals(UserInfoManager.getInstance().getUserId())){
                            getView().hideContentView();
                            getView().showNoData(R.mipmap.common_img_blank_4);
                            getView().showButton("去逛逛");
                        } else {
                            getView().showNoData(R.mipmap.common_img_blank_0);
                        }
                    }
                } else {
                    getView().showDynamicsData(items, isPullDown);
                }
            }

            // Loading state is ended first. A network error then gets its own screen, and any
            // other error shows the page-fault screen plus the server message as a toast.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                getView().completeLoading();
                if (throwable.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(throwable.message);
                }
                // Called on the error path as well, since onCompleted is not relied on to stop the
                // refresh indicator after a failure.
                getView().completeRefresh();
            }

            @Override
            public void onCompleted() {
                getView().completeRefresh();
            }
        });
    }

    /**
     * The view is told the like succeeded using the id and isLike passed in, not values read from
     * the response. Failures only show a toast, so the view keeps its previous like state.
     */
    @Override
    public void fetchItemClickZan(final String zimeId, String userId, final boolean isLike) {
        mineDynamicsModel.setItemClickZan(getView().getContext(), zimeId, userId, isLike, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                getView().showItemClickZanSuccess(zimeId, isLike);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                ToastUtils.showMessageLong(throwable.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    /**
     * isAttention true is sent as 1 and false as 2. The follow status the server returns is
     * forwarded with the list position, so the view can update that one row.
     */
    @Override
    public void fetchFollowTopic(final String topicId, final boolean isAttention, final int position) {

        singleTopicModel.setAttentionNetword(getView().getContext(), topicId, isAttention ? 1 : 2, new SimpleSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                JSONObject jsonObject = JSON.parseObject((String) response.getData());
                // The status comes from the response's "isAttention" field, not from the requested
                // action.
                final int status = jsonObject.getIntValue("isAttention");

                    getView().showFollowTopic(topicId, status, position);
            }

            // Code 400 shows the server message as a short centered toast. Every other error falls
            // back to SimpleSubscriber's default handling.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                if (throwable.code == 400){
                    ToastUtils.showCenterMessageShort(throwable.message);
                } else {
                    super.onError(throwable);
                }
            }
        });
    }

    /**
     * The like model is cancelled after the base detach, so its pending request does not call back
     * into a detached view.
     */
    @Override
    public void detachView() {
        super.detachView();
        mineDynamicsModel.cancel();
    }
}
