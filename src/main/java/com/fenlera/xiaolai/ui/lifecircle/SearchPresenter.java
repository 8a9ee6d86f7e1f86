/*
 * Presenter for the search screen: attachView creates the model and list that fetchHotSearch
 * needs, so it must run first. fetchHotSearch asks the model for hot words, parses the response
 * data as a JSON string into HotSearchBean objects and hands them to the view; a progress dialog
 * is shown on restart and hidden on error or completion. detachView cancels the model's pending
 * work.
 */
package com.fenlera.xiaolai.ui.lifecircle;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.HotSearchBean;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.ui.lifecircle.model.SearchModel;
import com.fenlera.xiaolai.ui.lifecircle.model.SearchModelImpl;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenterImpl<SearchContract.View> implements SearchContract
		.Presenter {
	SearchModel searchModel;
	List<HotSearchBean> hotSearchBean;

	@Override
	public void attachView(SearchContract.View view) {
		super.attachView(view);
		searchModel = new SearchModelImpl();
		hotSearchBean = new ArrayList<>();
	}
	@Override
	public void fetchHotSearch() {
		searchModel.getHotSearchNetword(getView().getContext(), new BaseSubscriber<BaseResponse>(getView().getContext()) {
			@Override
			public void onNext(BaseResponse baseResponse) {
				// The response data is cast to String, so any other type there fails with a
				// ClassCastException.
				hotSearchBean = JSONArray.parseArray((String) baseResponse.getData(), HotSearchBean.class);
				getView().showHotSearch(hotSearchBean);
			}

			@Override
			public void onReStart() {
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
	public void detachView() {
		super.detachView();
		searchModel.cancel();
	}
}
