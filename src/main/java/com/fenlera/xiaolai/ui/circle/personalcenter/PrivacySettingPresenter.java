/*
 * Fetches the privacy settings through PrivacySettingModel and hands them to the view. The model
 * and an empty bean are created in attachView, so fetchPrivacySetting must come after it, and
 * detachView calls cancel on the model. The response data is parsed from a JSON string with
 * fastjson into a PrivacySettingBean, which replaces the stored bean before the view shows it. A
 * restart shows a progress dialog. Both an error and completion hide it, and an error also shows
 * its message as a long toast.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PrivacySettingBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.PrivacySettingModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.PrivacySettingModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class PrivacySettingPresenter extends BasePresenterImpl<PrivacySettingContract.View> implements PrivacySettingContract.Presenter{

    PrivacySettingBean privacySettingBean;
    PrivacySettingModel privacySettingModel;

    @Override
    public void attachView(PrivacySettingContract.View mView) {
        super.attachView(mView);
        privacySettingBean=new PrivacySettingBean();
        privacySettingModel=new PrivacySettingModelImpl();
    }

    @Override
    public void fetchPrivacySetting() {
        privacySettingModel.getPrivacySettingNetword(getView().getContext(), new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The cast expects getData to hold the settings as JSON text.
                privacySettingBean= JSONObject.parseObject((String) baseResponse.getData(),PrivacySettingBean.class);
                getView().showPrivacySettingData(privacySettingBean);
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
        // cancel on the model is called after the base detach.
        privacySettingModel.cancel();
    }
}
