/*
 * Drives an article detail screen: it reads and changes whether the user likes the article and
 * loads the goods linked to it, passing each server reply to the attached view. attachView builds
 * the model from the view's context. setId must run before any request, because each request
 * passes mArticleNo or mContentId as stored, and both are null until then.
 */
package com.fenlera.xiaolai.ui.mall.plantcommunity;

import com.alibaba.fastjson.JSON;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.util.CollectionUtils;

import java.util.List;

class PlantArticleDetailPresenter extends BasePresenterImpl<PlantArticleDetailContract.View>
    implements PlantArticleDetailContract.Presenter {

  /**
   * The server's like-status string is compared with these two values; any other value leaves the
   * view unchanged.
   */
  private static final String STATUS_UN_LIKE = "0";
  private static final String STATUS_LIKED = "1";

  private PlantArticleDetailContract.Model mModel;
  private String mContentId;
  private String mArticleNo;

  public void setId(String contentId, String articleNo) {
    mContentId = contentId;
    mArticleNo = articleNo;
  }

  @Override
  public void attachView(PlantArticleDetailContract.View view) {
    mModel = new PlantArticleDetailModelImpl(view.getContext());
    addModel(mModel);
    super.attachView(view);
  }

  @Override
  public void queryIsLiked() {
    mModel.queryIsLiked(mArticleNo, new SimpleSubscriber<BaseResponse<String>>(getView(), false) {
      @Override
      public void onNext(BaseResponse<String> stringBaseResponse) {
        // Calling equals on the constant means a null data value matches neither branch instead of
        // throwing.
        if (STATUS_UN_LIKE.equals(stringBaseResponse.getData())) {
          getView().showLike(false);
        } else if (STATUS_LIKED.equals(stringBaseResponse.getData())) {
          getView().showLike(true);
        }
      }
    });
  }

  @Override
  public void likeArticle() {
    mModel.likeArticle(mArticleNo, new SimpleSubscriber<BaseResponse<String>>(getView()) {
      @Override
      public void onNext(BaseResponse<String> stringBaseResponse) {
        // After a like request the status is fetched again, so the view shows the server's state
        // rather than a locally flipped one.
        queryIsLiked();
      }
    });
  }

  @Override
  public void getArticleGoods() {
    mModel.getArticleGoods(mContentId, new SimpleSubscriber<BaseResponse<String>>(getView()) {
      @Override
      public void onNext(BaseResponse<String> response) {
        // The data arrives as a JSON array string; if the parsed list is empty, showArticleGoods
        // is not called.
        List<OrderGoodsBean> goodsBeanList = JSON
            .parseArray(response.getData(), OrderGoodsBean.class);
        if (!CollectionUtils.isEmpty(goodsBeanList)) {
          getView().showArticleGoods(goodsBeanList);
        }
      }
    });
  }
}
