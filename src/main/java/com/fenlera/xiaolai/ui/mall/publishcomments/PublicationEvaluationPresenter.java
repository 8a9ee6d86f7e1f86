/*
 * Builds and submits the goods reviews for one order. getEvaluationList fills the caller's
 * EvaluationBean list, one default review per ordered goods item, in the same order as the goods,
 * and hands both lists to the view. commitDynamic then changes that same list in place. It either
 * clears the image data of one entry, or uploads every chosen photo and spreads the returned URLs
 * back over the entries by itemType index. commit sends the whole list as a JSON array through
 * PublicCommentsModelImpl and reports the response to the view.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.fenlera.xiaolai.bean.BaseResponse;
import com.fenlera.xiaolai.bean.EvaluationBean;
import com.fenlera.xiaolai.bean.FileResult;
import com.fenlera.xiaolai.bean.ImageUris;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.http.SimpleSubscriber;
import com.fenlera.xiaolai.mvp.BasePresenterImpl;
import com.fenlera.xiaolai.task.UploadImageTask;
import com.fenlera.xiaolai.util.LogUtils;
import com.fenlera.xiaolai.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublicationEvaluationPresenter extends
    BasePresenterImpl<PublicationEvaluationContract.View> implements
    PublicationEvaluationContract.Presenter {

  /**
   * Created in attachView and registered with addModel, so commit only works after a view is
   * attached.
   */
  private PublicCommentsModelImpl mPublicCommentsModel;

  public PublicationEvaluationPresenter() {
  }

  @Override
  public void attachView(PublicationEvaluationContract.View view) {
    super.attachView(view);
    // Runs after super.attachView, so the model is registered for the view that was just attached.
    mPublicCommentsModel = new PublicCommentsModelImpl();
    addModel(mPublicCommentsModel);
  }

  @Override
  public void detachView() {
    super.detachView();
  }

  @Override
  public void getEvaluationList(String shopId, ArrayList<EvaluationBean> evaluationSubmitEntry,
      ArrayList<OrderGoodsBean> goodList) {
    // Clearing first means a repeated call rebuilds the list instead of appending duplicates;
    // entry i keeps matching goodList item i.
    evaluationSubmitEntry.clear();
    for (OrderGoodsBean dataBean : goodList) {
      EvaluationBean evaluationBean = new EvaluationBean();
      evaluationBean.setShopId(shopId);
      // Every entry starts anonymous ("1"), with comment tag "5" and a fixed positive text, so a
      // user who edits nothing still submits a complete review.
      evaluationBean.setIsAnonymous("1");
      evaluationBean.setGoodsId(dataBean.getGoodsId());
      evaluationBean.setGoodsName(dataBean.getGoodsName());
      evaluationBean.setSpecTitle(dataBean.getSpecTitle());
      evaluationBean.setCommentTag("5");
      evaluationBean.setContent("好评，十分满意购物的体验");
      evaluationSubmitEntry.add(evaluationBean);
    }
    getView().updateGoodLists(goodList, evaluationSubmitEntry);
  }

  @Override
  public void commitDynamic(int itemType, List<ImageUris> images, String orderId,
      ArrayList<EvaluationBean> mevaluationSubmitEntry) {
    // Without photos, only the entry at itemType is marked as having no image and gets an empty
    // list; the other entries are serialized with whatever image fields they already hold.
    if (images == null || images.size() == 0){
      ArrayList<EvaluationBean.CommentImageListBean> list=new ArrayList<>();
      mevaluationSubmitEntry.get(itemType).setHasImage(String.valueOf(0));
      mevaluationSubmitEntry.get(itemType).setCommentImageList(list);
      commit(orderId,JSONArray.toJSONString(mevaluationSubmitEntry));
    }else {
      // All photos of all items are flattened in order into one upload, so the order of the
      // results is what lets them be split back per item below.
      ArrayList<Uri> uris = new ArrayList<>();
      for (ImageUris x : images) {
        uris.addAll(x.getPhotos());
      }
      new UploadImageTask(getView().getContext(), uris).run(getView(),
          new UploadImageTask.OnUploadListener() {
            @Override
            public void onSuccess(List<FileResult> results) {
              getView().showProgressDialog();
              List<EvaluationBean.CommentImageListBean> list = new ArrayList<>();
              for (FileResult fileResult : results) {
                EvaluationBean.CommentImageListBean ls = new EvaluationBean.CommentImageListBean();
                ls.setImageUrl(fileResult.getUrl());
                ls.setImageWidth(fileResult.getWidth());
                ls.setImageHeight(fileResult.getHeight());
                list.add(ls);
              }
              // Walks the results with a running offset; for example, items with 2 and 3 photos
              // get results [0,2) and [2,5). An item with zero photos gets an empty slice and
              // hasImage "0".
              int start = 0;
              for (ImageUris x : images) {
                int end = start + x.getPhotos().size();
                // subList is a view onto list, not a copy, and it is stored directly in the entry.
                List<EvaluationBean.CommentImageListBean> ls = list.subList(start, end);
                mevaluationSubmitEntry.get(x.getItemType())
                    .setHasImage(String.valueOf(ls.size() == 0 ? 0 : 1));
                mevaluationSubmitEntry.get(x.getItemType()).setCommentImageList(ls);
                start = end;
              }
              // Serialized with fastjson after all slices are assigned, so every item's images are
              // included in one request.
              commit(orderId,JSONArray.toJSONString(mevaluationSubmitEntry));
            }

            @Override
            public void onError(String msg) {
              UploadImageTask.OnUploadListener.super.onError(msg);
            }
          });
    }
  }

  public void commit(String orderId, String json) {
    mPublicCommentsModel
        .getPublicComments(getView().getContext(), orderId, json,
            new SimpleSubscriber(getView()) {
              @Override
              public void onNext(BaseResponse baseResponse) {
                // The dialog shown after a successful upload is dismissed here, whatever the
                // response code.
                getView().disProgressDialog();
                // Only code 200 counts as success; any other code is just logged, and
                // commitSuccess is not called.
                if (baseResponse.getCode() == 200) {
                  ToastUtils.showCenterMessageShort("提交成功");
                  getView().commitSuccess(true);
                } else {
                  LogUtils.e("message：" + baseResponse.getMessage());
                }
              }
            });
  }
}
