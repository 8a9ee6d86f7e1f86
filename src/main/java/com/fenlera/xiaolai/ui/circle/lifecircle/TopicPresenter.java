/*
 * Loads one page of topic posts per call through the topic model and passes the parsed
 * MineTopicBean to the view. An error ends the loading state and shows either the no-network
 * screen or the page-fault screen. detachView cancels the model's pending work.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.TopicfragmentModel;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.TopicfragmentModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class TopicPresenter extends BasePresenterImpl<TopicContract.View> implements TopicContract.Presenter {
    MineTopicBean mineTopicBean;
    TopicfragmentModel topicfragmentModel;

    @Override
    public void attachView(TopicContract.View view) {
        super.attachView(view);
        // This empty bean is replaced by each successful reply.
        mineTopicBean = new MineTopicBean();
        topicfragmentModel = new TopicfragmentModelImpl();
    }

    @Override
    public void fetchTopicData(int pageIndex) {
        topicfragmentModel.getTopicfragmentNetword(getView().getContext(), pageIndex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mineTopicBean = JSONObject.parseObject((String) baseResponse.getData(), MineTopicBean.class);
                getView().showTopicData(mineTopicBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                getView().completeLoading();
                // Only NETWORK_ERROR leads to the no-network screen. Any other code shows the
                // page-fault screen plus a toast with the error message.
                if (responseThrowable.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(responseThrowable.message);
                }
            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // topicfragmentModel is created in attachView, so this relies on attachView having run
        // first.
        topicfragmentModel.cancel();
    }
}
