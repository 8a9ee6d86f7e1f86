/*
 * Loads the two points balances for the points view through MineIntegralModel. attachView creates
 * the model. Each fetch passes the view's context and a subscriber that parses the response data
 * as a JSON string and forwards its balance field as text. Errors show their message in a long
 * toast, while completion and restart do nothing. detachView cancels the model's requests after
 * detaching.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.MineIntegralModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.MineIntegralModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class MineIntegralPresenter extends BasePresenterImpl<MineIntegralContract.View>
    implements MineIntegralContract.Presenter {

    /**
     * Created in attachView, so both fetch methods and detachView need a view to have been
     * attached first.
     */
    MineIntegralModel mineIntegralModel;

    @Override
    public void attachView(MineIntegralContract.View view) {
        super.attachView(view);
        mineIntegralModel = new MineIntegralModelImpl();

    }

    @Override
    public void fetchMineIntegral() {
        mineIntegralModel.getMineIntegralNetword(getView().getContext(), new BaseSubscriber(getView()
            .getContext()) {
            @Override
            public void onNext(BaseResponse datas) {
                // The data must be a JSON string, or the cast fails. For example,
                // {"balance":"12.50"} passes the text 12.50 to the view.
                String data = (String) datas.getData();
                JSONObject jsonObject = JSON.parseObject(data);
                // getString gives null when balance is absent, and that null then reaches the
                // view's number parse.
                String mineIntegral = jsonObject.getString("balance");
                MineIntegralPresenter.this.getView().showMineIntegralData(mineIntegral);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                ToastUtils.showMessageLong(responseThrowable.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void fetchIntegralManager() {
        mineIntegralModel.getIntegralManagerNetword(getView().getContext(), new BaseSubscriber(getView()
            .getContext()) {
            @Override
            public void onNext(BaseResponse datas) {
                // Same parsing as fetchMineIntegral. Only the model call and the view method
                // differ.
                String data = (String) datas.getData();
                JSONObject jsonObject = JSON.parseObject(data);
                String mineIntegral = jsonObject.getString("balance");
                MineIntegralPresenter.this.getView().showIntegralManager(mineIntegral);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                ToastUtils.showMessageLong(responseThrowable.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Pending model requests are cancelled once the view is detached.
        mineIntegralModel.cancel();
    }
}
