/*
 * Fetches the banner list and paged course data through TrainingHomeModel and passes the parsed
 * results to the attached view. attachView has to run before either fetch, because it creates the
 * model and the result holders. detachView cancels model requests before the base detach. Each
 * response's data is cast to a String and parsed with fastjson into beans. A banner error only
 * shows a toast; a course error ends the loading state and switches the view to a no-network or
 * page-fault screen.
 */
package com.fenlera.xiaolai.ui.training;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.TrainingBannerBean;
import com.fenlera.xiaolai.bean.TrainingBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.training.model.TrainingHomeModel;
import com.fenlera.xiaolai.ui.training.model.TrainingHomeModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainingHomePresenter extends BasePresenterImpl<TrainingHomeContract.View> implements TrainingHomeContract.Presenter {

    TrainingHomeModel trainingHomeModel;
    //课程图片
    List<TrainingBannerBean> trainingBannerList;
    //课程
    TrainingBean trainingBean;

    @Override
    public void attachView(TrainingHomeContract.View view) {
        super.attachView(view);
        trainingHomeModel = new TrainingHomeModelImpl();
        trainingBannerList = new ArrayList<>();
        trainingBean = new TrainingBean();
    }

    @Override
    public void fetchTrainingBanner() {
        trainingHomeModel.getTrainingBannerNetword(getView().getContext(), new BaseSubscriber(getView().getContext()) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The cast requires data to be a JSON string; any other type throws
                // ClassCastException here.
                trainingBannerList = JSONArray.parseArray((String) baseResponse.getData(), TrainingBannerBean.class);
                getView().showTrainingBannerData(trainingBannerList);
            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void fetchTraining(int pageIndex) {
        trainingHomeModel.getTrainingNetword(getView().getContext(), pageIndex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Loading is ended before the failure screen is chosen, so neither path leaves the
                // spinner showing.
                getView().completeLoading();
                //1002: 无网络
                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    // Only errors that are not network errors also toast the server message.
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(e.message);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Holds just the latest page; showTrainingData appends it to the activity's list.
                trainingBean = JSONObject.parseObject((String) baseResponse.getData(), TrainingBean.class);
                getView().showTrainingData(trainingBean);
            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void detachView() {
        // Cancels the model's requests while the view is still attached, then lets the base class
        // release it.
        trainingHomeModel.cancel();
        super.detachView();
    }
}
