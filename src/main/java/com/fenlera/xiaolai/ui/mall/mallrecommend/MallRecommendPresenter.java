/*
 * Mediates between the recommend screen and its model. attachView creates a fresh paging helper
 * and model and registers the model. Each fetch passes the view's context and a SimpleSubscriber
 * whose onNext parses the response data string with fastjson and calls back into the view.
 * detachView cancels the model's outstanding requests.
 */
package com.fenlera.xiaolai.ui.mall.mallrecommend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.ContentClassBean;
import com.fenlera.xiaolai.bean.mall.MallHomeBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class MallRecommendPresenter extends BasePresenterImpl<MallRecommendContract.View> implements MallRecommendContract.Presenter{

  private PageMemoHelper mPageMemoHelper;
  private MallRecommendModelImpl mMallRecommendModel;

  @Override
  public void attachView(MallRecommendContract.View view) {
    super.attachView(view);
    // A new helper on each attach, so paging starts over whenever a view is attached.
    mPageMemoHelper = new PageMemoHelper();
    mMallRecommendModel = new MallRecommendModelImpl();
    addModel(mMallRecommendModel);
  }

  @Override
  public void fetchContentClassDetail(String classId) {
    mMallRecommendModel.fetchContentClassDetail(getView().getContext(), classId, new SimpleSubscriber(getView().getContext()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        // The response data is cast to String and parsed as a JSON array of content entries for
        // the header pager.
        List<MallHomeBean.ContentBean> content_detail_list = JSONArray.parseArray((String) baseResponse.getData(), MallHomeBean.ContentBean.class);
        getView().showContentClassDetail(content_detail_list);
      }
    });
  }

  @Override
  public void fetchGoodsContainedInContentClass(boolean isPullDown, String classId) {
    mMallRecommendModel.fetchGoodsContainedInContentClass(getView().getContext(), classId, isPullDown, mPageMemoHelper, new SimpleSubscriber(getView().getContext()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        // The data is a JSON object whose "dataList" field holds the goods of the requested page.
        JSONObject jsonObject = JSON.parseObject((String)baseResponse.getData());
        List<ContentClassBean> contentClassBeans = JSON.parseArray(jsonObject.getString("dataList"), ContentClassBean.class);
        // A missing or empty page calls restore on the paging helper and sends the view an empty
        // list instead of null.
        if (contentClassBeans == null || contentClassBeans.size() == 0) {
          mPageMemoHelper.restore();
          getView().showGoodsContainedInContentClass(isPullDown, new ArrayList<ContentClassBean>(0));
        }
        else {
          getView().showGoodsContainedInContentClass(isPullDown, contentClassBeans);
        }
        // completeRefresh is also called from onError and onCompleted, so the pull indicator stops
        // however the request ends.
        getView().completeRefresh();
      }

      @Override
      public void onError(ExceptionHandle.ResponseThrowable e) {
        super.onError(e);
        getView().completeRefresh();
      }

      @Override
      public void onCompleted() {
        super.onCompleted();
        getView().completeRefresh();
      }
    });
  }

  @Override
  public void detachView() {
    super.detachView();
    // Cancels the model's registered requests once the base presenter has detached the view.
    mMallRecommendModel.cancel();
  }
}
