/*
 * Fetches the customer-service chat id for the detail screen and passes it to the view. The
 * request is sent only when UserInfoManager.login accepts the view's context, it carries the
 * user's token, and its subscription is registered with RxApiManager under this presenter. A
 * successful response's message becomes the id, while errors other than network errors are shown
 * to the user as a toast.
 */
package com.fenlera.xiaolai.ui.medicalexamination;

import android.support.v4.util.ArrayMap;

import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.Map;

import rx.Subscription;

class MedicalEDetailPresenter extends BasePresenterImpl<MedicalEDetailContract.View> implements MedicalEDetailContract.Presenter {

    @Override
    public void getCustomerServiceTimId() {

        // If this check returns false, no request is sent, and the activity keeps its empty id.
        if (UserInfoManager.getInstance().login(getView().getContext())) {

            Map<String, String> params = new ArrayMap<>();
            params.put("token", UserInfoManager.getInstance().getToken());

            Subscription subscription = RetrofitClient.getInstance(getView().getContext()).get("https://api.example/api-medical/app-api/medical/getCustomerServiceTimId", params, new BaseSubscriber<String>(getView().getContext()) {
                @Override
                public void onNext(BaseResponse baseResponse) {

                    // The id is carried in the response's message field; no other part of the
                    // response is read.
                    getView().setCustomerServiceTimId(baseResponse.getMessage());
                }


                @Override
                public void onError(ExceptionHandle.ResponseThrowable e) {
                    // Network failures produce no toast; every other error shows the server or
                    // handler message for a long time.
                    if (e.code != ExceptionHandle.NETWORK_ERROR) {
                        ToastUtils.showMessageLong(e.message);
                    }
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onReStart() {

                }


            });

            // The subscription is stored with this presenter as its key in RxApiManager.
            RxApiManager.get().add(this, subscription);

        }
    }
}
