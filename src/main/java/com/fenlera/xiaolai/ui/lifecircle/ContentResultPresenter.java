/*
 * Runs the content search and like requests for the search screen through ContentResultModel and
 * passes the results to the view. attachView creates the model, so it must run before any fetch,
 * and detachView cancels the model's pending work. Each search response carries its page as a JSON
 * string in getData, which is parsed into MineTopicBean before the view sees it.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.lifecircle.model.ContentResultModel;
import com.fenlera.xiaolai.ui.lifecircle.model.ContentResultModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class ContentResultPresenter  extends BasePresenterImpl<ContentResultContract.View>
        implements ContentResultContract.Presenter {
    ContentResultModel contentResultModel;
    /**
     * Holds the most recently parsed page; each response replaces it instead of merging into it.
     */
    MineTopicBean mineTopicBean;
    @Override
    public void attachView(ContentResultContract.View view) {
        super.attachView(view);
        mineTopicBean=new MineTopicBean();
        contentResultModel=new ContentResultModelImpl();
    }

    @Override
    public void fetchContentResult(String content, int pageIndex) {
        contentResultModel.getContentResultNetword(getView().getContext(),content,pageIndex,new BaseSubscriber(getView().getContext()){

            @Override
            public void onNext(BaseResponse baseResponse) {
                // The cast and parse need the response data to be a JSON string.
                mineTopicBean = JSONObject.parseObject((String) baseResponse.getData(), MineTopicBean.class);
                getView().showContentResult(mineTopicBean);
            }
            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The loading state and the pull are ended here. The toast shows the handler's message.
                getView().completeLoading();
                getView().showContentResultFailed();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }

    @Override
    public void fetchItemClickZan(String dynId, String dynUserId, boolean isLike) {
        contentResultModel.setItemClickZan(getView().getContext(), dynId, dynUserId, isLike, new BaseSubscriber(getView().getContext()){
            @Override
            public void onNext(BaseResponse baseResponse) {
                // The view gets back the same isLike the request was sent with; nothing in the
                // response body is read.
                getView().showItemClickZanSuccess(isLike);
            }

            @Override
            public void onReStart() {

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // On failure only a toast is shown, so the row keeps its previous like state.
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    @Override
    public void detachView() {
        super.detachView();
        contentResultModel.cancel();
    }
}
