/*
 * Loads blacklist pages and sends removals through BlacklistModel, then hands each result or error
 * back to the attached view. attachView must run before either fetch method, because the model is
 * created there. Each request's subscriber reports to getView() on success or failure, and
 * detachView cancels the model's pending work.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.BlacklistBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.BlacklistModel;
import com.fenlera.xiaolai.ui.personalcenter.model.BlacklistModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class BlacklistPresenter extends BasePresenterImpl<BlacklistContract.View> implements BlacklistContract.Presenter {
    BlacklistModel blacklistModel;
    BlacklistBean blacklistBean;
    @Override
    public void attachView(BlacklistContract.View view) {
        super.attachView(view);
        blacklistBean = new BlacklistBean();
        // The model is built on each attach. Calling a fetch before attachView would use a null
        // model.
        blacklistModel = new BlacklistModelImpl();
    }
    /*
     * 获取黑名单列表
     */
    @Override
    public void fetchBlacklistData(int pageIndex) {
        blacklistModel.getBlacklistNetword(getView().getContext(), pageIndex, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onReStart() {
            }

            @Override
            public void onNext(BaseResponse responses) {
                // The response's data is cast to a JSON string and parsed with fastjson into a
                // BlacklistBean, which replaces the one held before.
                blacklistBean = JSONObject.parseObject((String) responses.getData(), BlacklistBean.class);
                getView().showBlacklistData(blacklistBean);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().completeLoading();
                // A network error gets the no-network screen. Every other code gets the fault
                // screen plus a toast with the server message.
                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(e.message);
                }
            }
        });
    }

    /*
     * 移出黑名单
     */
    @Override
    public void fetchToBlack(String blackUserId) {
        blacklistModel.setToBlackNetword(getView().getContext(), blackUserId, new BaseSubscriber<BaseResponse>(getView().getContext()) {
            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onNext(BaseResponse responses) {
                // The id is the one captured from this call, not read from the response, so the
                // view removes exactly the row that was tapped.
                getView().showToBlackSuccess(blackUserId);
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();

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
        blacklistModel.cancel();
    }
}
