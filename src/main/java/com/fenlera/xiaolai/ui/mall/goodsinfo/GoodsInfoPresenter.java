/*
 * Loads a single goods record and adds it to the cart, both by the goods id fixed at construction.
 * start shows the waiting state and then loads the record, which is passed to the view on success.
 * Adding to the cart goes through a progress subscriber and reports the server's message as a
 * toast.
 */
package com.fenlera.xiaolai.ui.mall.goodsinfo;

import com.fenlera.xiaolai.bean.BaseResponse2;
import com.fenlera.xiaolai.bean.mall.GoodsInfo;
import com.fenlera.xiaolai.http.newHttp.ProgressSubscriber;
import com.fenlera.xiaolai.http.newHttp.StateSubscriber;
import com.fenlera.xiaolai.mvp.newMvpPart.BasePresenterImpl3;
import com.fenlera.xiaolai.util.ToastUtils;

class GoodsInfoPresenter extends BasePresenterImpl3<GoodsInfoContract.View> implements GoodsInfoContract.Presenter {
    private String mGoodsId;

    GoodsInfoPresenter(String goodsId) {
        mGoodsId = goodsId;
    }

    @Override
    public void start() {
        // The view enters its waiting state before the request is sent. The StateSubscriber
        // receives the same view and is what leaves that state.
        getView().toWaiting();

        fetchGoodsInfoById();
    }

    @Override
    public void fetchGoodsInfoById() {
        getApiStore().getGoodsDetail(mGoodsId, new StateSubscriber<GoodsInfo>(getView()) {
            @Override
            protected void onSuccess(GoodsInfo info) {
                GoodsInfoPresenter.this.getView().updateGoodsInfoViews(info);
            }
        });
    }

    @Override
    public void addGoodsToCart(String specSkuId, int quantity, String remark) {
        // Only the specSkuId, quantity and remark vary per call. The goods id is always the one
        // given to the constructor.
        getApiStore().addGoodsToCart(mGoodsId, specSkuId, quantity, remark,
                new ProgressSubscriber<Object>(getView()) {
                    @Override
                    protected void onSuccess(Object o) {

                    }

                    // The overload that gets the whole response shows its message. The one that
                    // gets only the payload does nothing, so success is visible to the user only
                    // through the toast.
                    @Override
                    protected void onSuccess(BaseResponse2<Object> base) {
                        ToastUtils.showResponseMessage(base);
                    }
                });
    }
}
