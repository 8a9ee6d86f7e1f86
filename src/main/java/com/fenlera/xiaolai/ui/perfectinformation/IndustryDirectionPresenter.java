/*
 * Fetches the industry list through IndustryDirectionModel and saves a chosen industry name, then
 * reports each result to the view. attachView creates the model and the list, so both fetch
 * methods need an attached view, whose context they pass on. Both subscribers follow the same
 * pattern: onReStart shows the progress dialog, onError hides it and shows the error message as a
 * long toast, and onCompleted hides it. onNext either delivers the parsed list or echoes the saved
 * name. detachView calls the model's cancel after the base detach.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.IndustryBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.IndustryDirectionModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.IndustryDirectionModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class IndustryDirectionPresenter extends BasePresenterImpl<IndustryDirectionContract.View>
        implements IndustryDirectionContract.Presenter {
    /**
     * Latest parsed industry list. It starts empty, and each successful response replaces it
     * wholesale.
     */
    List<IndustryBean> industryBeanList;
    IndustryDirectionModel industryDirectionModel;

    @Override
    public void attachView(IndustryDirectionContract.View view) {
        super.attachView(view);
        industryBeanList = new ArrayList<>();
        industryDirectionModel = new IndustryDirectionModelImpl();
    }

    @Override
    public void fetchIndustryDirection() {
        // getView() must be non-null here; calling this before attachView or after detachView has
        // no view to use.
        industryDirectionModel.getIndustryDirectionNetword(getView().getContext(), new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The data is cast to String and parsed as a JSON array of IndustryBean. A payload
                // that is not JSON array text cannot be mapped.
                industryBeanList = JSONArray.parseArray((String) baseResponse.getData(), IndustryBean.class);
                getView().getIndustryDirectionSuccess(industryBeanList);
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
    public void fetchSavedIndustryDirection(String industryName) {

        // The name is sent to the model; the response body is never read on success.
        industryDirectionModel.setSavedIndustryDirectionNetword(getView().getContext(), industryName, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Returns the captured argument, not server data, so the view shows exactly the
                // name that was submitted.
                getView().showIndustryDirectionData(industryName);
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
        // Cancelled after the base detach, so pending model work is stopped once the view is
        // released.
        industryDirectionModel.cancel();
    }
}
