/*
 * Fetches about data for a version id through the model and parses the response data into an
 * update bean held by the presenter. The model and an empty bean are created when a view attaches,
 * so fetchAboutUs needs an attached view, whose context it passes to both the model and the
 * subscriber. A progress dialog shows on restart and is hidden on error or completion, and the
 * model is cancelled on detach.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.UpdataBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.AboutUsModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.AboutUsModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * 关于我们 ---- Activity与Model之间的桥梁，提供具体业务逻辑实现
 *
 */
public class AboutUsPresenter extends BasePresenterImpl<AboutUsContract.View>
        implements AboutUsContract.Presenter {
    AboutUsModel aboutUsModel;
    UpdataBean updataBean;

    @Override
    public void attachView(AboutUsContract.View view) {
        super.attachView(view);
        aboutUsModel = new AboutUsModelImpl();
        updataBean = new UpdataBean();
    }

    @Override
    public void fetchAboutUs(String versionId) {
        aboutUsModel.setAboutUsNetWord(getView().getContext(), versionId, new BaseSubscriber<String>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse<String> response) {
                // Replaces the empty bean made in attachView with the one parsed from the
                // response's data string.
                updataBean = JSONObject.parseObject(response.getData(), UpdataBean.class);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The dialog is hidden on error as well as on completion, so it does not stay up
                // after a failed request.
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
        // Calls cancel on the model created in attachView once the base presenter has detached the
        // view.
        aboutUsModel.cancel();
    }
}
