/*
 * Loads one page of topic data for TopicContract.View and reports success or failure back to it.
 * attachView must run before fetchTopicData, since it creates the model that performs the request;
 * the request's subscriber parses the response into a MineTopicBean and hands it to showTopicData,
 * or routes errors to the view's no-network or page-fault screens. detachView cancels the model's
 * pending work.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.lifecircle.model.TopicfragmentModel;
import com.fenlera.xiaolai.ui.lifecircle.model.TopicfragmentModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class TopicPresenter extends BasePresenterImpl<TopicContract.View>
        implements TopicContract.Presenter {

    MineTopicBean mineTopicBean;
    TopicfragmentModel topicfragmentModel;

    @Override
    public void attachView(TopicContract.View view) {
        super.attachView(view);
        mineTopicBean = new MineTopicBean();
        topicfragmentModel = new TopicfragmentModelImpl();
    }

    @Override
    public void fetchTopicData(int pageIndex) {

        topicfragmentModel.getTopicfragmentNetword(
                getView().getContext(),
                pageIndex,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response data must be a JSON string; fastjson maps it onto
                        // MineTopicBean, and a value that is not a String fails the cast.
                        mineTopicBean = JSONObject.parseObject( (String) baseResponse.getData(), MineTopicBean.class );
                        getView().showTopicData(mineTopicBean);
                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().completeLoading();
                        // Only a network error gets the no-network screen; every other failure
                        // shows the page-fault screen plus the error's message as a toast.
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
    public void detachView() {
        super.detachView();
        // Stops the model's outstanding request once the view has been detached.
        topicfragmentModel.cancel();
    }
}
