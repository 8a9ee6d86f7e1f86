/*
 * Fetches the position list from the network and hands it to the view, which stores it. attachView
 * creates a fresh model and an empty list, so it must run before fetchEditPosition; detachView
 * cancels the model's pending work. During a fetch, the view's progress dialog is shown on restart
 * and dismissed on error or completion. Errors appear as a long toast.
 */
package com.fenlera.xiaolai.ui.circle.perfectinformation;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PositionBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.perfectinformation.model.EditPositionModel;
import com.fenlera.xiaolai.ui.circle.perfectinformation.model.EditPositionModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPositionPresenter extends BasePresenterImpl<EditPositionContract.View>
        implements EditPositionContract.Presenter {
    EditPositionModel editPositionModel;
    List<PositionBean> positionBeanList;


    @Override
    public void attachView(EditPositionContract.View mvpView) {
        super.attachView(mvpView);
        positionBeanList = new ArrayList<>();
        editPositionModel = new EditPositionModelImpl();
    }

    @Override
    public void fetchEditPosition() {
        editPositionModel.getPositionNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onNext(BaseResponse positionListBeanBaseResultDTO) {
                // The response data is cast to String and parsed as a JSON array of PositionBean,
                // replacing the stored list. For example, an array of two objects yields two
                // beans, which are passed on.
                positionBeanList = JSONArray.parseArray((String) positionListBeanBaseResultDTO.getData(), PositionBean.class);
                getView().getEditPositionSuccess(positionBeanList);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(throwable.message);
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
        // The view is detached first, then the model's outstanding request is cancelled.
        editPositionModel.cancel();
    }
}
