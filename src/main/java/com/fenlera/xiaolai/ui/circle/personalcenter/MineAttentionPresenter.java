/*
 * Loads pages of followed users and sends follow toggles through the model, then reports each
 * result to the view. attachView must run before any fetch, because it creates the model that the
 * fetch methods call. Page responses carry a JSON string that fastjson parses into
 * MineAttentionBean before it goes to the view. Errors split into a no-network page or a
 * page-fault page with a toast. detachView cancels the model's pending work.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import android.os.Build;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineAttentionBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.MineAttentionModel;
import com.fenlera.xiaolai.ui.circle.personalcenter.model.MineAttentionModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import org.json.JSONException;

public class MineAttentionPresenter extends BasePresenterImpl<MineAttentionContract.View>
        implements MineAttentionContract.Presenter{
    MineAttentionModel mineAttentionModel;
    MineAttentionBean mineAttentionBean;

    @Override
    public void attachView(MineAttentionContract.View mView) {
        super.attachView(mView);
        // The model and an empty bean are created only here, so a fetch before attachView would
        // find a null model.
        mineAttentionBean = new MineAttentionBean();
        mineAttentionModel = new MineAttentionModelImpl();
    }

    @Override
    public void clickBaseButton(View v) {
        // The screen's base button, shown as find friend on an empty own list, opens the main
        // activity with the value 5.
        UINavUtils.navToMainActivity(getView().getContext(),5);
    }

    @Override
    public void fetchMineAttention(int currentPage,String userId) {
        mineAttentionModel.getMineAttentionNetword(getView().getContext(), currentPage,userId,new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse mineAttentionResponse) {
                // The response data is treated as a JSON string and parsed whole; the bean object
                // is replaced on every page rather than merged.
                mineAttentionBean = JSONObject.parseObject((String) mineAttentionResponse.getData(),MineAttentionBean.class);
                getView().showMineAttentionData(mineAttentionBean);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // Loading is ended before the error state is chosen, so the spinner never stays
                // over the error page.
                getView().completeLoading();
                // 1002：无网络
                if (e.code == ExceptionHandle.NETWORK_ERROR) {
                    getView().getNoNetWork();
                } else {
                    getView().getNoPageFault();
                    ToastUtils.showMessageLong(e.message);
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onReStart() {

            }
        });
    }

    //關注業務接口
    @Override
    public void fetchSetWhetherAttention(int accountId, int status, int position) {
        // Every success, error and completion goes back through getView(), which links this call
        // to the view that is attached at the time.
        mineAttentionModel.setAttentionNetword(getView().getContext(), accountId, status, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse attentionResponse) {
                // If the JSON cannot be parsed, the status stays 0, yet the result is still
                // reported as success with that 0.
                int attentionStatus = 0;
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject((String) attentionResponse.getData());
                    attentionStatus = jsonObject.getInt("attentionStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getView().showAttentionSuccess(true,attentionStatus,position);
            }

            @Override
            public void onReStart() {
                // The progress dialog is shown only below Lollipop; on newer versions the toggle
                // gives no dialog, and the later dismiss calls still run.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                    getView().showProgressDialog();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // A failure reports false with status 0, so the activity keeps the row's old
                // status.
                getView().showAttentionSuccess(false,0,position);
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
        // Pending requests are cancelled after the base detach, so later callbacks do not reach a
        // view that is gone.
        mineAttentionModel.cancel();
    }
}
