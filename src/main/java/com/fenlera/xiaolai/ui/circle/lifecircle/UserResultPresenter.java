/*
 * Runs both network calls for the user search screen through UserResultModel and passes results
 * back to the view. attachView must run before either fetch because it creates the model, and
 * detachView calls the model's cancel. Search replies are parsed with fastjson from a JSON string
 * into TopTopicBean. Follow replies read an attentionStatus integer from a JSON string.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.TopTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.UserResultModel;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.UserResultModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import org.json.JSONException;

public class UserResultPresenter extends BasePresenterImpl<UserResultContract.View> implements UserResultContract.Presenter {
    /**
     * Holds the last parsed search page and is replaced on every reply.
     */
    TopTopicBean topTopicBean;
    UserResultModel userResultModel;

    @Override
    public void attachView(UserResultContract.View view) {
        super.attachView(view);
        userResultModel = new UserResultModelImpl();
        topTopicBean = new TopTopicBean();
    }

    @Override
    public void fetchUserResult(String searchContent, int page) {
        // Logged on every page request, including refreshes and pull-ups.
        StatisticManager.onStatisticEvent("Search_Search_User");
        userResultModel.getUserResultNetword(getView().getContext(), searchContent, page, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // getData must hold a JSON string; the cast fails for any other type.
                topTopicBean = JSONObject.parseObject((String) baseResponse.getData(), TopTopicBean.class);
                getView().showUserResultData(topTopicBean);

            }

            @Override
            public void onReStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure the view's loading state ends and the message is toasted;
                // showUserResultData is not called.
                getView().completeLoading();
                ToastUtils.showMessageLong(e.message);
            }
        });
    }

    @Override
    public void fetchSetWhetherAttention(int userId, int attentionStatus, int item_position) {
        userResultModel.setAttentionNetword(getView().getContext(), userId, attentionStatus, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // If the reply can't be parsed or lacks attentionStatus, i stays 0 and the view is
                // still told the call succeeded with status 0.
                int i = 0;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject((String) baseResponse.getData());
                    i = jsonObject.getInt("attentionStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getView().showAttentionSuccess(true,i,item_position);
            }

            @Override
            public void onReStart() {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The view still gets showAttentionSuccess with success false, which the fragment
                // ignores, plus a toast.
                getView().disProgressDialog();
                getView().showAttentionSuccess(false, 0, item_position);
                ToastUtils.showMessageLong(e.message);
            }
        });
    }


    @Override
    public void detachView() {
        super.detachView();
        userResultModel.cancel();
    }
}
