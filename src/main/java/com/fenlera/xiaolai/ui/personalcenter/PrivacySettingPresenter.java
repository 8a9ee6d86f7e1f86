/*
 * Loads privacy settings for the attached view. attachView creates the bean and the model.
 * fetchPrivacySetting asks the model for data, parses the response's data string into a
 * PrivacySettingBean and passes it to the view. detachView cancels the model's work.
 * fetchPrivacySetting depends on attachView having run first, because the model is created there.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PrivacySettingBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.PrivacySettingModel;
import com.fenlera.xiaolai.ui.personalcenter.model.PrivacySettingModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class PrivacySettingPresenter extends BasePresenterImpl<PrivacySettingContract.View>
        implements PrivacySettingContract.Presenter{
    PrivacySettingBean privacySettingBean;
    PrivacySettingModel privacySettingModel;
    @Override
    public void attachView(PrivacySettingContract.View view) {
        super.attachView(view);
        // This empty bean is replaced by the parsed one on each successful fetch.
        privacySettingBean = new PrivacySettingBean();
        privacySettingModel = new PrivacySettingModelImpl();
    }

    @Override
    public void fetchPrivacySetting() {
        privacySettingModel.getPrivacySettingNetword(getView().getContext(),new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to String, so the model must deliver the settings as
                // JSON text. fastjson maps its keys onto PrivacySettingBean's properties.
                privacySettingBean = JSONObject.parseObject((String) baseResponse.getData(),PrivacySettingBean.class);
                getView().showPrivacySettingData(privacySettingBean);
            }

            @Override
            public void onReStart() {
                // The progress dialog opened here is closed by either onError or onCompleted.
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
        // The model's cancel runs after the base detach. It uses the model created in attachView,
        // so detach must follow an attach.
        privacySettingModel.cancel();
    }
}
