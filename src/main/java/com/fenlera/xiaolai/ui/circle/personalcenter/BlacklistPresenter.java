/*
 * Loads blacklist pages and removes users through BlacklistModel, turning each network result into
 * a call on the attached view. attachView creates the model, so the fetch methods need an attached
 * view first, and detachView cancels the model's requests. Page data arrives as a JSON string that
 * is parsed into a BlacklistBean before it reaches the view.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.BlacklistBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.BlacklistModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.BlacklistModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class BlacklistPresenter  extends BasePresenterImpl<BlacklistContract.View>  implements  BlacklistContract.Presenter{

     BlacklistModel blacklistModel;
     /**
      * Holds the last parsed page and is replaced on each successful load.
      */
     BlacklistBean  blacklistBean;

    @Override
    public void attachView(BlacklistContract.View view) {
        super.attachView(view);
        blacklistBean = new BlacklistBean();
        blacklistModel = new BlacklistModelImpl();
    }

    @Override
    public void fetchBlacklistData( int  pageIndex) {
        blacklistModel.getBlacklistNetword(getView().getContext(), pageIndex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The response data is cast to String and parsed with fastjson into a
                // BlacklistBean.
                blacklistBean = JSONObject.parseObject(((String) baseResponse.getData()), BlacklistBean.class);
                getView().showBlacklistData(blacklistBean);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Loading is closed first. A network error then shows the no-network view, and any
                // other error shows the fault view plus the error's message.
                getView().completeLoading();
                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(e.message);
                }
            }
        });
    }

    @Override
    public void fetchToBlack( String  blackUserId) {
        blacklistModel.setToBlackNetword(getView().getContext(),blackUserId, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Passes back the requested id rather than a position, so the view can find the
                // row even after other rows were removed.
                getView().showToBlackSuccess(blackUserId);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }

            @Override
            public void onReStart() {
                // onReStart opens the progress dialog, and onCompleted or onError closes it.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }
        });
    }


    @Override
    public void detachView() {
        super.detachView();
        // Cancels the model's pending requests once the view is detached.
        blacklistModel.cancel();
    }

}
