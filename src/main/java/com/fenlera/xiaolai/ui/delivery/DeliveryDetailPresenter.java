package com.fenlera.xiaolai.ui.delivery;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.delivery.DeliveryShop;
import com.fenlera.xiaolai.bean.delivery.DeliveryShopGood;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.delivery.model.DeliveryDetailModelImpl;

/**
 * Shop page presenter: the shop itself and the cart. A cart change sends type 1 to add one of the
 * dish and 0 to take one out; the server answers the dish's count now in the cart, as text.
 */
public class DeliveryDetailPresenter extends BasePresenterImpl<DeliveryDetailContract.View>
        implements DeliveryDetailContract.Presenter {

    private DeliveryDetailModelImpl mModel;

    @Override
    public void attachView(DeliveryDetailContract.View view) {
        super.attachView(view);
        mModel = new DeliveryDetailModelImpl();
        addModel(mModel);
    }

    @Override
    public void fetchShopData(int shop_id) {
        mModel.getDeliveryDetailNetword(getView().getContext(), shop_id, new SimpleSubscriber<BaseResponse>(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                getView().showShopInfo(JSON.parseObject((String) response.getData(), DeliveryShop.class));
            }
        });
    }

    @Override
    public void addCart(DeliveryShopGood.GoodBean good, boolean isAdd) {
        mModel.AddToCArt(getView().getContext(), good.getDishId(), isAdd ? 1 : 0, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse response) {
                good.setCount(Integer.valueOf((String) response.getData()));
                getView().addSuccess(good, isAdd);
            }
        });
    }

    @Override
    public void addCartInCart(int position, boolean isAdd, int dishId, String dishCount, int menuPosition) {
        // dishCount is the count the sheet shows and menuPosition the row in the menu.
        mModel.AddToCArt(getView().getContext(), dishId, isAdd ? 1 : 0, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse response) {
                getView().addSuccessInCart(position, isAdd, (String) response.getData(), menuPosition);
            }
        });
    }

    @Override
    public void clearCart(int shop_id) {
        mModel.clearCart(getView().getContext(), shop_id, new SimpleSubscriber<BaseResponse>(getView()) {
            @Override
            public void onNext(BaseResponse response) {
                getView().clearSuccess();
            }
        });
    }
}
