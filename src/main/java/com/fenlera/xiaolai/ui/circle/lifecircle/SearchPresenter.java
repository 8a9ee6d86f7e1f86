/*
 * Loads hot searches and search history and clears history through a SearchModel, then turns each
 * response into data for the attached view. attachView must run before any fetch method, because
 * it creates the model and the lists that the callbacks write to. Each fetch passes the view's
 * context and a BaseSubscriber whose callbacks parse the response's data string with fastjson and
 * call back into the view. detachView cancels the model's work after the base class detaches the
 * view.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.HotSearchBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SearchModel;
import com.fenlera.xiaolai.ui.circle.lifecircle.model.SearchModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract.Presenter {

    /**
     * Created in attachView and cancelled in detachView, so it is null before the first attach.
     */
    SearchModel searchModel;
    List<HotSearchBean> hotSearchBean;
    List<String> historyTitle;

    @Override
    public void attachView(SearchContract.View view) {
        super.attachView(view);

        searchModel = new SearchModelImpl();
        hotSearchBean = new ArrayList<>();
        historyTitle = new ArrayList<>();
    }

    @Override
    public void fetchHotSearch() {

        searchModel.getHotSearchNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {

            @Override
            public void onNext(BaseResponse value) {

                // The data must be a String holding a JSON array; each element maps to one
                // HotSearchBean, and the parsed list replaces the previous one.
                hotSearchBean = JSONArray.parseArray(((String)value.getData()), HotSearchBean.class);

                getView().showHotSearch(hotSearchBean);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

                ToastUtils.showMessageLong(e.message);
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
    public void fetchHistorySearch() {

        searchModel.getHistorySearchNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {

            @Override
            public void onNext(BaseResponse value) {

                // Only null or the exact string "[]" count as empty, and the view then receives
                // null rather than an empty list, so showHistorySearch must accept null.
                if(value.getData() == null || value.getData().equals("[]")){
                    getView().showHistorySearch(null);
                }else {
                    // Any other data is a JSON object whose "dataList" array holds plain strings,
                    // so {"dataList":["tea","bike"]} yields the list [tea, bike].
                    String dataListJson = JSON.parseObject((String) value.getData()).getString("dataList");
                    historyTitle = JSONArray.parseArray(dataListJson, String.class);

                    getView().showHistorySearch(historyTitle);
                }
            }

            @Override
            public void onReStart() {
                // Only the history fetch shows a progress dialog; both onError and onCompleted
                // dismiss it, so it closes on either outcome.
                getView().showProgressDialog();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

                getView().disProgressDialog();
                ToastUtils.showMessageLong(e.message);
            }

            @Override
            public void onCompleted() {

                getView().disProgressDialog();
            }
        });
    }

    @Override
    public void fetchDelHistorySearch() {

        searchModel.clearHistorySearchNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {

            @Override
            public void onNext(BaseResponse value) {

                // The response body is ignored, and any successful emission counts as a cleared
                // history.
                getView().showDelHistorySuccess();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {

                ToastUtils.showMessageLong(e.message);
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

        // The model's in-flight requests are cancelled so their callbacks do not reach a view that
        // is no longer attached.
        searchModel.cancel();
    }
}
