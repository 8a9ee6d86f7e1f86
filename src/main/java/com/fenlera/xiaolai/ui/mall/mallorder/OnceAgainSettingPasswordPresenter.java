/*
 * Turns the screen's requests into network calls through OnceAgainSettingPasswordModel and reports
 * the result back to the view. Each fetch method passes the view's context, its arguments and a
 * BaseSubscriber: its callbacks show a progress dialog on start and call showSettingChangeSuccess
 * on a response. They hide the dialog on completion or on error, and an error also shows its
 * message as a toast. The model exists only after attachView, so fetch calls must come after it,
 * and detachView cancels the model's work.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.OnceAgainSettingPasswordModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.OnceAgainSettingPasswordModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class OnceAgainSettingPasswordPresenter extends BasePresenterImpl<OnceAgainSettingPasswordContract.View>
                implements OnceAgainSettingPasswordContract.Presenter{

    /**
     * Assigned in attachView and null before it.
     */
    private OnceAgainSettingPasswordModel onceAgainSettingPasswordModel;

    @Override
    public void attachView(OnceAgainSettingPasswordContract.View view) {
        super.attachView(view);
        onceAgainSettingPasswordModel = new OnceAgainSettingPasswordModelImpl();
    }

    @Override
    public void fetchSettingPayPassword(String password, String sms) {
        onceAgainSettingPasswordModel.settingPasswordNetword(
                getView().getContext(), password, sms,
                new BaseSubscriber<BaseResponse>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Any response that reaches onNext counts as success; no field of
                        // BaseResponse is checked here.
                        getView().showSettingChangeSuccess();
                    }

                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // The dialog is hidden on both ending paths, error and completion, so it
                        // never stays on screen after the call ends.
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
    public void fetchChangePayPassword(String sms) {
        // Uses the same callbacks as fetchSettingPayPassword but sends only the code.
        onceAgainSettingPasswordModel.changePasswordNetword(
                getView().getContext(), sms,
                new BaseSubscriber<BaseResponse>(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        getView().showSettingChangeSuccess();
                    }

                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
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
    public void detachView() {
        super.detachView();
        // Stops the model's outstanding work once the view has been detached.
        onceAgainSettingPasswordModel.cancel();
    }
}
