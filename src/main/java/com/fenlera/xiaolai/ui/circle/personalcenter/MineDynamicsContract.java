/*
 * Declares the presenter and view roles for the personal dynamics list. The presenter loads pages
 * of dynamics and sends follow-topic and like requests; the view renders pages and results and
 * reacts to network and page failures.
 */
package com.fenlera.xiaolai.ui.circle.personalcenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

public class MineDynamicsContract {
    /**
     * isPullDown selects a reload from the start versus appending the next page.
     */
    interface Presenter extends BasePresenter<View> {
        void fetchMineDynamics(boolean isPullDown, String userId);
        void fetchFollowTopic(String topicId, boolean isAttention, int position);
        void fetchItemClickZan(String zimeId, String userId, boolean isLike);
    }

    /**
     * completeRefresh is expected after every load, on success or failure, to stop the refresh
     * indicator.
     */
    interface View extends BaseView {
        void showDynamicsData(List<? extends MultiItemEntity> data, boolean isPullDown);
        void showFollowTopic(String topicId, int status, int position);
        void showItemClickZanSuccess(String zimeId, boolean isLike);
        void getNoNetWork();
        void getNoPageFault();
        void completeRefresh();
    }
}
