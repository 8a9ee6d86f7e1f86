/*
 * Loads the profile data and the enterprise join/create status through PersonalCenterModel and
 * pushes the results to the view, and also turns event-bus events into the fans-unread dot.
 * attachView must run before either fetch, because it creates the model they call. Each fetch ends
 * the view's loading state on success or error, and an error shows its message as a long toast.
 * detachView unregisters from the event bus and ends loading before the base class detaches the
 * view.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PersonalCenterBean;
import com.fenlera.xiaolai.bean.event.ReadFansEvent;
import com.fenlera.xiaolai.bean.event.UnreadMessageEvent;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.PersonalCenterModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.PersonalCenterModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心Presenter
 *
 */
public class PersonalCenterPresenter extends BasePresenterImpl<PersonalCenterContract.View> implements PersonalCenterContract.Presenter {

    private PersonalCenterModel personalCenterModel;

    @Override
    public void attachView(PersonalCenterContract.View view) {
        super.attachView(view);
        // A new model is created on every attach and handed to the base class through addModel.
        personalCenterModel = new PersonalCenterModelImpl();
        addModel(personalCenterModel);
    }

    @Override
    public void registerEventBus() {
        // EventBus throws when the same subscriber registers twice, so registration is skipped
        // when it is already done.
        if (EventBus.getDefault().isRegistered(this)) return;
        EventBus.getDefault().register(this);
    }

    //********************************* 事件处理Start *********************************
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void onUnreadMessageSubscribeOnMain(UnreadMessageEvent event) {
        // The dot shows when the fans unread count is above zero. Priority 100 runs this ahead of
        // lower-priority subscribers to the same event.
        getView().showHasNewFan(event.getMsgCount().getFansUnReadNum() > 0);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReadFansSubscribeOnMain(ReadFansEvent event) {
        getView().showHasNewFan(false);
        // The read event is sticky, so removing it stops a later registration from replaying it
        // and hiding the dot again.
        EventBus.getDefault().removeStickyEvent(ReadFansEvent.class);
    }
    //********************************* 事件处理End *********************************

    @Override
    public void detachView() {
        // Unregistered first, so that no event callback reaches a view that is being detached.
        EventBus.getDefault().unregister(this);
        getView().completeLoading();
        super.detachView();
    }

    @Override
    public void fetchPersonalCenter() {

        personalCenterModel.getPersonalCenterNetword(getView().getContext(), new SimpleSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().completeLoading();
                // The data arrives as a JSON string and is parsed directly into a
                // PersonalCenterBean.
                PersonalCenterBean personalCenterBean = JSONObject.parseObject((String) baseResponse.getData(), PersonalCenterBean.class);
                getView().showPersonalCenterData(personalCenterBean);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                getView().completeLoading();
                ToastUtils.showMessageLong(responseThrowable.message);
            }
        });

    }

    @Override
    public void fetchJoinOrCreate() {
        personalCenterModel.getJoinOrCreateNetword(getView().getContext(), new SimpleSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().completeLoading();
                // fastjson's getIntValue gives 0 when "status" is absent. A status of 0 matches no
                // case in the fragment's switch, so the business entry then does nothing.
                int status = JSON.parseObject((String) baseResponse.getData()).getIntValue("status");
                getView().showJoinOrCreateStatus(status);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                getView().completeLoading();
                ToastUtils.showMessageLong(responseThrowable.message);
            }
        });
    }

}
