/*
 * Fetches the company list through EditCompanyModel and passes it to the view, which stores it.
 * attachView creates the model and the list, and detachView cancels the model's work after
 * detaching. The response data is parsed from a JSON string into CompanyBean rows with fastjson.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CompanyBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.perfectinformation.model.EditCompanyModel;
import com.fenlera.xiaolai.ui.circle.perfectinformation.model.EditCompanyModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditCompanyPresenter extends BasePresenterImpl<EditCompanyContract.View> implements EditCompanyContract.Presenter{
    EditCompanyModel mModel;
    List<CompanyBean> companyBeanList;

    @Override
    public void attachView(final EditCompanyContract.View view) {
        super.attachView(view);
        companyBeanList = new ArrayList<>();
        mModel = new EditCompanyModelImpl();
    }

    @Override
    public void fetchEditCompany() {
        mModel.getCompanyNetword(getView().getContext(), new BaseSubscriber(getView().getContext()){
            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                // getData must hold a JSON array string, since it is cast to String before
                // parsing.
                companyBeanList = JSONArray.parseArray((String)baseResponse.getData(), CompanyBean.class);
                getView().getEditCompanySuccess(companyBeanList);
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
        // The model's work is cancelled after the view is detached.
        mModel.cancel();
    }
}
