/*
 * Fetches an order's logistics through OrderModel, parses the response data as JSON into
 * ExpressInfo and passes it to the view. With flag 1 and a non-empty own-logistics list, a single
 * shipment goes to showRFTOrderDetail and several go to whenRFTOrder. Flag 2 goes to
 * whenSettleInOrder; any other case calls no view method.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.ExpressInfo;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.OrderModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.OrderModelImpl;
import com.fenlera.xiaolai.util.CollectionUtils;
import com.fenlera.xiaolai.util.ToastUtils;

/**
 * <p>
 * 物流详情界面 Presenter
 * </p>
 *
 */
public class ExpressPresenter extends BasePresenterImpl<ExpressContract.View>
        implements ExpressContract
        .Presenter {

    private OrderModel mOrderModel;

    @Override
    public void attachView(ExpressContract.View view) {
        // The model is created here, so getExpress needs attachView to have run first.
        mOrderModel = new OrderModelImpl();
        super.attachView(view);
    }

    @Override
    public void getExpress(String orderNo) {
        mOrderModel.getExpress(getView().getContext(), orderNo, new SimpleSubscriber(getView(), false) {
            @Override
            public void onNext(BaseResponse response) {
                // Expects the response data to be a JSON string.
                ExpressInfo expressInfo = JSON.parseObject((String) response.getData(), ExpressInfo
                        .class);
                if (expressInfo.getFlag() == 1 && !CollectionUtils.isEmpty(expressInfo
                        .getRftLogisticsList())) { // 自引物流
                    // With one shipment, its tracks are shown directly and the list step is
                    // skipped.
                    if (expressInfo.getRftLogisticsList().size() == 1) {
                        getView().showRFTOrderDetail(expressInfo.getRftLogisticsList().get(0)
                                .getOrderTrack());
                    } else {
                        getView().whenRFTOrder(expressInfo.getRftLogisticsList());
                    }
                } else if (expressInfo.getFlag() == 2) { // 入驻
                    getView().whenSettleInOrder(expressInfo.getPackageList());
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The base error handling runs first, then the error message is shown as a toast.
                super.onError(e);
                ToastUtils.showMessageShort(e.message);
            }
        });
    }

}
