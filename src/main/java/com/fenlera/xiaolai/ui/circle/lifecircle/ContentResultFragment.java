/*
 * Lists the posts that match a search text, in pages fetched through ContentResultPresenter, and
 * lets the user like posts, follow authors and follow shared topics from the list. The search text
 * comes from the fragment arguments and is kept across recreation by the savestate helpers. A
 * MessageEventBean posted on EventBus can replace the text at any time and restarts at page 1.
 * pageIndex and the shared searchDynamicsList are moved by pull-down, pull-up, that event and the
 * presenter callbacks: new searches clear the list and reset the index, pull-up advances it, and a
 * failure moves it back.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hanter.xpulltorefresh.PullToRefreshLayout;
import com.fenlera.xiaolai.R;
import com.fenlera.xiaolai.adapter.BaseExtendViewHolder;
import com.fenlera.xiaolai.app.StatisticManager;
import com.fenlera.xiaolai.bean.DynamicBean;
import com.fenlera.xiaolai.bean.MessageEventBean;
import com.fenlera.xiaolai.bean.MineTopicBean;
import com.fenlera.xiaolai.mvp.MVPBaseFragment;
import com.fenlera.xiaolai.ui.circle.lifecircle.adapter.LifeCircleAttentionAdapter;
import com.fenlera.xiaolai.util.ToastUtils;
import com.fenlera.xiaolai.widget.ConcernLayout;
import com.fenlera.xiaolai.widget.GalleryTransitionHelper;

import io.github.prototypez.savestate.core.annotation.AutoRestore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContentResultFragment extends MVPBaseFragment<ContentResultContract.View, ContentResultPresenter>
    implements ContentResultContract.View, GalleryTransitionHelper.ReenterListener {

  public static final String CONTENT_SEARCHSTRING = "CONTENT_SEARCHSTRING";
  public static final String SAVE_SEARCHSTRING = "SAVE_SEARCHSTRING";
  @BindView(R.id.rv_search_result) RecyclerView rvSearchResult;
  @BindView(R.id.no_data) TextView noData;
  @BindView(R.id.prl_refresh_list) PullToRefreshLayout prlRefreshList;
  /**
   * Restored in onActivityCreated, which runs after onCreate has read the arguments, so a restored
   * value replaces the argument.
   */
  @AutoRestore String searchContent;
  private LifeCircleAttentionAdapter mArticleAdapter;
  /**
   * The same list object is given to the adapter, so adding to or clearing it changes the rows
   * once notifyDataSetChanged runs.
   */
  private List<MultiItemEntity> searchDynamicsList;
  /**
   * 1-based page of the latest request.
   */
  private int pageIndex = 1;
  private GalleryTransitionHelper mGalleryTransitionHelper;

  public static ContentResultFragment newInstance(String searchContent) {
    ContentResultFragment fragment = new ContentResultFragment();
    Bundle bundle = new Bundle();
    bundle.putString(CONTENT_SEARCHSTRING, searchContent);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected ContentResultPresenter createPresenter() {
    return new ContentResultPresenter();
  }

  @Override protected int getLayout() {
    return R.layout.fragment_user_result;
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister call in onDestroy.
    EventBus.getDefault().register(this);
    if (getArguments() != null) {
      searchContent = getArguments().getString(CONTENT_SEARCHSTRING);
    }
  }

  @Override protected void onSituationData() {
    super.onSituationData();
  }

  @Override protected void initViews() {
    super.initViews();

    mPresenter.fetchContentResult(searchContent, pageIndex);
    searchDynamicsList = new ArrayList<>();
    mArticleAdapter = new LifeCircleAttentionAdapter(getActivity());
    mArticleAdapter.setNewData(searchDynamicsList);
    mArticleAdapter.setRefreshable(new LifeCircleAttentionAdapter.Refreshable() {
      @Override public void doRefresh() {
        refresh();
      }
    });
    rvSearchResult.setLayoutManager(new LinearLayoutManager(getContext()));
    rvSearchResult.setAdapter(mArticleAdapter);
    mArticleAdapter.setOnConcernClickListener(new ConcernLayout.OnConcernClickListener() {
      @Override public void onClicked(View v, boolean isChecked, @Nullable Object data) {
        // The concern layout passes the row position as its data; any other data is ignored.
        if (data instanceof Integer) {
          int pos = (int) data;
          if (mArticleAdapter.getItem(pos) instanceof DynamicBean) {
            DynamicBean dynamicBean = (DynamicBean) mArticleAdapter.getItem(pos);
            StatisticManager.onStatisticEvent("Attention_User", null, "搜索页");
            mPresenter.follow(dynamicBean.getUserId(), true);
          }
        }
      }
    });
    mArticleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        DynamicBean dynamicBean = (DynamicBean) mArticleAdapter.getItem(position);
        if (dynamicBean == null) {
          return;
        }
        switch (view.getId()) {
          case R.id.tv_praise_num:
            StatisticManager.onStatisticEvent("Operation_LifeCircle_Post", "点赞", "搜索页");
            // Asks to like when getIsParise is 0, and to unlike for any other value.
            mPresenter.likeDynamic(dynamicBean.getDynId(), dynamicBean.getUserId(), dynamicBean.getIsParise() == 0);
            break;
          case R.id.item_topic_follow:
            DynamicBean.ShareTopicBean topicBean = LifeCircleAttentionAdapter.getSharedTopic(dynamicBean);
            if (topicBean == null) {
              return;
            }
            String topicId = topicBean.getTopicId();
            // The second argument below is false for a topic whose attention value is 1, and true
            // for any other value.
            boolean isAttention = topicBean.getAttention() == 1;
            mPresenter.fetchFollowTopic(topicId, !isAttention, position);
            break;
          default:
            break;
        }
      }
    });

    prlRefreshList.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
      @Override public void onPullDownToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Pull-down empties the rows at once and restarts at page 1.
        searchDynamicsList.clear();
        mArticleAdapter.notifyDataSetChanged();
        pageIndex = 1;
        mPresenter.fetchContentResult(searchContent, pageIndex);
      }

      @Override public void onPullUpToRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // The index moves on before the request; showContentResultFailed moves it back if that
        // page fails.
        pageIndex++;
        mPresenter.fetchContentResult(searchContent, pageIndex);
      }
    });
    mGalleryTransitionHelper = new GalleryTransitionHelper(getActivity()) {
      @Override public GridView getGridView(int pos) {
        // Gives the transition helper the picture grid of a row, or null when that row is not laid
        // out.
        BaseExtendViewHolder container = (BaseExtendViewHolder) rvSearchResult.findViewHolderForAdapterPosition(pos);
        if (container != null) {
          return container.getView(R.id.gv_dynamics_picture);
        }
        return null;
      }
    };
  }

  @Override public void onDestroyView() {
    rvSearchResult.setAdapter(null);
    super.onDestroyView();
  }

  /**
   * Used by the adapter's Refreshable. Unlike pull-down, it does not notify the adapter until the
   * new page arrives.
   */
  private void refresh() {
    searchDynamicsList.clear();
    pageIndex = 1;
    mPresenter.fetchContentResult(searchContent, pageIndex);
  }

  @Override public void showContentResult(MineTopicBean mineTopicBean) {
    completeLoading();
    prlRefreshList.completePullDownRefresh();
    prlRefreshList.completePullUpRefresh();
    // && binds tighter than ||, so a null list always shows the empty state, while an empty list
    // does so only on page 1.
    if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0 && pageIndex == 1) {
      noData.setBackgroundResource(R.mipmap.common_img_blank_10);
      prlRefreshList.setVisibility(View.GONE);
      noData.setVisibility(View.VISIBLE);
    } else {
      noData.setVisibility(View.GONE);
      prlRefreshList.setVisibility(View.VISIBLE);
      searchDynamicsList.addAll(mineTopicBean.getDataList());
      // Reached with an empty list after page 1, when no further results come back, and then shows
      // the load_toast message.
      if (mineTopicBean.getDataList() == null || mineTopicBean.getDataList().size() == 0) {
        ToastUtils.showMessageLong(getResources().getString(R.string.load_toast));
      }
      // Clamps the index to the page count: pageIndex 4 with 3 pages becomes 3, so the next
      // pull-up asks for page 4 again.
      if (pageIndex > mineTopicBean.getPageCount()) {
        pageIndex = mineTopicBean.getPageCount();
      }
      mArticleAdapter.notifyDataSetChanged();
    }
  }

  @Override public void showContentResultFailed() {
    prlRefreshList.completePullDownRefresh();
    prlRefreshList.completePullUpRefresh();
    // A failed pull-up gives its page back, so the next pull-up asks for it again.
    if (pageIndex > 1) {
      pageIndex--;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(MessageEventBean messageEventBean) {
  }

  /**
   * A non-empty search text starts a new search from page 1; an empty or null one is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onMoonEvent(MessageEventBean bean) {
    if (!TextUtils.isEmpty(bean.getSearchContent())) {
      searchDynamicsList.clear();
      mArticleAdapter.notifyDataSetChanged();
      pageIndex = 1;
      searchContent = bean.getSearchContent();
      mPresenter.fetchContentResult(searchContent, pageIndex);
    }
  }

  @Override public void updateLikedDynamicView(String dynId, boolean like) {
    mArticleAdapter.updateLikedItem(dynId, like);
  }

  @Override public void updateFollowedUserView(String userId, boolean attention) {
    // Only a true flag updates the rows; false leaves them as they are.
    if (attention) mArticleAdapter.updateFollowedUserItem(userId);
  }

  /**
   * status is not passed on; only the topic id and the position reach the adapter.
   */
  @Override public void showFollowTopic(String topicId, int position, int status) {
    //进行关注
    mArticleAdapter.updateFollowedTopic(topicId, position);
  }

  @Override public void onReenter(int requestCode, Intent data) {
    mGalleryTransitionHelper.onReenter(requestCode, data);
  }

  @Override public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  public RecyclerView getRecyclerView() {
    return rvSearchResult;
  }

  //<this-code-is-automatically-managed-by-savestate>
  private static boolean __prototype_z_enable_save_state = true;

  /**
   * Restores the annotated fields, such as searchContent, before the base class continues, and
   * only when a saved bundle exists.
   */
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    if (__prototype_z_enable_save_state && savedInstanceState != null) {
      ContentResultFragmentAutoSaveState.onRestoreInstanceState(this, savedInstanceState);
    }

    super.onActivityCreated(savedInstanceState);
  }

  /**
   * Saves the annotated fields before the base class saves the rest.
   */
  @Override public void onSaveInstanceState(Bundle outState) {
    ContentResultFragmentAutoSaveState.onSaveInstanceState(this, outState);

    super.onSaveInstanceState(outState);
  }
  //</this-code-is-automatically-managed-by-savestate>
}
