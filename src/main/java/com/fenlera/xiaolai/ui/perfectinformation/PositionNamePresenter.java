/*
 * Runs the job-title search and save requests through a model and passes the results to the view.
 * Search responses carry a JSON string that is parsed into a CompanyPositionBean before being
 * handed to the view. The save request always shows a progress dialog, and its success makes the
 * view return the text and close. Detaching also calls cancel on the model.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CompanyPositionBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.PositionNameModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.PositionNameModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class PositionNamePresenter extends BasePresenterImpl<PositionNameContract.View> implements PositionNameContract.Presenter {

    CompanyPositionBean companyPositionBean;
    PositionNameModel positionNameModel;

    @Override
    public void attachView(PositionNameContract.View view) {
        super.attachView(view);
        // Replaced by the parsed response on every successful search; the instance created here is
        // only a starting value.
        companyPositionBean = new CompanyPositionBean();
        positionNameModel = new PositionNameModelImpl();
    }

    /**
     * 获取职位
     * @param pageIndex
     * @param postionName
     * @param isShowDialog
     */
    @Override
    public void fetchPositionName(int pageIndex, String postionName,boolean isShowDialog) {
        positionNameModel.getPositionNameNetword(getView().getContext(), pageIndex, postionName, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data must be a JSON string, because it is cast to String before
                // fastjson parses it.
                companyPositionBean = JSONObject.parseObject((String) baseResponse.getData(), CompanyPositionBean.class);
                getView().getPositionNameSuccess(companyPositionBean);
            }

            @Override
            public void onReStart() {
                if (isShowDialog) {
                    getView().showProgressDialog();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                if (isShowDialog) {
                    getView().disProgressDialog();
                }
                // The error toast appears whether or not a dialog was requested.
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {
                if (isShowDialog) {
                    getView().disProgressDialog();
                }
            }
        });
    }

    @Override
    public void fetchSavedPositionName(String postionName) {
        positionNameModel.setPositionNameNetword(getView().getContext(), postionName, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().showPositionNameData();
            }

            @Override
            public void onReStart() {
                // Unlike search, saving always shows the dialog, which is closed on error or
                // completion.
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
        // Runs after the base detach; if attachView never ran, the model is still null here.
        positionNameModel.cancel();
    }
}
