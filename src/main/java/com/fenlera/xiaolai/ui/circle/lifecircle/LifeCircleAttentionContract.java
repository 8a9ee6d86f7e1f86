/*
 * Defines the two interfaces that the attention feed's presenter and view talk through. The
 * presenter loads feed pages and recommendations, and it sends follow and like requests. It
 * reports each result back through the view callbacks. Those callbacks carry the list position or
 * the item id, so the view can update the matching rows.
 */
package com.fenlera.xiaolai.ui.circle.lifecircle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class LifeCircleAttentionContract {
  interface View extends BaseView {
    void completeRefresh();

    /**
     * hasDynamic picks which kind of entities arrived, and timestamp is the server's paging value
     * that the view hands back on its next fetch.
     */
    void updateListData(int hasDynamic,
        List<? extends MultiItemEntity> entities, boolean isRefresh, String timestamp);

    void updateFollowedTopicView(String id, boolean isFollow, int position,
         int statu);

    void showFollowTopic(String topicId, int isFollow, int position);

    void updateLikedDynamicView(String id, boolean isLike);

    /**
     * isAttention is the follow status to write into a non-dynamic row at position.
     */
    void updateFollowedUserView(String userId, boolean isFollow, int position, int isAttention);
  }

  interface Presenter extends BasePresenter<View> {
    void fetchFollowUser(String id, boolean isFollow, int position);

    void fetchAttentionData(boolean isPullDown, String timestamp);

    void fetchFollowTopic(String id, boolean isFollow, int position);

    void likeDynamic(String id, String userId, boolean isLike);

    void getMoreRecommendUser(boolean isPullDown,String timestamp);
  }
}
