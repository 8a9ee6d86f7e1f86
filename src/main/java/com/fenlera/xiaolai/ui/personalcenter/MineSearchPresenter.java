/*
 * Sends the follow-search screen's two network requests and turns each response into a call on the
 * attached view. attachView creates the model and an empty bean, so it must run before either
 * fetch method; detachView cancels the model's pending work. Each request passes a BaseSubscriber
 * whose onReStart shows a progress dialog and whose onCompleted or onError dismisses it.
 */
package com.fenlera.xiaolai.ui.personalcenter;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineAttentionBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.personalcenter.model.MineSearchModel;
import com.fenlera.xiaolai.ui.personalcenter.model.MineSearchModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import org.json.JSONException;

public class MineSearchPresenter extends BasePresenterImpl<MineSearchContract.View> implements MineSearchContract.Presenter {
    /**
     * Created in attachView; it is null before that call.
     */
    MineSearchModel mineSearchModel;
    MineAttentionBean mineAttentionBean;

    @Override
    public void attachView(MineSearchContract.View view) {
        super.attachView(view);
        mineAttentionBean = new MineAttentionBean();
        mineSearchModel = new MineSearchModelImpl();
    }

    @Override
    public void fetchMineSearch(String keyWord, int pageIndex) {
        mineSearchModel.getMineSearchNetword(getView().getContext(), keyWord, pageIndex, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                    // The response data is cast to a String and parsed with fastjson into a new
                    // bean for each page, replacing the field.
                    mineAttentionBean = JSONObject.parseObject((String) baseResponse.getData(), MineAttentionBean.class);
                    getView().showMineSearchData(mineAttentionBean);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // A network error switches the view to its no-network page; any other error shows
                // the fault page and toasts the error message.
                if (e.code == ExceptionHandle.NETWORK_ERROR){
                    getView().getNoNetWork();
                }else{
                    getView().getNoPageFault();
                ToastUtils.showMessageLong(e.message);
                }
            }

            @Override
            public void onCompleted() {
                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void fetchSearchSetWhetherAttention(int attentionedId, int flag) {
        mineSearchModel.setSearchAttentionNetword(getView().getContext(), attentionedId, flag, new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // If the data is not valid JSON or has no attentionStatus key, the stack trace is
                // printed and the view still gets true with status 0.
                int attentionStatus = 0;
                try {
                    attentionStatus = new org.json.JSONObject((String) baseResponse.getData()).getInt("attentionStatus");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                getView().showAttentionSuccess(true,attentionStatus);
            }

            @Override
            public void onReStart() {
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                getView().disProgressDialog();
                // Reporting false makes the activity leave the clicked row unchanged.
                getView().showAttentionSuccess(false,0);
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
        // The model's requests are cancelled after the base class detaches the view.
        mineSearchModel.cancel();
    }
}
