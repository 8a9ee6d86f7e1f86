/*
 * Defines the view and presenter pair for a paged fans list. The presenter loads pages and follows
 * or unfollows users, then calls the view to show rows, end the refresh, or update one row's
 * follow status.
 */
package com.fenlera.xiaolai.ui.myfans;

import com.fenlera.xiaolai.bean.FansBean;
import com.fenlera.xiaolai.mvp.BasePresenter;
import com.fenlera.xiaolai.mvp.BaseView;

import java.util.List;

class FansListContract {

    interface View extends BaseView {

        /**
         * 完成刷新 流程
         */
        void completeRefresh();

        /**
         * 更新列表视图
         */
        void updateListView(List<FansBean> dataList, boolean isPullDown);

        void updateAttentionStatusView(int position, int attentionStatus);


    }

    interface Presenter extends BasePresenter<FansListContract.View> {
        /**
         * 拉取粉丝列表数据
         */
        void fetchFans(String userId, boolean isPullDown, boolean mine);

        /**
         * 关注、取关某个用户
         */
        void follow(String userId, boolean attention, int position);

    }
}
