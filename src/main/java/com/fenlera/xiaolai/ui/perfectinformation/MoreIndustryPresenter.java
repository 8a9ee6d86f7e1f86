/*
 * Saves a chosen sub-industry name through MoreIndustryModel and reports it back to the view.
 * attachView creates the model, so fetchSavedMoreIndustry needs an attached view. Its subscriber
 * shows the progress dialog in onReStart and hides it in onError or onCompleted. On onNext it
 * hands back the original name rather than response data. detachView calls the model's cancel
 * after the base detach.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.MoreIndustryModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.MoreIndustryModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class MoreIndustryPresenter extends BasePresenterImpl<MoreIndustryContract.View>
        implements MoreIndustryContract.Presenter {
    MoreIndustryModel moreIndustryModel;

    @Override
    public void attachView(MoreIndustryContract.View view) {
        super.attachView(view);
        moreIndustryModel = new MoreIndustryModelImpl();
    }


    @Override
    public void fetchSavedMoreIndustry(String industryName) {
        // getView() supplies the context for both the model and the subscriber, so the view must
        // still be attached when this is called.
        moreIndustryModel.setSavedMoreIndustryNetword(getView().getContext(), industryName, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                getView().showMoreIndustryData(industryName);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // The error's message text is shown unchanged as a long toast.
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
        moreIndustryModel.cancel();
    }
}
