/*
 * Connects the comment screen to CommentModel. attachView creates the model, fetchCommentContent
 * requests one page and routes the outcome to the view, and detachView cancels pending work.
 * attachView must run before any fetch, because the model is null until then.
 */
package com.fenlera.xiaolai.ui.mall.mallorder;

import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.CommentContentBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.mall.mallorder.model.CommentModel;
import com.fenlera.xiaolai.ui.mall.mallorder.model.CommentModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

public class CommentPresenter extends BasePresenterImpl<CommentContract.View> implements CommentContract.Presenter{
    /**
     * 评论列表接口Bean类
     */
    private CommentContentBean commentContentBean;
    /**
     * M层接口
     */
    private CommentModel commentModel;
    @Override
    public void attachView(CommentContract.View view) {
        super.attachView(view);
        commentContentBean = new CommentContentBean();
        commentModel = new CommentModelImpl();
    }

    @Override
    public void fetchCommentContent(String goodsId, int page, int type) {
        commentModel.getCommentListNetword(getView().getContext(),goodsId,page,type,new BaseSubscriber(getView().getContext()) {
            @Override
            public void onNext(BaseResponse response) {
                // The payload is parsed as a JSON string into a new bean each time, replacing the
                // field rather than merging into it; the pages themselves are accumulated by the
                // fragment's list.
                commentContentBean = JSONObject.parseObject((String) response.getData(), CommentContentBean.class);
                getView().showCommentContentData(commentContentBean);

            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                // The loading state is ended before either error screen is chosen.
                getView().completeLoading();
                // NETWORK_ERROR: no network connection
                if (e.code == ExceptionHandle.NETWORK_ERROR){
                    getView().getNoNetWork();
                } else {
                    // Every other error code shows the fault screen and also toasts the
                    // exception's message.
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
    @Override
    public void detachView() {
        super.detachView();
        // Cancels the model's outstanding request after the base class detaches the view.
        commentModel.cancel();
    }
}
