/*
 * Sends a new nickname through EditNicknameModel and reports back to the attached view. A progress
 * dialog is shown on start and closed on completion or error, an error also shows the server
 * message as a toast, and success tells the view to return the result. The model is created in
 * attachView and cancelled in detachView.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.EditNicknameModel;
import com.fenlera.xiaolai.ui.personalcenter.model.EditNicknameModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * <p>描述：编辑用户昵称</p>
 */

public class EditNicknamePresenter extends BasePresenterImpl<EditNicknameContract.View> implements EditNicknameContract.Presenter {
    EditNicknameModel editNicknameModel;

    @Override
    public void attachView(EditNicknameContract.View view) {
        super.attachView(view);
        // Created on attach, so fetchEditNickname must not run before attachView.
        editNicknameModel = new EditNicknameModelImpl();
    }
    /*
    *设置用户昵称
    */
    @Override
    public void fetchEditNickname(String nickname) {
        editNicknameModel.setEditNicknameNetword(getView().getContext(), nickname, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onNext(BaseResponse responses) {
              // The response body is not read. Any successful reply counts as the nickname being
              // saved.
              getView().showEditNickNameData();
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }
        });
    }

    @Override
    public void detachView() {
        // Pending requests are cancelled here, before the base class detaches the view.
        editNicknameModel.cancel();
        super.detachView();
    }
}
