/*
 * Lets the user rate each good of an order and submit all ratings at once. The order id, shop id
 * and goods list come from the intent, and updateGoodLists passes goods and evaluations to the
 * adapter. The adapter gets this activity as its listener, so row edits arrive through the
 * CommitDataListener callbacks, which write into the static evaluations and images lists. The
 * title bar's right button runs commit, which checks each evaluation's text length before anything
 * is sent. commitSuccess closes the screen and opens the order center.
 */
package com.fenlera.xiaolai.ui.mall.publishcomments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.EvaluationListAdapter;
import com.fenlera.xiaolai.bean.EvaluationBean;
import com.fenlera.xiaolai.bean.ImageUris;
import com.fenlera.xiaolai.bean.OrderGoodsBean;
import com.fenlera.xiaolai.mvp.MVPBaseActivity;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.util.UINavUtils;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

public class PublicationEvaluationActivity
  extends MVPBaseActivity<PublicationEvaluationContract.View, PublicationEvaluationPresenter>
  implements PublicationEvaluationContract.View {

  /**
   * Intent extra keys for the order id, the shop id and the serialized goods list, all read in
   * onCreate.
   */
  public static final String EXTRA_ORDER_ID = "ORDER_ID";
  public static final String SHOP_ID = "SHOP_ID";
  public static final String SAVED_ORDER_GOODS = "SAVED_ORDER_GOODS";
  @BindView(R.id.rv_evaluation_list)
  RecyclerView rvEvaluationList;
  /**
   * shopId and orderId are written to and read from the saved state by
   * PublicationEvaluationActivityAutoSaveState. mGoodsList is read from the intent in onCreate.
   */
  @AutoRestore
  String orderId;
  @AutoRestore
  String shopId;
  @AutoRestore
  ArrayList<OrderGoodsBean> mGoodsList;
  private EvaluationListAdapter mEvaluationListAdapter;
  private LinearLayoutManager mLinearManager;
  /**
   * index is zero until a photo callback arrives, and commit sends it as it stands.
   */
  private int index;
  /**
   * This flag is not changed in this class, so a non-null saved bundle is always restored before
   * super.onCreate.
   */
  private static boolean enableSaveState = true;
  /**
   * These lists are static, so every instance of this activity shares them. Each row callback
   * edits evaluations by position, so the list must already hold an entry at every position a row
   * reports.
   */
  private static ArrayList<EvaluationBean> evaluations = new ArrayList<>();
  private static ArrayList<ImageUris> images = new ArrayList<>();

  @Override
  public PublicationEvaluationPresenter createPresenter() {
    return new PublicationEvaluationPresenter();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The restore runs before super.onCreate. The intent reads below then overwrite shopId and
    // orderId with the extras.
    if (enableSaveState && savedInstanceState != null) {
      PublicationEvaluationActivityAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }
    super.onCreate(savedInstanceState);
    orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    shopId = getIntent().getStringExtra(SHOP_ID);
    // The extra must be a serializable ArrayList; the type of its elements is not checked here.
    mGoodsList = (ArrayList<OrderGoodsBean>) getIntent().getSerializableExtra(SAVED_ORDER_GOODS);

    setTitle(R.string.publish_evaluation);
    setRightTitleText(R.string.publish);
    mLinearManager = new LinearLayoutManager(this);
    rvEvaluationList.setLayoutManager(mLinearManager);
    mEvaluationListAdapter = new EvaluationListAdapter(this, this);
    rvEvaluationList.setAdapter(mEvaluationListAdapter);
    mEvaluationListAdapter.setFragmentManager(getSupportFragmentManager());
    // The same static evaluations list is passed here, edited by the row callbacks and sent by
    // commit.
    mPresenter.getEvaluationList(shopId, evaluations, mGoodsList);
    LinearLayout llBaseRightTitlebarContainer = findViewById(R.id
      .ll_base_right_titlebar_container);
    llBaseRightTitlebarContainer.setOnClickListener(view -> commit());
    // images is static, so photo entries from an earlier instance are dropped here.
    images.clear();
  }

  @Override
  public void updateGoodLists(ArrayList<OrderGoodsBean> goodsBeanList, ArrayList<EvaluationBean>
    evaluationList) {
    // Skips the update if the adapter has not been created yet.
    if (mEvaluationListAdapter != null) {
      mEvaluationListAdapter.setData(goodsBeanList, evaluationList);
    }
  }

  @Override
  public void onEditTextClick(ArrayList<EvaluationBean> evaluationList, int position, String
    content) {
    // The list argument is not read. The static evaluations entry at position is edited instead,
    // and an out-of-range position throws IndexOutOfBoundsException.
    evaluations.get(position).setContent(content);
  }

  @Override
  public void onCheckBoxClick(ArrayList<EvaluationBean> evaluationList, int position, boolean
    isAnonymous) {
    // The anonymous flag is stored as the string "1" or "0".
    evaluations.get(position).setIsAnonymous(isAnonymous ? "1" : "0");
  }

  @Override
  public void onStarButtonClick(ArrayList<EvaluationBean> evaluationList, int position, String
    commentTag) {
    evaluations.get(position).setCommentTag(commentTag);
  }

  @Override
  public void onPhotosImageClick(ArrayList<EvaluationBean> evaluationList, int position, List<Uri>
    imageUrls) {
    this.index = position;
    // images holds one entry per row up to position. Rows without photos yet get an empty set, and
    // picking again for a row replaces its entry. index keeps the last row whose photos changed.
    while (images.size() <= position) {
      images.add(new ImageUris(new ArrayList<>(), images.size()));
    }
    // Example: a first pick at position 2 on an empty list adds empty entries 0, 1 and 2, and this
    // line then replaces entry 2 with the picked uris.
    images.set(position, new ImageUris(imageUrls, position));
  }


  /**
   * 提交评论
   */
  private void commit() {
    // Evaluations are checked in order, and the loop stops at the first text under 5 or over 200
    // characters. For example, a 3-character text at row 1 scrolls to row 1, shows the toast and
    // sends nothing.
    for (int i = 0; i < evaluations.size(); i++) {
      String content = evaluations.get(i).getContent();
      if (content.length() > 200 || content.length() < 5) {
        MoveToPosition(mLinearManager, rvEvaluationList, i);
        ToastUtils.showCenterMessageShort("评价内容5-200个字");
        return;
      }
    }
    // This is reached only when every text passes; index, all photo entries, the order id and all
    // evaluations go to the presenter in one call.
    mPresenter.commitDynamic(index, images, orderId, evaluations);
  }

  @Override
  public void commitSuccess(boolean result) {
    // The screen closes first, and the order center is then opened with this activity's context.
    finish();
    UINavUtils.gotoOrderCenterActivity(getContext());
  }

  /**
   * 滑动到指定位置
   */
  private void MoveToPosition(LinearLayoutManager manager, RecyclerView mRecyclerView, int n) {
    // A row already on screen is moved flush with the top of the list; otherwise scrollToPosition
    // only brings it into view. Example: with rows 3 to 7 visible and n 5, the list scrolls by the
    // top offset of child 2.
    int firstItem = manager.findFirstVisibleItemPosition();
    int lastItem = manager.findLastVisibleItemPosition();
    //然后区分情况
    if (n <= firstItem) {
      //当要置顶的项在当前显示的第一个项的前面时
      mRecyclerView.scrollToPosition(n);
    } else if (n <= lastItem) {
      //当要置顶的项已经在屏幕上显示时
      int top = mRecyclerView.getChildAt(n - firstItem).getTop();
      // getChildAt takes an index among the attached children, which is why n - firstItem is used;
      // scrolling by that child's top brings it to the list's top edge.
      mRecyclerView.scrollBy(0, top);
    } else {
      //当要置顶的项在当前显示的最后一项的后面时
      mRecyclerView.scrollToPosition(n);
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_publication_evaluation;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // shopId and orderId are saved before the superclass saves its own state.
    PublicationEvaluationActivityAutoSaveState.onSaveInstanceState(this, outState);
    super.onSaveInstanceState(outState);
  }
}
