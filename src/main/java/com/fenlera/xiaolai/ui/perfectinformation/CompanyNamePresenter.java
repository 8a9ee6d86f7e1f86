/*
 * Runs company-name searches and saves through CompanyNameModel and reports the results to the
 * company-name view. attachView creates the model and an empty CompanyPositionBean, so it must run
 * before either request. detachView calls the model's cancel after the base class detaches. A
 * search parses the response's JSON string into a CompanyPositionBean, while a save only reports
 * success.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.CompanyNameModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.CompanyNameModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class CompanyNamePresenter extends BasePresenterImpl<CompanyNameContract.View>
        implements CompanyNameContract.Presenter {
    CompanyNameModel companyNameModel;
    /**
     * Holds the latest parsed result; each successful search replaces it.
     */
    CompanyPositionBean companyPositionBean;

    @Override
    public void attachView(CompanyNameContract.View view) {
        super.attachView(view);
        companyPositionBean = new CompanyPositionBean();
        companyNameModel = new CompanyNameModelImpl();

    }

    @Override
    public void fetchCompanyName(int index, String companyName, final boolean showDialog) {
        companyNameModel.getCompanyNameNetword(getView().getContext(),index, companyName, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                String data = (String) baseResponse.getData();
                // The data field is a JSON string mapped directly onto CompanyPositionBean.
                companyPositionBean = JSONObject.parseObject(data, CompanyPositionBean.class);
                getView().getCompanyNameSuccess(companyPositionBean);
            }

            @Override
            public void onReStart() {
            // The progress dialog is shown only when showDialog is true. onError and onCompleted
            // dismiss it under the same condition, so every show is matched by a dismiss.
            if(showDialog){
                getView().showProgressDialog();
            }

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                if(showDialog){
                    getView().disProgressDialog();
                }
                // An error always shows a toast with its message, whether or not a dialog was
                // shown.
                ToastUtils.showMessageLong(e.message);

            }

            @Override
            public void onCompleted() {
                if(showDialog){
                    getView().disProgressDialog();
                }

            }
        });
    }

    @Override
    public void fetchSavedCompanyName(String companyName) {
        // A save always shows and dismisses the progress dialog; on success the view returns the
        // name to its caller.
        companyNameModel.setCompanyNameNetword(getView().getContext(), companyName, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().showCompanyNameData();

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
        companyNameModel.cancel();
    }
}
