/*
 * Fetches the profile summary through PersonalCenterModel, parses the response's data string into
 * a PersonalCenterBean with fastjson and passes it to the view. attachView creates the bean and
 * model, so it must run before fetchPersonalCenter. detachView calls the model's cancel after the
 * base detach. On error this presenter only shows a long toast and leaves the view as it was.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PersonalCenterBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.PersonalCenterModel;
import com.fenlera.xiaolai.ui.personalcenter.model.PersonalCenterModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class PersonalCenterPresenter extends BasePresenterImpl<PersonalCenterContract.View>
      implements PersonalCenterContract.Presenter{
    PersonalCenterBean personalCenterBean;
    PersonalCenterModel personalCenterModel;

    @Override
    public void attachView(PersonalCenterContract.View view) {
        super.attachView(view);
        personalCenterBean = new PersonalCenterBean();
        personalCenterModel = new PersonalCenterModelImpl();
    }

    @Override
    public void fetchPersonalCenter() {
        personalCenterModel.getPersonalCenterNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The cast requires the payload as a JSON string; any other data type throws
                // ClassCastException and the view keeps its previous content.
                personalCenterBean = JSONObject.parseObject((String) baseResponse.getData(), PersonalCenterBean.class);
                getView().showPersonalCenterData(personalCenterBean);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // No view state changes here, so data shown earlier stays visible after a failed
                // refresh.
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
        personalCenterModel.cancel();
    }
}
