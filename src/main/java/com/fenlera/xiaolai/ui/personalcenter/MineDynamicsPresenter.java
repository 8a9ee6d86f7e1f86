/*
 * Sends the two requests of the dynamics screen through MineDynamicsModel and routes each outcome
 * to the attached view. attachView creates the model, so it must run before any fetch, and
 * detachView cancels the model's pending work. Page responses are parsed from the response's
 * string data into a MineTopicBean with fastjson.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.MineDynamicsModel;
import com.fenlera.xiaolai.ui.personalcenter.model.MineDynamicsModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class MineDynamicsPresenter extends BasePresenterImpl<MineDynamicsContract.View> implements MineDynamicsContract.Presenter {
    /**
     * Holds only the most recently parsed page and is replaced on each response.
     */
    MineTopicBean mineTopicBeanList;
    MineDynamicsModel mineDynamicsModel;

    @Override
    public void attachView(MineDynamicsContract.View view) {
        super.attachView(view);
        // Both objects are created again on every attach.
        mineTopicBeanList = new MineTopicBean();
        mineDynamicsModel = new MineDynamicsModelImpl();
    }

    @Override
    public void fetchMineDynamics(int pageIndex) {
        mineDynamicsModel.getMineDynamicsNetword(getView().getContext(), pageIndex,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The response data must be a JSON string; any other type fails the cast.
                        mineTopicBeanList = JSONObject.parseObject((String) response.getData(), MineTopicBean.class);
                        getView().showMineDynamicsData(mineTopicBeanList);
                    }

                    @Override
                    public void onReStart() {
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Loading ends for both error kinds. Only the non-network branch also
                        // shows the server message.
                        getView().completeLoading();
                        // 1002 表示无网络
                        if (e.code == ExceptionHandle.NETWORK_ERROR) {
                            getView().getNoNetWork();
                        } else {
                            getView().getNoPageFault();
                            ToastUtils.showMessageLong(e.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
        );
    }

    @Override
    public void fetchItemClickZan(String dynId, String dynUserId, final boolean isLike) {
        mineDynamicsModel.setItemClickZan(getView().getContext(), dynId, dynUserId, isLike, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                // isLike is the value captured from the request, so the view applies the same
                // direction it asked for. On error only a toast appears, and the row keeps its old
                // state and count.
                getView().showItemClickZanSuccess(isLike);
            }

            @Override
            public void onReStart() {
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancels the model's outstanding work after the base detach.
        mineDynamicsModel.cancel();
    }
}
