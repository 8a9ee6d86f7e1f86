package com.fenlera.xiaolai.ui.mall.plantcommunity;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.PlantContentBean;
import com.fenlera.xiaolai.bean.memo.PageMemoHelper;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.ArrayList;
import java.util.List;

public class PlantCommunityPresenter extends BasePresenterImpl<PlantCommunityContract.View> implements PlantCommunityContract.Presenter {

  private PageMemoHelper mPageMemoHelper;
  private PlantCommunityModelImpl mPlantCommunityModel;

  @Override
  public void attachView(PlantCommunityContract.View view) {
    super.attachView(view);
    mPageMemoHelper = new PageMemoHelper();
    mPlantCommunityModel = new PlantCommunityModelImpl();
    addModel(mPlantCommunityModel);
  }

  @Override
  public void fetchPlantList(boolean isFirstPage) {
    mPlantCommunityModel.fetchPlantList(getView().getContext(), isFirstPage, mPageMemoHelper, new SimpleSubscriber(getView().getContext()) {
      @Override
      public void onNext(BaseResponse baseResponse) {
        List<PlantContentBean> list = JSON.parseArray(JSON.parseObject((String) baseResponse.getData()).getString("dataList"), PlantContentBean.class);
        if (list == null || list.size() == 0) {
          mPageMemoHelper.restore();
          list = new ArrayList<>(0);
        }
        getView().showPlantList(isFirstPage, list);
      }

      @Override
      public void onError(ExceptionHandle.ResponseThrowable e) {
        super.onError(e);
        mPageMemoHelper.restore();
        getView().completeRefresh();
      }
    });
  }

  @Override
  public void detachView() {
    super.detachView();
    mPlantCommunityModel.cancel();
  }
}
