/*
 * Fetches the company list over the network for the edit-company screen and passes it to the view.
 * attachView must run before fetchEditCompany, because it creates the model the fetch goes
 * through. Progress is shown on restart and dismissed on completion or error.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CompanyBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.EditCompanyModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.EditCompanyModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditCompanyPresenter extends BasePresenterImpl<EditCompanyContract.View> implements EditCompanyContract.Presenter {

    List<CompanyBean> companyBeanList;

    EditCompanyModel editCompanyModel;

    @Override
    public void attachView(EditCompanyContract.View view) {
        super.attachView(view);
        // Each attach starts with a new list and a new model.
        companyBeanList = new ArrayList<>();
        editCompanyModel = new EditCompanyModelImpl();
    }

    @Override
    public void fetchEditCompany() {
        editCompanyModel.getCompanyNetword(getView().getContext(),
                new BaseSubscriber(getView().getContext()) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The response data is cast to a JSON array string and parsed with
                        // fastjson into CompanyBean objects, replacing the previous list.
                        companyBeanList = JSONArray.parseArray((String) baseResponse.getData(), CompanyBean.class);
                        getView().getEditCompanySuccess(companyBeanList);
                    }

                    @Override
                    public void onReStart() {
                        getView().showProgressDialog();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        getView().disProgressDialog();
                        // On failure no list reaches the view; only the error message is shown.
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
        // Cancels any request still running in the model once the view is detached.
        editCompanyModel.cancel();
    }
}
