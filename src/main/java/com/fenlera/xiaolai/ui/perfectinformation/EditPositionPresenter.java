/*
 * Loads the list of positions through EditPositionModel and returns it to the position-editing
 * view as PositionBean objects. attachView must run first because it creates the model and the
 * list. fetchEditPosition then takes the view's context, and the subscriber's callbacks drive the
 * view: onReStart shows the progress dialog, onError or onCompleted hides it, and onNext delivers
 * the parsed list. detachView calls the model's cancel after the base detach.
 */
package com.fenlera.xiaolai.ui.perfectinformation;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PositionBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.perfectinformation.model.EditPositionModel;
import com.fenlera.xiaolai.ui.perfectinformation.model.EditPositionModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPositionPresenter extends BasePresenterImpl<EditPositionContract.View>
        implements EditPositionContract.Presenter {
    /**
     * Holds the latest parsed result. It starts as an empty list, and each response replaces it
     * rather than adding to it.
     */
    List<PositionBean> positionBeanList;
    EditPositionModel editPositionModel;

    @Override
    public void attachView(EditPositionContract.View view) {
        super.attachView(view);
        positionBeanList = new ArrayList<>();
        editPositionModel = new EditPositionModelImpl();
    }

    @Override
    public void fetchEditPosition() {
        // getView() must return the attached view, so call this only between attachView and
        // detachView. The same context goes to both the model and the subscriber.
        editPositionModel.getPositionNetword(getView().getContext(), new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to String, so the payload must be JSON array text.
                // fastjson maps each element to a PositionBean.
                positionBeanList = JSONArray.parseArray((String) baseResponse.getData(), PositionBean.class);
                getView().getEditPositionSuccess(positionBeanList);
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
        // Runs after the base detach, so the model's outstanding work is cancelled as the view
        // goes away.
        editPositionModel.cancel();
    }
}
