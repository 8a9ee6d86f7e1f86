/*
 * Fetches one page of wishes through WishListModel and passes the parsed result or an error state
 * to the attached view. attachView must run before fetchWishListData, since it creates the model,
 * and detachView calls the model's cancel after detaching.
 */
package com.fenlera.xiaolai.ui.wishwall;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.wish.WishListBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.wishwall.model.WishListModel;
import com.fenlera.xiaolai.ui.wishwall.model.WishListModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class WishListPresenter extends BasePresenterImpl<WishListContract.View> implements WishListContract.Presenter{
    WishListModel wishListModel;
    WishListBean wishListBean;

    @Override
    public void attachView(WishListContract.View view) {
        super.attachView(view);
        wishListModel = new WishListModelImpl();
        wishListBean = new WishListBean();
    }

    @Override
    public void fetchWishListData(int pageIndex) {
        wishListModel.getWishListNetword(getView().getContext(), pageIndex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onReStart() {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable throwable) {
                getView().completeLoading();
                // Network errors get the no-network state; any other error shows the fault page
                // plus the error message as a toast, with completeLoading run first in both cases.
                if (throwable.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(throwable.message);
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                // The response data is cast to a String and parsed as JSON with fastjson into a
                // WishListBean, replacing the one made in attachView.
                wishListBean = JSONObject.parseObject((String) response.getData(), WishListBean.class);
                getView().showWishListData(wishListBean);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        wishListModel.cancel();
    }
}
