/*
 * Runs the user search and attention requests for the search screen and turns model callbacks into
 * calls on the attached view. attachView must run before either fetch, because it creates the
 * model. Each request passes a BaseSubscriber whose onNext parses the response data string and
 * hands the result to the view. detachView cancels whatever the model still has in flight.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.lifecircle.model.UserResultModel;
import com.fenlera.xiaolai.ui.lifecircle.model.UserResultModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import org.json.JSONException;

/**
 * desc：生活圈 查询 用户
 */

public class UserResultPresenter extends BasePresenterImpl<UserResultContract.View> implements UserResultContract.Presenter {

    UserResultModel userResultModel;
    /**
     * Replaced by each parsed page and passed straight to the view.
     */
    TopTopicBean topTopicBean;


    @Override
    public void attachView(UserResultContract.View view) {
        super.attachView(view);
        userResultModel = new UserResultModelImpl();
        topTopicBean = new TopTopicBean();
    }

    @Override
    public void fetchUserResult(String keyword, int pageIndex) {
        userResultModel.getUserResultNetword(getView().getContext(), keyword, pageIndex, new BaseSubscriber(getView().getContext()) {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Ends the content loading state and shows the error text as a toast.
                getView().completeLoading();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is read as a JSON string and parsed with fastjson into
                // TopTopicBean, which is passed on whole, so paging and empty handling happen in
                // the view.
                topTopicBean = JSONObject.parseObject((String) baseResponse.getData(), TopTopicBean.class);
                getView().showUserResultData(topTopicBean);
            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void fetchSetWhetherAttention(int attentionedId, int flag) {
        userResultModel.setAttentionNetword(getView().getContext(), attentionedId, flag, new BaseSubscriber(getView().getContext()) {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // Reports failure with flag 0, so the view leaves the row unchanged.
                getView().showAttentionSuccess(false, 0);
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // Starts at 0, so if the data lacks attentionStatus or is not valid JSON, the view
                // still gets success with status 0.
                int attentionStatus = 0;
                try {
                    attentionStatus = new org.json.JSONObject((String) baseResponse.getData()).getInt("attentionStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getView().showAttentionSuccess(true, attentionStatus);
            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops the model's pending requests so no callback reaches a view that is gone.
        userResultModel.cancel();
    }
}
