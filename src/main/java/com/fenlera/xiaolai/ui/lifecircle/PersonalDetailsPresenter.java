/*
 * Runs the profile page of a user. It loads that user's info and a page of posts, and sends
 * follow, blacklist, report, like and chat-permission requests. Most of these go through
 * PersonalDetailsModel with a BaseSubscriber whose callbacks update the view or show a toast.
 * fetchChatPermission instead posts directly through RetrofitClient and registers its Subscription
 * with RxApiManager. attachView creates the model and the beans, and detachView cancels the model.
 * Follow, blacklist and report requests show a progress dialog from onReStart and dismiss it in
 * both onError and onCompleted.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.bean.PersonalInforBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.lifecircle.model.PersonalDetailsModel;
import com.fenlera.xiaolai.ui.lifecircle.model.PersonalDetailsModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Map;

import org.json.JSONException;

import rx.Subscription;

public class PersonalDetailsPresenter extends BasePresenterImpl<PersonalDetailsContract.View>
    implements PersonalDetailsContract.Presenter {
    /**
     * Issues every request except chat permission; created in attachView and cancelled in
     * detachView.
     */
    PersonalDetailsModel personalDetailsModel;
    /**
     * These hold the last parsed posts and profile info; they start as empty beans from attachView
     * and are replaced wholesale on each successful load.
     */
    MineTopicBean mineTopicBeanList;
    PersonalInforBean personalInforBean;

    @Override
    public void attachView(PersonalDetailsContract.View view) {
        super.attachView(view);
        personalDetailsModel = new PersonalDetailsModelImpl();
        mineTopicBeanList = new MineTopicBean();
        personalInforBean = new PersonalInforBean();
    }

    @Override
    public void fetchPersonalDetails(int pageIndex, String userId ) {

        // pageIndex and userId go to the model unchanged, so paging is decided by the caller
        // rather than tracked here.
        personalDetailsModel.getPersonalDetailsNetword(getView().getContext(), pageIndex,userId,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String returnData = (String) baseResponse.getData();
                        mineTopicBeanList = JSONObject.parseObject(returnData, MineTopicBean.class);
                        getView().showPersonalDetailsData(mineTopicBeanList);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // 1002: no network
                        if(e.code == ExceptionHandle.NETWORK_ERROR){
                            // A network error shows only the no-network state with no toast; any
                            // other error shows the fault page plus the server message.
                            getView().getNoNetWork();
                        }else {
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
    public void fetchPersonalInfor(String userId) {

        personalDetailsModel.getPersonalInfoNetword(getView().getContext(),userId,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String returnData = (String) baseResponse.getData();
                        // The data string is mapped straight onto PersonalInforBean and stored
                        // before the view shows it.
                        personalInforBean = JSONObject.parseObject(returnData, PersonalInforBean.class);

                        getView().showPersonalInfor(personalInforBean);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // A failed info load only shows a toast, and the view keeps whatever it
                        // already had.
                        ToastUtils.showMessageLong(e.message);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    @Override
    public void fetchSetWhetherAttention(int attentionedId, int flag) {
        personalDetailsModel.setAttentionNetword(getView().getContext(),attentionedId,flag,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onReStart() {
                        // The dialog appears as the request starts and is dismissed in both
                        // onError and onCompleted, so it closes on either outcome.
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        String returnData = (String) baseResponse.getData();
                        // attentionStatus stays 0 if the data has no attentionStatus field or is
                        // not valid JSON: the JSONException is printed and success is still
                        // reported. For example, data {"attentionStatus":1} gives
                        // showAttentionSuccess(true, 1).
                        int attentionStatus = 0;
                        try {
                            org.json.JSONObject json=new org.json.JSONObject(returnData);
                            attentionStatus = json.getInt("attentionStatus");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        getView().showAttentionSuccess(true, attentionStatus);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().disProgressDialog();
                        // On failure the view gets false with status 0 after the dialog closes,
                        // and then a toast with the error message.
                        getView().showAttentionSuccess(false, 0 );
                        ToastUtils.showMessageLong(e.message);
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });
    }

    @Override
    public void fetchToBlack(String blackUserId) {
        personalDetailsModel.setToBlackNetword(getView().getContext(),blackUserId,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Success only shows a fixed confirmation toast; the response data is not
                        // read.
                        ToastUtils.showMessageLong("已将该用户添加至黑名单");
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().disProgressDialog();
                        ToastUtils.showMessageLong(e.message);
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });
    }

    @Override
    public void fetchTipOffUser(String userId) {
        personalDetailsModel.setTipOffUserNetword(getView().getContext(),userId,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        ToastUtils.showMessageLong("举报成功");
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().disProgressDialog();
                        ToastUtils.showMessageLong(e.message);
                    }

                    @Override
                    public void onCompleted() {
                        getView().disProgressDialog();
                    }
                });
    }

    @Override
    public void fetchItemClickZan(final String dynId, String dynUserId, final boolean isZan) {
        // isZan is sent to the model and, on success, passed back to the view as is; there is no
        // dialog for this request.
        personalDetailsModel.setItemClickZan(getView().getContext(),dynId,dynUserId,isZan,
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onReStart() {

                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        getView().showItemClickZanSuccess(isZan);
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
    public void fetchChatPermission(String userId) {
        Map<String, String> map = new ArrayMap<>();
        // Here the token is added with no emptiness check and no login step before the request.
        map.put("token", UserInfoManager.getInstance().getToken());
        map.put("userId", userId);

        Subscription subscription = RetrofitClient.getInstance(getView().getContext())
                .post("https://api.example/api-moment/app-api/user/privateMsg", map,
                        new BaseSubscriber<String>(getView().getContext()) {
                            @Override
                            public void onReStart() {

                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                String returnData = (String) baseResponse.getData();
                                JSONObject json = JSON.parseObject(returnData);
                                // getIntValue yields 0 when privacyStatus is absent, so only a
                                // value of exactly 1 opens chat. For example,
                                // {"privacyStatus":1,"timUserId":"u1"} calls navToChat("u1"),
                                // while a missing or other status shows the denial toast.
                                int status = json.getIntValue("privacyStatus");
                                String timUserId = json.getString("timUserId");
                                if(status == 1){
                                    getView().navToChat(timUserId);
                                } else {
                                    ToastUtils.showMessageShort(R.string.privacy_permission_denied_warning);
                                }
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponseThrowable e) {
                                getView().disProgressDialog();
                                ToastUtils.showMessageLong(e.message);
                            }

                            @Override
                            public void onCompleted() {
                                getView().disProgressDialog();
                            }
                        });
        RxApiManager.get().add(this, subscription);
        // The dialog is shown here, after the request is registered, rather than in onReStart;
        // onError and onCompleted dismiss it.
        getView().showProgressDialog();
    }

    @Override
    public void detachView() {
        super.detachView();
        // cancel on the model is the teardown for requests the model issued; the chat-permission
        // subscription was handed to RxApiManager instead.
        personalDetailsModel.cancel();
    }
}
