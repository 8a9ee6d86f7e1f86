/*
 * Passes the single-topic page's requests to SingleTopicModel and turns each successful reply into
 * a call on the attached view. attachView must run first, since it creates the model and the beans
 * the fetch methods use, and detachView cancels the model's pending work. List and header replies
 * arrive as JSON strings in BaseResponse.getData() and are parsed with fastjson, while the follow
 * reply is read with org.json for its isAttention field. Only the follow request shows a progress
 * dialog, which is opened in onReStart and dismissed on completion or error.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.memo.TopicDetailsBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.lifecircle.model.SingleTopicModel;
import com.fenlera.xiaolai.ui.lifecircle.model.SingleTopicModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import org.json.JSONException;

public class SingleTopicPresenter extends BasePresenterImpl<SingleTopicContract.View> implements SingleTopicContract.Presenter {
    /**
     * Starts as an empty instance from attachView and is replaced by each parsed list reply.
     */
    MineTopicBean mineTopicBean;
    SingleTopicModel singleTopicModel;
    TopicDetailsBean topicDetailsBean;

    @Override
    public void attachView(SingleTopicContract.View view) {
        super.attachView(view);
        mineTopicBean=new MineTopicBean();
        singleTopicModel = new SingleTopicModelImpl();
        topicDetailsBean = new TopicDetailsBean();
    }

    @Override
    public void fetchSingleTopic(String topicId, int pageIndex) {
        // getView() supplies the context, so a view must be attached when this is called.
        singleTopicModel.getSingleTopicNetword(getView().getContext(), topicId, pageIndex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                mineTopicBean = JSONObject.parseObject((String) baseResponse.getData(), MineTopicBean.class);
                getView().showSingleTopic(mineTopicBean);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Loading is ended first; a network error then shows the no-network state, and any
                // other error shows the page fault with the server message.
                getView().completeLoading();
                // 1002: 网络错误
                if(e.code==ExceptionHandle.NETWORK_ERROR){
                    getView().getNoNetWork();
                }else{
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
    public void fetchSetWhetherAttention(String attentionedId, int flag) {
        singleTopicModel.setAttentionNetword(getView().getContext(), attentionedId, flag, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Stays 0 if the data lacks isAttention or is not valid JSON, and that 0 is still
                // reported as success.
                int attentionStatus = 0;

                try {
                    attentionStatus = new org.json.JSONObject((String) baseResponse.getData()).getInt("isAttention");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getView().showAttentionSuccess(true,attentionStatus);
            }

            @Override
            public void onReStart() {
                // The dialog opened here is closed in both onError and onCompleted.
                getView().showProgressDialog();

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // Reports failure with flag 0, and the activity then keeps its previous follow
                // state.
                getView().showAttentionSuccess(false,0);
                ToastUtils.showMessageLong(e.message);
            }


            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void fetchItemClickZan(String dynId, String dynUserId, boolean isLike) {
        singleTopicModel.setItemClickZan(getView().getContext(), dynId, dynUserId, isLike, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                // Echoes the isLike value the request was sent with rather than a value from the
                // response.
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
    public void fetchPersonalInfor(String userId) {
        // The activity passes its topic id here.
        singleTopicModel.getPersonalInfoNetword(getView().getContext(), userId, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                topicDetailsBean = JSONObject.parseObject((String) baseResponse.getData(), TopicDetailsBean.class);
                getView().showPersonalInfor(topicDetailsBean);
            }

            @Override
            public void onReStart() {

            }


            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Only a toast is shown; without showPersonalInfor the first list page is not
                // requested.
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
        // Cancels the model's requests after the base detach.
        singleTopicModel.cancel();
    }
}
