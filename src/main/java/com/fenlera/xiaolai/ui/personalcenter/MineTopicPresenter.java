/*
 * Loads two paged topic lists, the user's own topics and hot topics, through MineTopicModel and
 * passes each parsed MineTopicBean to the attached view. Each response's data string is parsed
 * with fastjson. attachView creates the model and bean, so it must run before either fetch method.
 * detachView calls the model's cancel after the base detach. Both fetch paths share the same error
 * handling: loading is completed, a network error shows the no-network state, and any other error
 * shows the page-fault state plus a long toast with the error message.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.MineTopicModel;
import com.fenlera.xiaolai.ui.personalcenter.model.MineTopicModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class MineTopicPresenter extends BasePresenterImpl<MineTopicContract.View>
               implements MineTopicContract.Presenter{
    /**
     * Starts as an empty bean from attachView and is replaced by each successful response of
     * either fetch, so it holds whichever list arrived last.
     */
    MineTopicBean mineTopicBean;
    MineTopicModel mineTopicModel;

    @Override
    public void attachView(MineTopicContract.View view) {
        super.attachView(view);
        mineTopicBean = new MineTopicBean();
        mineTopicModel = new MineTopicModelImpl();
    }

    @Override
    public void fetchMineTopicData(int pageIndext) {
        // getView() is called with no null check when the request starts and again in the
        // callbacks, so this relies on the view staying attached until the response arrives.
        mineTopicModel.getMineTopicNetword(getView().getContext(), pageIndext, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is cast to String, so the server payload must arrive as raw JSON text;
                // any other type throws ClassCastException before the view is updated.
                mineTopicBean = JSONObject.parseObject((String) baseResponse.getData(), MineTopicBean.class);
                getView().showMineTopicData(mineTopicBean);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Runs before the branch so the loading state ends for both kinds of failure.
                getView().completeLoading();
                // 1002: no network connection
                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    // Any code other than NETWORK_ERROR shows the generic fault page and also
                    // surfaces the server or exception message.
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(e.message);
                }
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void fetchHotTopicData(int pageIndex) {
        // Same flow as fetchMineTopicData, but it calls the hot-topic request and delivers the
        // result to showHotTopicData.
        mineTopicModel.getHotTopicNetword(getView().getContext(), pageIndex, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mineTopicBean = JSONObject.parseObject((String) baseResponse.getData(), MineTopicBean.class);
                getView().showHotTopicData(mineTopicBean);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().completeLoading();
                // 1002: no network connection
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
        });
    }


    @Override
    public void detachView() {
        super.detachView();
        // Cancels the model's work after the base detach, so later callbacks are not left holding
        // this presenter.
        mineTopicModel.cancel();
    }
}
