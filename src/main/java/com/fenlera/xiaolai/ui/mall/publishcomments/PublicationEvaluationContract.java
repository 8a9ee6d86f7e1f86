/*
 * Pairs the evaluation screen's presenter and view. The presenter builds the evaluation list for
 * the shop's goods and submits it with photos for an order. The view shows the list, reports row
 * edits through CommitDataListener and is told when submission succeeds.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import com.fenlera.xiaolai.bean.EvaluationBean;
import com.fenlera.xiaolai.bean.ImageUris;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.ArrayList;
import java.util.List;

public class PublicationEvaluationContract {

  interface Presenter extends BasePresenter<PublicationEvaluationContract.View> {

    //获取评论列表
    void getEvaluationList(String shopId, ArrayList<EvaluationBean> evaluationList, ArrayList<OrderGoodsBean> goodsBeanList);

    /**
     * index, the photo entries and the evaluations all come from the view's shared state at the
     * moment of commit.
     */
    void commitDynamic(int index, List<ImageUris> mUris, String orderId, ArrayList<EvaluationBean>
      evaluationList);

  }

  interface View extends BaseView, CommitDataListener {
    //刷新商品列表
    void updateGoodLists(ArrayList<OrderGoodsBean> goodsBeanList, ArrayList<EvaluationBean> list);

    void commitSuccess(boolean result);

  }


}
