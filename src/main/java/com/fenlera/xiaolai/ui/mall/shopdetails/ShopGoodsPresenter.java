/*
 * Loads a shop's categories and paged goods for the fragment over HTTP POST. Each request is sent
 * only when UserInfoManager's login check passes and carries the user token and the shop id. The
 * response data string is parsed with fastjson and handed to the view. An error hides the content
 * and shows a no-network or page-fault state. Each subscription is added to RxApiManager under
 * this presenter.
 */
package com.fenlera.xiaolai.ui.mall.shopdetails;

import android.support.v4.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.fenlera.xiaolai.app.UserInfoManager;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.mall.ShopGoodsLeft;
import com.fenlera.xiaolai.bean.mall.ShopGoodsRight;
import com.fenlera.xiaolai.http.BaseSubscriber;
import com.fenlera.xiaolai.http.ExceptionHandle;
import com.fenlera.xiaolai.http.RetrofitClient;
import com.fenlera.xiaolai.http.RxApiManager;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;

import java.util.List;
import java.util.Map;

import rx.Subscription;

class ShopGoodsPresenter extends BasePresenterImpl<ShopGoodsContract.View> implements
    ShopGoodsContract.Presenter {

  @Override
  public void fecthLeftList(String shopId) {
    // No request is sent unless login(...) returns true.
    if (UserInfoManager.getInstance().login(getView().getContext())) {
      Map<String, String> paramMap = new ArrayMap<>();
      paramMap.put("token", UserInfoManager.getInstance().getToken());
      paramMap.put("shopId", shopId);
      final Subscription subscription = RetrofitClient.getInstance(getView().getContext())
          .post("https://api.shop.example/api-mall/app-api/shop/getShopCategory", paramMap, new BaseSubscriber<String>(
              getView().getContext()) {
            @Override
            public void onReStart() {

            }

            @Override
            public void onNext(BaseResponse shopGoodsLeftList) {
              // The data field is cast to a String holding a JSON array and parsed into
              // ShopGoodsLeft items through a TypeReference, which keeps the element type despite
              // erasure.
              List<ShopGoodsLeft> list = JSONObject
                  .parseObject((String) shopGoodsLeftList.getData(),
                      new TypeReference<List<ShopGoodsLeft>>() {
                      }.getType());
              getView().updateShopInfoLeft(list);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable exception) {
              // Loading is ended and the content hidden first; only the error view that follows
              // depends on the code.
              getView().completeLoading();
              getView().hideContentView();
              // NETWORK_ERROR: no network
              if (exception.code == ExceptionHandle.NETWORK_ERROR) {
                getView().showNoNetWork();
              }
              else {
                getView().showPageFault();
              }
            }

            @Override
            public void onCompleted() {
              getView().completeLoading();
            }
          });
      RxApiManager.get().add(this, subscription);
    }
  }

  @Override
  public void frcthListById(String shopId, int cateId, int pageIndex
                               ) {
    if (UserInfoManager.getInstance().login(getView().getContext())) {
      Map<String, String> paramMap = new ArrayMap<>();
      paramMap.put("token", UserInfoManager.getInstance().getToken());
      paramMap.put("shopId", shopId);
      // Ids and paging values are sent as decimal strings, so cateId 12 and pageIndex 2 become
      // "12" and "2". pageSize is fixed at 20 items.
      paramMap.put("cateId", cateId+"");
      paramMap.put("pageIndex", pageIndex+"");
      paramMap.put("pageSize", "20");
      final Subscription subscription = RetrofitClient.getInstance(getView().getContext())
          .post("https://api.shop.example/api-mall/app-api/shop/getPageGoodsList", paramMap, new BaseSubscriber<String>(
              getView().getContext()) {
            @Override
            public void onReStart() {

            }

            @Override
            public void onNext(BaseResponse shopGoodsLeftList) {
              // Parsed as a single ShopGoodsRight object that holds the page's goods list and its
              // total.
              ShopGoodsRight list = JSON
                  .parseObject((String) shopGoodsLeftList.getData(),
                      ShopGoodsRight.class);
              getView().updateShopInfoViews(list);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable exception) {
              getView().completeLoading();
              getView().hideContentView();
              // NETWORK_ERROR: no network
              if (exception.code == ExceptionHandle.NETWORK_ERROR) {
                getView().showNoNetWork();
              }
              else {
                getView().showPageFault();
              }
            }

            @Override
            public void onCompleted() {
              // completeLoading also runs in updateShopInfoViews, so a successful request calls it
              // twice.
              getView().completeLoading();
            }
          });
      RxApiManager.get().add(this, subscription);
    }
  }


}
