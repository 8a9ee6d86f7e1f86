/*
 * Checks whether the signed-in user may send private messages to a conversation's user; if the
 * server allows it, the view opens the chat, otherwise a toast is shown. A progress dialog is
 * shown while the request runs and hidden on error or completion. The subscription is registered
 * under this presenter with RxApiManager.
 */
package com.fenlera.xiaolai.ui.conversationlist;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.im.model.Conversation;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Map;

import rx.Subscription;

public class ConversationListPresenter extends BasePresenterImpl<ConversationListContract.View> implements ConversationListContract.Presenter {
    @Override
    public void fetchChatPermission(final Conversation conversation) {
        Map<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("token", UserInfoManager.getInstance().getToken());
        // The conversation's identify value is sent as the target user's id, and the token
        // identifies the signed-in user.
        paramsMap.put("userId", conversation.getIdentify());

        Subscription rxSubscription = RetrofitClient.getInstance(getView().getContext())
                .post("http://api.example/api-moment/app-api/user/privateMsg", paramsMap, new BaseSubscriber<String>(getView().getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().disProgressDialog();
                    }

                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The response data is a JSON string. Only a privacyStatus of exactly 1
                        // opens the chat, so 0, a missing field (read as 0) or any other value
                        // shows the denial toast.
                        if (JSON.parseObject((String) response.getData()).getIntValue("privacyStatus") == 1) {
                            getView().navToChat(conversation);
                        } else {
                            //提示没有权限
                            ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });
        RxApiManager.get().add(this, rxSubscription);
        getView().showProgressDialog();
    }
}
